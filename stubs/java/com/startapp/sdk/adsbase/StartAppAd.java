// Stand-in for the StartApp SDK (not served here): showing an ad writes one log line.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public static boolean showAd(Context context) {
        Log.i("Ads", "StartApp ad shown");
        return true;
    }
}
