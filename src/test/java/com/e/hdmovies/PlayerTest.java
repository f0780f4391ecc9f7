/*
 * Opens YouTubePlayerActivity with a video id and a movie name, and drives it under Robolectric by
 * tapping the views that Start.find locates by their text inside the player view. The tests cover
 * playback starting from the given id, a menu item that toasts the name, and what the back button
 * does. The back test follows the order of events through full screen, the Facebook and Google
 * interstitials, leaving full screen, and finally closing the screen.
 */
package com.e.hdmovies;

import static com.e.hdmovies.Start.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import com.e.hdmovies.Activity.YouTubePlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The player screen. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * The player reads its video from "youtubeid" and its title from "moviename".
     */
    private static YouTubePlayerActivity open() {
        return Robolectric.buildActivity(YouTubePlayerActivity.class, new Intent()
                .putExtra("youtubeid", "trailer0001").putExtra("moviename", "Blue Sea")).setup().get();
    }

    @Test
    public void playsTheGivenVideoOnceReady() {
        YouTubePlayerActivity activity = open();
        // find only returns shown views whose text is exactly the given text, ignoring case, so
        // non-null means this status is on screen.
        assertNotNull(find(activity.findViewById(R.id.youtube_player_view), "Playing trailer0001 from 0 s"));
    }

    @Test
    public void menuItemNameToastsTheMovieName() {
        YouTubePlayerActivity activity = open();
        // The "name" item is only reachable after the menu has been opened.
        find(activity.findViewById(R.id.youtube_player_view), "Menu").performClick();
        find(activity.findViewById(R.id.youtube_player_view), "name").performClick();
        assertEquals("Blue Sea", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFirstTriesTheAdsAndLeavesFullScreenThenCloses() {
        // All four ad flags are "1", so the first back press should try both interstitials.
        MyPreference.setFacebook("1");
        MyPreference.setFacebookadscontroll("1");
        MyPreference.setGoogle("1");
        MyPreference.setGoogleadscontroll("1");
        YouTubePlayerActivity activity = open();
        // the player is opened from a list, so it is not the root of its task
        shadowOf(activity).setIsTaskRoot(false);
        View decor = activity.getWindow().getDecorView();
        // Full screen must switch to landscape, set the fullscreen system-UI flag and hide the
        // action bar.
        find(activity.findViewById(R.id.youtube_player_view), "Full screen").performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        assertFalse(activity.getSupportActionBar().isShowing());

        activity.onBackPressed();
        // Lets the main thread run the ad work that was posted before the log is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Facebook comes before Google in the log.
        assertEquals("Facebook interstitial shown", ShadowLog.getLogsForTag("Ads").get(0).msg);
        assertEquals("Google interstitial shown", ShadowLog.getLogsForTag("Ads").get(1).msg);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertTrue(activity.getSupportActionBar().isShowing());
        // The first back press only shows ads and leaves full screen; the screen stays open.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Only the second back press, made outside full screen, closes the screen.
        assertTrue(activity.isFinishing());
    }
}
