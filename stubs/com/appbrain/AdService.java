package com.appbrain;

import android.content.Context;

/**
 * Stand-in for the AppBrain SDK's ad service, which is not available here: shows nothing, and
 * reports an interstitial shown only when AppBrain.init had loaded one that no show used up.
 */
public class AdService {
    boolean ready;

    public boolean showInterstitial(Context context) {
        boolean shown = ready;
        ready = false;
        return shown;
    }
}
