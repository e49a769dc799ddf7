package com.appnext.ads.interstitial;

import android.content.Context;

/**
 * Stand-in for the Appnext SDK's interstitial, which is not available here: shows nothing;
 * loadAd makes one ad ready, and showAd uses it up.
 */
public class Interstitial {
    private boolean loaded;

    public Interstitial(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd() {
        loaded = false;
    }
}
