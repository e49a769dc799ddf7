/*
 * Static helpers that read the shayari table, ordered by id, into Shayari objects, either every
 * row or only those whose favourite column is 1, and that write one row's favourite flag by id.
 */
package com.dorraro.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dorraro.model.Shayari;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and updates the entries in the bundled database, table shayari (id, text, favourite).
 */
public class Utils {
    public static final String SHAYARI_TYPE = "shayari_type";
    public static final String KEY_POSITION = "position";

    public static List<Shayari> getAllShayari(Context context) {
        return getShayari(null, null);
    }

    public static List<Shayari> getFavouriteShayari(Context context) {
        return getShayari("favourite = ?", new String[]{"1"});
    }

    private static List<Shayari> getShayari(String selection, String[] selectionArgs) {
        List<Shayari> items = new ArrayList<Shayari>();
        Cursor cursor = DatabaseShayariHelper.openDataBase().query("shayari",
                new String[]{"id", "text", "favourite"}, selection, selectionArgs, null, null, "id");
        while (cursor.moveToNext()) {
            // Columns are read by their position in the projection above: 0 id, 1 text, 2
            // favourite, where 1 means true.
            items.add(new Shayari(cursor.getInt(0), cursor.getString(1), cursor.getInt(2) == 1));
        }
        cursor.close();
        return items;
    }

    /**
     * Toggles the stored flag; item.isFavourite is left for the caller to flip.
     */
    public static boolean addToFavourite(Shayari item, Context context) {
        ContentValues values = new ContentValues();
        // Writes the inverse of the current flag: an entry with isFavourite true gets 0, one with
        // false gets 1.
        values.put("favourite", item.isFavourite ? 0 : 1);
        // True when the update matched at least one row; an id not in the table gives false and
        // changes nothing.
        return DatabaseShayariHelper.openDataBase().update("shayari", values, "id = ?",
                new String[]{String.valueOf(item.id)}) > 0;
    }
}
