/*
 * Drives the detail screen from a list row. It checks the position extra the row sends, the page
 * and icon shown first, the page transformer's scaling, and paging back. It also checks that a
 * favourite toggled here returns RESULT_OK and shows on the list once the result is delivered.
 */
package com.dorraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorraro.love.shayariapp.friendship.hindi.shayari.ShayariActivity;
import com.dorraro.util.Utils;

import org.junit.Test;

public class DetailTest extends AppTest {

    private Intent tapRow(Activity list, int position) {
        row(list, position).performClick();
        return shadowOf(list).getNextStartedActivityForResult().intent;
    }

    /** The page whose left edge is where the pager has scrolled to. */
    private static View page(ViewPager pager, int offset) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pages sit side by side one pager width apart, so offset 0 matches the page in view
            // and -1 the one to its left.
            if (page.getLeft() == pager.getScrollX() + offset * pager.getWidth())
                return page;
        }
        throw new AssertionError("no page at " + offset);
    }

    @Test
    public void favouriteRowOpensItsEntryAndPagesOn() {
        // Row 1 of the favourites list is the second of its two entries, so the pager opens on its
        // second page.
        Intent intent = tapRow(openList(R.id.btnFavourites), 1);
        assertEquals(1, intent.getIntExtra(Utils.KEY_POSITION, 0));
        ShayariActivity detail = open(ShayariActivity.class, intent);
        ViewPager pager = detail.findViewById(R.id.pager);

        assertEquals("न खून का रिश्ता, न कोई कसम, फिर भी दोस्ती निभती है हर दम।",
                ((TextView) page(pager, 0)).getText().toString());
        assertEquals(R.drawable.liked, icon(detail.getWindow().getDecorView()));
        // The transformer keeps the page shown whole and sets the one on its left back.
        assertEquals(1f, page(pager, 0).getScaleX(), 0.001f);
        assertEquals(0.5f, page(pager, -1).getScaleX(), 0.001f);

        // Without smooth scrolling the move is immediate; idling the main looper lets the pager
        // lay out the new page.
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("मीलों की दूरी भी छोटी लगे, जब यार का नाम लबों पर आए।",
                ((TextView) page(pager, 0)).getText().toString());
    }

    @Test
    public void favouriteSetInDetailReturnsOkAndShowsOnTheList() {
        BaseShayariListActivity list = openList(R.id.btnAll);
        Intent intent = tapRow(list, 0);
        ShayariActivity detail = open(ShayariActivity.class, intent);

        // Row 0 of the full list starts unliked, so one tap makes it a favourite.
        tapIcon(detail.getWindow().getDecorView());
        assertEquals(R.drawable.liked, icon(detail.getWindow().getDecorView()));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());

        // Delivering the result that the detail screen set makes the list reload, after which row
        // 0 shows the liked icon.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.liked, icon(row(list, 0)));
    }
}
