/*
 * Provides a prebuilt SQLite database that ships in the app's assets. createDataBase tries to open
 * the file at DB_PATH, and only when that fails does it copy the asset there byte by byte. DB_PATH
 * is static but set in the constructor, so a helper must be constructed before openDataBase is
 * used. openDataBase shares one static handle and reopens it after closedatabase.
 */
package com.dorraro.util;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseShayariHelper extends SQLiteOpenHelper {
    // The Android's default system path of your application database.
    public static String DB_PATH;

    /**
     * Used both as the asset name and as the file name on the device.
     */
    public static String DB_NAME = "Friendship_Shayari.db";

    /**
     * Shared by all callers; openDataBase reopens it whenever it has been closed.
     */
    public static SQLiteDatabase _database;

    private final Context myContext;

    private static final int VERSION = 1;

    public DatabaseShayariHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
        this.myContext = context;

        try {
            // getParent returns no trailing separator; like the fallback, DB_PATH ends with one.
            DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
        } catch (Exception e) {
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }
    }

    /**
     * An IOException during the copy is printed and swallowed, so callers get no signal that the
     * file is missing.
     */
    public void createDataBase() {
        boolean dbExist = checkDataBase();

        if (!dbExist) {
            try {
                copyDataBase();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tests whether the file exists by opening it read-write; any SQLiteException counts as
     * absent, and a successful check closes its handle again.
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = DB_PATH + DB_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException e) {
        }

        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    /**
     * Copies the database from the local assets folder to the database path.
     * This is done by transferring byte stream.
     */
    public void copyDataBase() throws IOException {
        InputStream myInput = myContext.getAssets().open(DB_NAME);

        String outFileName = DB_PATH + DB_NAME;
        OutputStream myOutput = new FileOutputStream(outFileName);

        // Copies in 2048-byte chunks; the loop ends when read returns 0 or -1.
        byte[] buffer = new byte[2048];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * CREATE_IF_NECESSARY makes an empty database at the path if the copy never happened.
     */
    public static SQLiteDatabase openDataBase() throws SQLException {
        if (_database == null)
            _database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        else {
            if (!_database.isOpen()) {
                _database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.CREATE_IF_NECESSARY);
            }
        }

        return _database;
    }

    public static void closedatabase() {
        if (_database != null && _database.isOpen())
            _database.close();
    }

    /**
     * Delegates to the asset copy and ignores any exception it throws.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            createDataBase();
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing; VERSION is 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
