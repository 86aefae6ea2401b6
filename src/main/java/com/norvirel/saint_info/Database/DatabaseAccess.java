/*
 * Reads every saint's name and description from the saints table through one shared instance.
 * Callers get the instance, call open, read with getdata, then close. getdata and close need open
 * first, since the database field stays null until then.
 */
package com.norvirel.saint_info.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvirel.saint_info.Data;

import java.util.ArrayList;

public class DatabaseAccess {

    private static DatabaseAccess instance;
    private Context context;
    private SQLiteDatabase database;

    private DatabaseAccess(Context context) {
        this.context = context;
    }

    public static DatabaseAccess getInstance(Context context) {
        // Only the first caller's context is kept; contexts passed on later calls are ignored.
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    public void open() {
        // Here, not in the constructor: the first caller may have no base context yet.
        context = context.getApplicationContext();
        database = new DatabaseOpenHelper(context).getReadableDatabase();
    }

    public void close() {
        database.close();
    }

    public ArrayList<Data> getdata() {
        ArrayList<Data> list = new ArrayList<>();
        // With no ORDER BY, rows come back in whatever order SQLite returns them.
        Cursor cursor = database.rawQuery("SELECT name, description FROM saints", null);
        while (cursor.moveToNext()) {
            // Column indexes follow the SELECT list: 0 is name and 1 is description.
            list.add(new Data(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return list;
    }
}
