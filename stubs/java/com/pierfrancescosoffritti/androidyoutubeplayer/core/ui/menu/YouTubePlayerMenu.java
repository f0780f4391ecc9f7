// Stand-in for the YouTube player library, 10.x API: the player's menu, a list of buttons shown
// by the menu button; a tap runs the item's listener.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class YouTubePlayerMenu {
    private final LinearLayout items;

    public YouTubePlayerMenu(LinearLayout items) {
        this.items = items;
        items.setVisibility(View.GONE);
    }

    public YouTubePlayerMenu addItem(MenuItem menuItem) {
        Button button = new Button(items.getContext());
        button.setText(menuItem.text);
        button.setOnClickListener(menuItem.onClickListener);
        items.addView(button);
        return this;
    }

    public void show() {
        items.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        items.setVisibility(View.GONE);
    }
}
