/*
 * SQLite helper that defines the Content, Time and Auth tables. onCreate builds the full current
 * schema in one pass. onUpgrade adds, step by step, whatever an older version is missing, so both
 * paths end with the same columns.
 */
package com.welmelix.widevinelibrary;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

class WelmelixDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "welmelix_database";

    public WelmelixDatabaseHelper(Context context, final String name, final SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }

    @Override
    public void onCreate(final SQLiteDatabase database) throws SQLiteException {

        // The siteId column here matches the one onUpgrade adds to databases older than version 2.
        String CREATE_CONTENT_TABLE= "CREATE TABLE IF NOT EXISTS Content " +
                "(contentIndex INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "keySetId TEXT NOT NULL, " +
                "cid TEXT NOT NULL, " +
                "playbackDuration TEXT NOT NULL, " +
                "licenseDuration TEXT NOT NULL, " +
                "registeredDate Date NOT NULL, " +
                "siteId TEXT NOT NULL" +
                ");";
        database.execSQL(CREATE_CONTENT_TABLE);

        String CREATE_TIME_TABLE = "CREATE TABLE IF NOT EXISTS Time " +
                "(owner TEXT NOT NULL, " +
                "tickTime TEXT NOT NULL, " +
                "tickCount INTEGER NOT NULL " +
                ");";

        database.execSQL(CREATE_TIME_TABLE);

        String CREATE_AUTH_TABLE = "CREATE TABLE IF NOT EXISTS Auth " +
                "(siteId TEXT, " +
                "sdkCode TEXT " +
                ");";
        database.execSQL(CREATE_AUTH_TABLE);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
        // The steps build on each other: from version 1 both blocks run, and from version 2 only
        // the Auth step runs. SQLite needs the DEFAULT '' to add a NOT NULL column to a table that
        // already has rows.
        if (oldVersion < 2) {
            final String ALTER_TABLE = "ALTER TABLE Content ADD siteId TEXT NOT NULL DEFAULT '';";
            database.execSQL(ALTER_TABLE);
        }
        if (oldVersion < 3) {
            // IF NOT EXISTS makes this step harmless if the Auth table is already there.
            String CREATE_AUTH_TABLE = "CREATE TABLE IF NOT EXISTS Auth " +
                    "(siteId TEXT, " +
                    "sdkCode TEXT " +
                    ");";
            database.execSQL(CREATE_AUTH_TABLE);
        }
    }
}
