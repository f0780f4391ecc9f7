package com.e.hdmovies.Utils;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hides and shows the system bars and the action bar of one activity. It touches the window only
 * when called, so it can be made before the activity's onCreate.
 */
public class FullScreenHelper {
    private final AppCompatActivity activity;

    public FullScreenHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void enterFullScreen() {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        activity.getSupportActionBar().hide();
    }

    public void exitFullScreen() {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        activity.getSupportActionBar().show();
    }
}
