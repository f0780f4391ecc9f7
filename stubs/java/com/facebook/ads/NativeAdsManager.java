// Stand-in for Facebook Audience Network (not served here): after loadAds() it hands out its count
// of native ads, then null.
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {
    private final int count;
    private int loaded;
    private int handedOut;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.count = count;
    }

    public void loadAds() {
        loaded = count;
    }

    public NativeAd nextNativeAd() {
        return handedOut < loaded ? new NativeAd(++handedOut) : null;
    }
}
