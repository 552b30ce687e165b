/*
 * Gives access to the SQLite file projects.db at schema version 1. Both lifecycle callbacks are
 * empty, so opening it neither creates tables nor changes anything on a version change.
 */
package com.garnevan.azplugin2.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the projects database; ProjectDao.createTable makes its table.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        super(context, "projects.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
