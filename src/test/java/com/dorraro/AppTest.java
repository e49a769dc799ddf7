package com.dorraro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dorraro.love.shayariapp.friendship.hindi.shayari.MainActivity;
import com.dorraro.love.shayariapp.friendship.hindi.shayari.ShayariListActivity;
import com.dorraro.util.BaseAppManager;
import com.dorraro.util.DatabaseShayariHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app at MainActivity and follows its screens as a user opens them; background loads
 * run inline.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void runLoadsInline() {
        // AsyncTask work runs on the calling thread, so lists are loaded without waiting on a
        // background thread.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    @After
    public void tearDown() {
        // null puts back the default executor for later tests.
        ShadowPausedAsyncTask.overrideExecutor(null);
        // Static state lives on between tests, so the manager and the open database are dropped
        // after each one.
        BaseAppManager.destroy();
        DatabaseShayariHelper.closedatabase();
    }

    protected MainActivity startMain() {
        // setup takes the activity through create, start and resume, so its views are ready.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Gives null when the click started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // The intent from the clicked screen carries its extras, such as SHAYARI_TYPE, into the
        // new one.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list of all entries (R.id.btnAll) or of favourites (R.id.btnFavourites). */
    protected ShayariListActivity openList(int button) {
        return open(ShayariListActivity.class, click(startMain(), button));
    }

    protected View row(Activity list, int position) {
        // getChildAt counts only laid-out rows; it matches the list position while the list is
        // scrolled to the top.
        return ((ListView) list.findViewById(R.id.listCategories)).getChildAt(position);
    }

    /** Taps the favourite icon in a row or screen and lets the views redraw. */
    protected void tapIcon(View view) {
        view.findViewById(R.id.imgFav).performClick();
        // Runs the work posted to the main looper, so the redraw happens before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The drawable that the favourite icon in a row or screen shows. */
    protected int icon(View view) {
        // Gives the resource id the drawable came from, for comparing with R.drawable values.
        return shadowOf(((ImageView) view.findViewById(R.id.imgFav)).getDrawable()).getCreatedFromResId();
    }
}
