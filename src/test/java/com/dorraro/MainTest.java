/*
 * Checks the main screen: that starting it leaves the database file in app storage and shows the
 * title and four buttons, and which intent each list button and the rate button starts. It also
 * follows how the static _adIndex counter of BaseAppManager moves as screens request ads.
 */
package com.dorraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorraro.love.shayariapp.friendship.hindi.shayari.MainActivity;
import com.dorraro.love.shayariapp.friendship.hindi.shayari.ShayariListActivity;
import com.dorraro.util.BaseAppManager;
import com.dorraro.util.DatabaseShayariHelper;
import com.dorraro.util.Utils;

import org.junit.Test;

import java.lang.reflect.Field;

public class MainTest extends AppTest {

    @Test
    public void startCopiesTheDatabaseAndShowsTheMainScreen() {
        MainActivity main = startMain();

        assertTrue(main.getDatabasePath(DatabaseShayariHelper.DB_NAME).exists());
        assertEquals(main.getString(R.string.app_name),
                ((TextView) main.findViewById(R.id.toolbarTitle)).getText().toString());
        for (int id : new int[]{R.id.btnAll, R.id.btnFavourites, R.id.btnMoreApps, R.id.btnRateUs}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void listButtonsOpenTheListOfTheirType() {
        MainActivity main = startMain();

        Intent all = click(main, R.id.btnAll);
        assertEquals(ShayariListActivity.class.getName(), all.getComponent().getClassName());
        // The full list is told apart by the absence of the extra, not by a value.
        assertFalse(all.hasExtra(Utils.SHAYARI_TYPE));

        Intent favourites = click(main, R.id.btnFavourites);
        assertEquals(ShayariListActivity.class.getName(), favourites.getComponent().getClassName());
        // The default of 1 differs from the expected 2, so the assert fails if the extra is
        // missing.
        assertEquals(2, favourites.getIntExtra(Utils.SHAYARI_TYPE, 1));
    }

    @Test
    public void rateUsOpensTheStorePage() {
        Intent intent = click(startMain(), R.id.btnRateUs);

        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, intent.getDataString());
    }

    @Test
    public void adsRotateThroughProvidersAndMoveOnOnlyWhenOneShowed() throws Exception {
        Field adIndex = BaseAppManager.class.getDeclaredField("_adIndex");
        adIndex.setAccessible(true);
        // The counter is static, so it is set to a known start before the first manager is built.
        adIndex.setInt(null, 0);
        MainActivity main = startMain();

        click(main, R.id.btnMoreApps);
        // Each action that shows an ad advances it by one: More apps here, then three list
        // openings take it from 1 to 4.
        assertEquals(1, adIndex.getInt(null));
        for (int step = 1; step < 4; step++) {
            click(main, R.id.btnAll);
        }
        assertEquals(4, adIndex.getInt(null));

        // A new manager at the last step has no ad loaded for it, so the step is kept.
        BaseAppManager.destroy();
        // Set after destroy and before the next startMain, so the new manager begins at step 3.
        adIndex.setInt(null, 3);
        click(startMain(), R.id.btnAll);
        assertEquals(3, adIndex.getInt(null));
    }
}
