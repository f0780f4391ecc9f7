// Stand-in for the YouTube player library, 10.x API (served 11+ lacks getPlayerUiController): a
// plain view that plays nothing. It is ready once attached to a window, shows the id of the video
// it loaded or cued, and has a menu button and a full-screen button.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.PlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu.YouTubePlayerMenu;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    private final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private final TextView screen;
    private final PlayerUiController playerUiController;
    private boolean ready;
    private boolean fullScreen;

    private final YouTubePlayer player = new YouTubePlayer() {
        @Override
        public void loadVideo(String videoId, float startSeconds) {
            // This stub only writes the id and start second on a text view, while the library
            // plays the video in an embedded web player.
            screen.setText("Playing " + videoId + " from " + (int) startSeconds + " s");
        }

        @Override
        public void cueVideo(String videoId, float startSeconds) {
            screen.setText("Cued " + videoId + " at " + (int) startSeconds + " s");
        }
    };

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screen = new TextView(context);
        screen.setBackgroundColor(Color.BLACK);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        screen.setMinHeight((int) (180 * getResources().getDisplayMetrics().density));
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout controls = new LinearLayout(context);
        Button menuButton = new Button(context);
        menuButton.setText("Menu");
        menuButton.setVisibility(GONE);
        Button fullScreenButton = new Button(context);
        fullScreenButton.setText("Full screen");
        fullScreenButton.setOnClickListener(view -> toggleFullScreen());
        controls.addView(menuButton);
        controls.addView(fullScreenButton);
        addView(controls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));

        LinearLayout menuItems = new LinearLayout(context);
        menuItems.setOrientation(LinearLayout.VERTICAL);
        menuItems.setBackgroundColor(Color.WHITE);
        addView(menuItems, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        playerUiController = new PlayerUiController(menuButton, new YouTubePlayerMenu(menuItems));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This stub counts as ready once it is attached to a window, while the library calls
        // onReady after its web player has loaded.
        if (ready) return;
        ready = true;
        for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onReady(player);
        }
    }

    public boolean addYouTubePlayerListener(AbstractYouTubePlayerListener listener) {
        listeners.add(listener);
        if (ready) listener.onReady(player);
        return true;
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.add(listener);
    }

    public PlayerUiController getPlayerUiController() {
        return playerUiController;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void enterFullScreen() {
        if (fullScreen) return;
        // This stub only flips the flag and notifies listeners, while the library also stretches
        // the view to fill its parent.
        fullScreen = true;
        for (YouTubePlayerFullScreenListener listener : fullScreenListeners) {
            listener.onYouTubePlayerEnterFullScreen();
        }
    }

    public void exitFullScreen() {
        if (!fullScreen) return;
        fullScreen = false;
        for (YouTubePlayerFullScreenListener listener : fullScreenListeners) {
            listener.onYouTubePlayerExitFullScreen();
        }
    }

    public void toggleFullScreen() {
        if (fullScreen) exitFullScreen();
        else enterFullScreen();
    }
}
