package com.appbrain;

import android.content.Context;

/**
 * Stand-in for the AppBrain SDK, which is not available here: init loads one interstitial into
 * the ad service that getAds returns.
 */
public class AppBrain {
    private static final AdService ads = new AdService();

    public static void init(Context context) {
        ads.ready = true;
    }

    public static AdService getAds() {
        return ads;
    }
}
