package com.garnevan.azplugin2.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class ProjectDao {
    private DatabaseHelper dbHelper;
    private String tableName = "Project";

    public ProjectDao(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * Create the table if it doesn't exist
     */
    public void createTable() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The column names here must match the keys used in insertProject, updateColumn and
        // toProjectList.
        String createTableSql = "create table if not exists " + tableName
                + "(Id integer primary key, Name text, FirstVideo text, Data text)";
        db.execSQL(createTableSql);
    }

    /**
     * Insert a project record to the database
     *
     * @param name project name
     * @param data project data
     * @return id of this project inside the database
     */
    public long insertProject(String name, String data) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Name", name);
        values.put("Data", data);
        // Starts as an empty string rather than null, so a new project reads back with a non-null
        // firstVideo.
        values.put("FirstVideo", "");

        // insert returns -1 on failure instead of throwing.
        long id = db.insert(tableName, null, values);

        return id;
    }

    /**
     * Put all values from the cursor into a list
     *
     * @param cursor contains data from database
     * @return a list of project
     */
    public ArrayList<ProjectRecord> toProjectList(Cursor cursor) {
        ArrayList<ProjectRecord> projectList = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                ProjectRecord project = new ProjectRecord();
                // Id is read as text and parsed; a null Id would throw here.
                project.id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id")));
                project.name = cursor.getString(cursor.getColumnIndex("Name"));
                project.data = cursor.getString(cursor.getColumnIndex("Data"));
                project.firstVideo = cursor.getString(cursor.getColumnIndex("FirstVideo"));

                projectList.add(project);
            } while (cursor.moveToNext());
        }

        // The cursor is closed here, so callers must not use it after this call.
        cursor.close();
        return projectList;
    }

    /**
     * Update the project record data
     *
     * @param projectId project id to pinpoint the project
     * @param column column to be updated
     * @param newValue the new value to update
     */
    public void updateColumn(int projectId, String column, String newValue) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(column, newValue);
        // The column name is placed into the SQL as given, so callers must pass one of the table's
        // column names.
        db.update(tableName, values, "Id" + " =? ", new String[]{projectId + ""});
    }

    /**
     * Delete a project from database
     *
     * @param projectId project id to pinpoint the project
     */
    public void deleteProject(int projectId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The Id is an int, so building the statement by concatenation yields only a number in the
        // clause.
        db.execSQL("delete from " + tableName + " where Id = " + projectId);
    }

    /**
     * Drop the project table
     */
    public void dropTable() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("drop table if exists " + tableName);
    }

    /**
     * Delete all projects from database
     */
    public void deleteAll() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(tableName, null, null);
    }

    /**
     * Query all projects from database
     * @return a cursor containing all projects
     */
    public Cursor queryAll() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The newest projects come first, because Id grows with each insert.
        String selectQuery = "SELECT * FROM " + tableName + " ORDER BY Id DESC";
        return db.rawQuery(selectQuery, null);
    }
}
