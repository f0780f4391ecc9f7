/*
 * Plays one YouTube video whose id and title arrive as intent extras, and shows interstitial ads
 * when the user presses back. onCreate sets up StartApp when its flag is "1", starts loading a
 * Facebook and a Google interstitial, reads the extras and then builds the player. The player's
 * ready callback loads the video from the start. Each back press first tries the Facebook or
 * StartApp ad and then the Google ad, and only then leaves full screen or closes the activity.
 * Entering and leaving full screen switch the screen between landscape and portrait through
 * FullScreenHelper.
 */
package com.e.hdmovies.Activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.e.hdmovies.MyPreference;
import com.e.hdmovies.R;
import com.e.hdmovies.Utils.FullScreenHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu.MenuItem;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class YouTubePlayerActivity extends AppCompatActivity {

    private YouTubePlayerView youTubePlayerView;
    //youtube id
    String videoid;
    //movie name
    String videoname;

    /**
     * Built with this activity when the field is set; only the full screen listener uses it.
     */
    private FullScreenHelper fullScreenHelper = new FullScreenHelper(this);
    com.facebook.ads.InterstitialAd interstitialAd;
    InterstitialAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Splash and automatic interstitials are turned off, so StartApp ads appear only through
        // Startshowads. Any exception from the flag check or from init is printed, and creation
        // goes on.
        try {
            if (MyPreference.getStartapp().equals("1")) {
                StartAppSDK.init(this, MyPreference.getStartupid(), false);
                StartAppAd.disableSplash();
                StartAppAd.disableAutoInterstitial();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_youtube_view);


        youTubePlayerView = findViewById(R.id.youtube_player_view);
        //facebook ads
        interstitialAd = new com.facebook.ads.InterstitialAd(YouTubePlayerActivity.this, "FACEBOOK_PLACEMENT_ID");
        // Loading starts here so the ad may be ready by the first back press.
        interstitialAd.loadAd();
        //google ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        ad = new InterstitialAd(YouTubePlayerActivity.this);
        ad.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        ad.loadAd(adRequest);


        // With no extras, videoid and videoname stay null when the player and its menu use them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            videoid = extras.getString("youtubeid");
            videoname = extras.getString("moviename");
        }
        initYouTubePlayerView();
    }

    /**
     * With both Facebook flags "1", a loaded and still valid ad is shown. An ad that is not yet
     * loaded gets a load request instead, so that press shows nothing and a later one can. An
     * invalidated ad is neither shown nor reloaded. If either flag is not "1", the StartApp path
     * runs.
     */
    private void Showfacebookads() {

        try {
            if (MyPreference.getFacebook().equals("1")) {
                if (MyPreference.getFacebookadscontroll().equals("1")) {


                    if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                        interstitialAd.loadAd();
                    } else {
                        if (interstitialAd.isAdInvalidated()) {
                        } else {
                            interstitialAd.show();
                        }
                    }
                } else {
                    try {
                        Startshowads();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    Startshowads();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a StartApp ad only when its flag is "1". It relies on the SDK set up in onCreate.
     */
    public void Startshowads() {
        if (MyPreference.getStartapp().equals("1")) {
            StartAppAd.showAd(YouTubePlayerActivity.this);
        }
    }

    /**
     * Shows a Google interstitial only when both Google flags are "1" and the ad has already
     * loaded. A new load request is sent on every call, after the check, as it drops the loaded ad.
     */
    public void Showgoogleads() {
        try {
            if (MyPreference.getGoogle().equals("1")) {
                if (MyPreference.getGoogleadscontroll().equals("1")) {
                    if (ad.isLoaded()) {
                        ad.show();
                    }
                    AdRequest adRequest = new AdRequest.Builder().build();
                    ad.loadAd(adRequest);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The Facebook ad is released before the activity finishes being destroyed.
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes an open player menu when the configuration changes.
        youTubePlayerView.getPlayerUiController().getMenu().dismiss();
    }

    @Override
    public void onBackPressed() {

        // Ads are tried on every back press, including one that only leaves full screen.
        try {
            Showfacebookads();
            Showgoogleads();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // In full screen, one press only exits full screen, and a second press closes the
        // activity.
        if (youTubePlayerView.isFullScreen()) youTubePlayerView.exitFullScreen();
        else super.onBackPressed();
    }

    private void initYouTubePlayerView() {
        initPlayerMenu();

        // Lets the player view follow this activity's lifecycle events.
        getLifecycle().addObserver(youTubePlayerView);

        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // videoid is read when the player is ready, so it must be set before then.
                // Playback starts at second 0.
                youTubePlayer.loadVideo(videoid, 0);
            }
        });

        addFullScreenListenerToPlayer();
    }

    private void initPlayerMenu() {
        youTubePlayerView.getPlayerUiController()
                .showMenuButton(true)
                .getMenu().addItem(new MenuItem("name", R.drawable.ic_android_black_24dp, view -> {

            // Adding "" makes a null name show as the text "null".
            Toast.makeText(YouTubePlayerActivity.this, "" + videoname, Toast.LENGTH_SHORT).show();

        }));
    }

    private void addFullScreenListenerToPlayer() {
        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                // Entering full screen locks landscape. Leaving it locks portrait rather than
                // restoring the previous setting.
                YouTubePlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                fullScreenHelper.enterFullScreen();
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                YouTubePlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                fullScreenHelper.exitFullScreen();
            }
        });
    }
}
