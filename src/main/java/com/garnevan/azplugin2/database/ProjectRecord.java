/*
 * One Project table row, filled field by field from a cursor by ProjectDao.toProjectList.
 */
package com.garnevan.azplugin2.database;

public class ProjectRecord {
    public int id;
    public String name;
    public String data;
    public String firstVideo;
}
