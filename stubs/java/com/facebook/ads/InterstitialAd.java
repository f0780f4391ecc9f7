// Stand-in for Facebook Audience Network (not served here): loads at once; show() writes one log
// line and unloads.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void destroy() {
        loaded = false;
    }

    public boolean show() {
        Log.i("Ads", "Facebook interstitial shown");
        loaded = false;
        return true;
    }
}
