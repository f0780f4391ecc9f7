// Stand-in for the YouTube player library, 10.x API: the player's controls.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu.YouTubePlayerMenu;

/**
 * This stub covers only the menu button and menu; the library's controller offers many more
 * controls.
 */
public class PlayerUiController {
    private final View menuButton;
    private final YouTubePlayerMenu menu;

    public PlayerUiController(View menuButton, YouTubePlayerMenu menu) {
        this.menuButton = menuButton;
        this.menu = menu;
        menuButton.setOnClickListener(view -> menu.show());
    }

    public PlayerUiController showMenuButton(boolean show) {
        menuButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public YouTubePlayerMenu getMenu() {
        return menu;
    }
}
