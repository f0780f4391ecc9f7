// Stand-in for the YouTube player library, 10.x API: one entry of the player's menu.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu;

import android.view.View;

public class MenuItem {
    final String text;
    final View.OnClickListener onClickListener;

    public MenuItem(String text, int icon, View.OnClickListener onClickListener) {
        this.text = text;
        this.onClickListener = onClickListener;
    }
}
