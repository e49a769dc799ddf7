package com.appbrain;

import android.content.Context;

/**
 * Stand-in for the AppBrain SDK's interstitial, which is not available here: shows nothing;
 * preload makes one ad ready, and a show uses it up and then runs the on-done callback.
 */
public class InterstitialBuilder {
    private Runnable onDone;
    private boolean ready;

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(AdId adId) {
        return this;
    }

    public InterstitialBuilder setOnDoneCallback(Runnable callback) {
        onDone = callback;
        return this;
    }

    public InterstitialBuilder preload(Context context) {
        ready = true;
        return this;
    }

    public boolean show(Context context) {
        if (!ready)
            return false;
        ready = false;
        if (onDone != null)
            onDone.run();
        return true;
    }
}
