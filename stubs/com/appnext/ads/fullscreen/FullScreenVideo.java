package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.ads.interstitial.Interstitial;

/**
 * Stand-in for the Appnext SDK's full-screen video, which is not available here: loads and
 * shows like the stand-in interstitial.
 */
public class FullScreenVideo extends Interstitial {
    public FullScreenVideo(Context context, String placementId) {
        super(context, placementId);
    }
}
