/*
 * Main screen that gets one app-wide manager on create and releases it on destroy. Its two list
 * buttons start the subclass's list screen, the favourites one with Utils.SHAYARI_TYPE set to 2,
 * and each opening also asks the manager to show an ad; the other two buttons hand off to the
 * manager.
 */
package com.dorraro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorraro.util.BaseAppManager;
import com.dorraro.util.Utils;

/**
 * Main screen; subclasses choose the list screen through getListIntent. Its buttons call the
 * public methods below through android:onClick.
 */
public abstract class BaseMainActivity extends BaseActivity {

    private BaseAppManager appManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitleBar(getString(R.string.app_name));

        appManager = BaseAppManager.getInstance(this);
    }

    @Override
    protected void onDestroy() {
        BaseAppManager.destroy();
        super.onDestroy();
    }

    public void openAll(View view) {
        openList(getListIntent());
    }

    public void openFavourites(View view) {
        // Without the extra the list shows every entry; the value 2 selects favourites.
        openList(getListIntent().putExtra(Utils.SHAYARI_TYPE, 2));
    }

    public void moreApps(View view) {
        appManager.showMoreApps();
    }

    public void rateUs(View view) {
        appManager.rateUs();
    }

    /**
     * An interstitial shows as a list opens.
     */
    private void openList(Intent intent) {
        startActivity(intent);
        appManager.showAds(this);
    }

    public abstract Intent getListIntent();
}
