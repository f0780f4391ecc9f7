// Stand-in for Facebook Audience Network (not served here): a plain native ad, numbered in the
// order its manager handed it out.
package com.facebook.ads;

import android.view.View;

import java.util.List;

public class NativeAd {
    private final int number;

    NativeAd(int number) {
        this.number = number;
    }

    public String getAdvertiserName() {
        return "Ad " + number;
    }

    public String getAdBodyText() {
        return "Native ad stand-in";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView,
                                           List<View> clickableViews) {
    }
}
