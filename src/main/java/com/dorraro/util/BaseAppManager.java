/*
 * Rotates full-screen ads across StartApp, AppBrain and Appnext with a static slot counter,
 * _adIndex modulo max_adIndex, and preloads the ad for the next slot after each one is shown. The
 * constructor initialises AppBrain, preloads an AppBrain interstitial that preloads again when it
 * is done, and loads the first slot's ad. showAds tries the current slot's network, falls back to
 * an Appnext interstitial on Lollipop and later, and advances the counter only when something was
 * shown. getInstance shares one manager, getNewInstance makes a separate one, and destroy drops
 * the shared one.
 */
package com.dorraro.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import com.appbrain.AdId;
import com.appbrain.AppBrain;
import com.appbrain.InterstitialBuilder;
import com.appnext.ads.fullscreen.FullScreenVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.startapp.sdk.adsbase.StartAppAd;
import com.dorraro.R;

public class BaseAppManager {
    private Activity _activity;

    private StartAppAd startAppAd;
    private Interstitial interstitial;
    private FullScreenVideo fullScreenVideo;
    /**
     * Set only by getInstance; managers from getNewInstance are not stored here.
     */
    private static BaseAppManager _instance;
    private final InterstitialBuilder interstitialBuilder;

    /**
     * Static, so the rotation survives new instances from getNewInstance.
     */
    private static int _adIndex = 0;
    /**
     * Slot count: 4 on Lollipop and later, where Appnext is used, and 2 below that, which leaves
     * only StartApp and AppBrain.
     */
    private static int max_adIndex = 1;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //device supports >= l
            max_adIndex = 4;
        } else {

            max_adIndex = 2;
        }
    }

    private BaseAppManager(final Activity activity) {
        _activity = activity;

        AppBrain.init(activity);
        interstitialBuilder = InterstitialBuilder.create().setAdId(AdId.DEFAULT).setOnDoneCallback(new Runnable() {

            @Override
            public void run() {
                BaseAppManager.this.interstitialBuilder.preload(activity);
            }
        }).preload(activity);

        loadNextAd(_activity);
    }

    /**
     * Returns true as soon as any network is connected or connecting, and false when there is no
     * ConnectivityManager.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
        if (info != null) {
            for (int i = 0; i < info.length; i++) {
                if (info[i].getState() == NetworkInfo.State.CONNECTED || info[i].getState() == NetworkInfo.State.CONNECTING) {
                    return true;
                }
            }
        }
        return false;
    }

    public static BaseAppManager getInstance(Activity activity) {
        if (_instance == null)
            _instance = new BaseAppManager(activity);

        return _instance;
    }

    public static BaseAppManager getNewInstance(Activity activity) {
        return new BaseAppManager(activity);
    }

    /**
     * When there is no shared instance, the null dereference is caught and ignored, so repeated
     * calls do nothing.
     */
    public static void destroy() {
        try {
            _instance._activity = null;
            _instance.startAppAd = null;
            _instance = null;
        } catch (Exception e) {
        }
    }

    public void showMoreApps() {
        if (_activity == null)
            return;

        // With no network, only the AppBrain interstitial is tried and the rotation counter does
        // not move.
        if (!isNetworkAvailable(_activity)) {
            if (interstitialBuilder != null) {
                interstitialBuilder.show(_activity);
            } else
                AppBrain.getAds().showInterstitial(_activity);
        } else {
            showAds(_activity);
        }
    }

    public void showAds(Activity activity) {

        boolean isUpdated = false;

        // With 4 slots: slot 0 is StartApp, slot 1 is AppBrain, slot 2 is the Appnext video and
        // slot 3 only the Appnext interstitial. Slots 0 to 2 also fall back to that interstitial
        // when their own ad was not shown.
        if (_adIndex % max_adIndex == 0) {
            isUpdated = startapp();
        } else if (_adIndex % max_adIndex == 1) {
            if (interstitialBuilder != null) {
                isUpdated = interstitialBuilder.show(activity);
            } else
                isUpdated = AppBrain.getAds().showInterstitial(activity);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (_adIndex % max_adIndex == 2) {
                if(!isUpdated)
                    isUpdated = fullscreenvideo();
            }

            if(!isUpdated)
                isUpdated = interstitial();
        }

        // An ad that is not ready leaves the counter unchanged, so the same slot is tried again on
        // the next call.
        if (isUpdated) {
            _adIndex++;
            loadNextAd(activity);
        }
    }

    /**
     * Loads the ad for the slot the counter now points at. StartApp is loaded for slot 0, or for
     * every slot below Jelly Bean MR1. Slot 3 loads nothing new and reuses the interstitial loaded
     * for slot 1.
     */
    private void loadNextAd(Activity activity) {
        if (_adIndex % max_adIndex == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            startAppAd = new StartAppAd(activity);
            startAppAd.loadAd();
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return;
        if (_adIndex % max_adIndex == 1) {
            interstitial = new Interstitial(activity, activity.getString(R.string.appnext_placementid));
            interstitial.loadAd();
        } else if (_adIndex % max_adIndex == 2) {
            fullScreenVideo = new FullScreenVideo(activity, activity.getString(R.string.appnext_placementid));
            fullScreenVideo.loadAd();
        }
    }

    private boolean fullscreenvideo() {
        boolean isUpdated = false;

        if (fullScreenVideo != null && fullScreenVideo.isAdLoaded()) {
            fullScreenVideo.showAd();

            // Starts loading the next video on the same object right after showing it.
            fullScreenVideo.loadAd();

            isUpdated = true;
        }
        return isUpdated;
    }

    private boolean interstitial() {
        boolean isUpdated = false;
        if (interstitial != null && interstitial.isAdLoaded()) {
            interstitial.showAd();
            isUpdated = true;
        }
        return isUpdated;
    }

    private boolean startapp() {
        boolean isUpdated = false;

        if (startAppAd != null && startAppAd.isReady()) {
            // Counts as shown only if StartApp's showAd returns true.
            isUpdated = startAppAd.showAd();
        }

        return isUpdated;
    }

    public void rateUs() {
        try {
            // Tries the Play Store app link first; if starting it throws, opens the web page
            // instead.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + _activity.getPackageName()));
            _activity.startActivity(i);
        } catch (Exception e) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                    + _activity.getPackageName()));
            _activity.startActivity(i);
        }
    }

}
