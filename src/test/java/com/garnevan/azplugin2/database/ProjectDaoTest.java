/*
 * Checks ProjectDao on the Robolectric application in one pass, reading back through queryAll and
 * toProjectList after each change. The assertions fix the listing as newest id first, so the
 * second insert stays at index 0 and the first at index 1 throughout.
 */
package com.garnevan.azplugin2.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProjectDaoTest {
    /** A project's whole life in the table: saved, listed newest first, updated, deleted. */
    @Test
    public void insertListUpdateDelete() {
        ProjectDao dao = new ProjectDao(RuntimeEnvironment.getApplication());
        dao.createTable();
        long first = dao.insertProject("first", "{a}");
        long second = dao.insertProject("second", "{b}");
        // The returned ids are positive and rise with each insert, which the newest-first checks
        // below depend on.
        assertTrue(first > 0 && second > first);

        List<ProjectRecord> projects = dao.toProjectList(dao.queryAll());
        assertEquals(2, projects.size());
        assertEquals(second, projects.get(0).id);
        assertEquals("second", projects.get(0).name);
        assertEquals("{b}", projects.get(0).data);
        // A project inserted without a first video reads back with an empty string there, not
        // null.
        assertEquals("", projects.get(0).firstVideo);
        assertEquals(first, projects.get(1).id);

        // The long ids are cast to int for updateColumn and deleteProject. Columns are named by
        // raw strings.
        dao.updateColumn((int) first, "Data", "{changed}");
        dao.updateColumn((int) first, "FirstVideo", "/sdcard/clip.mp4");
        projects = dao.toProjectList(dao.queryAll());
        assertEquals("{changed}", projects.get(1).data);
        assertEquals("/sdcard/clip.mp4", projects.get(1).firstVideo);
        // The untouched second project keeps its data, so the update changed only the given id.
        assertEquals("{b}", projects.get(0).data);

        dao.deleteProject((int) first);
        projects = dao.toProjectList(dao.queryAll());
        assertEquals(1, projects.size());
        assertEquals(second, projects.get(0).id);
    }
}
