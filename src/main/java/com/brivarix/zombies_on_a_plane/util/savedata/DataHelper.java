/*
 * Keeps string values by key in one SQLite table through SQLiteOpenHelper. Boolean "events" are
 * the same rows holding "true" or "false" text, so setEvent and isEvent are thin layers over
 * setValue and getValue. The primary key allows one row per key, and every write replaces it.
 */
package com.brivarix.zombies_on_a_plane.util.savedata;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The game's save data: named events (keys like "|baggage|-light_on") and a few named values, in one SQLite table.
 */
public class DataHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "zombies_on_a_plane.db";
    /**
     * Raising this number runs onUpgrade, which drops the table and loses all saved data.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "save_data";
    private static final String KEY = "key";
    private static final String VALUE = "value";

    private final Context context;

    public DataHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key is the primary key, so each key has at most one row.
        db.execSQL("CREATE TABLE " + TABLE + " (" + KEY + " TEXT PRIMARY KEY, " + VALUE + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public boolean isEvent(String key) {
        // A missing key reads as "false", and so does any stored text other than "true" in any
        // letter case.
        return Boolean.parseBoolean(getValue(key, "false"));
    }

    public void setEvent(String key) {
        setEvent(key, true);
    }

    public void setEvent(String key, boolean value) {
        setValue(key, String.valueOf(value));
    }

    public String getValue(String key, String defaultValue) {
        // The key is bound as a selection argument rather than pasted into the SQL.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[] {VALUE}, KEY + " = ?", new String[] {key},
                null, null, null);
        try {
            // With no row the default is returned; the finally block closes the cursor even if
            // reading fails.
            return cursor.moveToFirst() ? cursor.getString(0) : defaultValue;
        } finally {
            cursor.close();
        }
    }

    public void setValue(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(KEY, key);
        values.put(VALUE, value);
        // CONFLICT_REPLACE turns this into insert-or-update: an existing row for the key is
        // replaced.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteDatabase() {
        // Closed first so the helper's connection is released before the file goes. A later get or
        // set reopens it, and onCreate builds an empty table.
        close();
        context.deleteDatabase(DATABASE_NAME);
    }
}
