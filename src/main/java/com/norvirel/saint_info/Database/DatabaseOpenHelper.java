/*
 * Opens the SQLite database Indian_sant.sqlite at schema version 1. SQLiteAssetHelper copies it
 * from the app's assets on first use.
 */
package com.norvirel.saint_info.Database;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "Indian_sant.sqlite";
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
