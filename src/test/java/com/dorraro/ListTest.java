/*
 * Checks the list screens against the bundled data, in which two of five entries are favourites.
 * It covers the rows, text and icons of the full list, that an icon tap stores the flag and flips
 * its icon, and that the favourites list drops each removed row until its empty view shows.
 * Reopening a list confirms that the change reached the database.
 */
package com.dorraro;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorraro.util.Utils;

import org.junit.Test;

public class ListTest extends AppTest {

    private static int rows(BaseShayariListActivity list) {
        // Counts the row views the ListView has laid out, which equals the entry count while all
        // rows fit on screen.
        return ((ListView) list.findViewById(R.id.listCategories)).getChildCount();
    }

    @Test
    public void listsAllEntriesWithTheirFavouriteIcons() {
        BaseShayariListActivity list = openList(R.id.btnAll);

        assertEquals(View.GONE, list.findViewById(R.id.progress).getVisibility());
        assertEquals(5, rows(list));
        assertEquals("दोस्त वो दिया है जो अँधेरी राह में भी बिना कहे जल उठता है।",
                ((TextView) row(list, 0).findViewById(R.id.textSayari)).getText().toString());
        assertEquals(R.drawable.like, icon(row(list, 0)));
        assertEquals(R.drawable.liked, icon(row(list, 1)));
    }

    @Test
    public void iconTapStoresTheFavouriteAndFlipsTheIcon() {
        BaseShayariListActivity list = openList(R.id.btnAll);

        tapIcon(row(list, 0));
        assertEquals(R.drawable.liked, icon(row(list, 0)));
        // The two favourites plus the one just added make three.
        assertEquals(3, Utils.getFavouriteShayari(list).size());

        tapIcon(row(list, 1));
        assertEquals(R.drawable.like, icon(row(list, 1)));

        BaseShayariListActivity reopened = openList(R.id.btnAll);
        assertEquals(R.drawable.liked, icon(row(reopened, 0)));
        assertEquals(R.drawable.like, icon(row(reopened, 1)));
    }

    @Test
    public void favouritesListDropsRemovedRowsUntilEmpty() {
        BaseShayariListActivity list = openList(R.id.btnFavourites);
        assertEquals("Favourites", ((TextView) list.findViewById(R.id.toolbarTitle)).getText().toString());
        assertEquals(2, rows(list));
        // In the favourites list a row shows the crossed icon rather than liked.
        assertEquals(R.drawable.crossed, icon(row(list, 1)));

        tapIcon(row(list, 0));
        // Unlike the full list, the favourites list removes the row instead of flipping its icon.
        assertEquals(1, rows(list));
        assertEquals(1, Utils.getFavouriteShayari(list).size());
        assertEquals(View.GONE, list.findViewById(R.id.empty).getVisibility());

        tapIcon(row(list, 0));
        assertEquals(0, Utils.getFavouriteShayari(list).size());
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty).getVisibility());

        BaseShayariListActivity reopened = openList(R.id.btnFavourites);
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.empty).getVisibility());
        assertEquals(0, rows(reopened));
    }
}
