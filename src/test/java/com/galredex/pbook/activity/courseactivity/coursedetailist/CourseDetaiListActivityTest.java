package com.galredex.pbook.activity.courseactivity.coursedetailist;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** Job 59: a course opens and asks the server for its lessons. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CourseDetaiListActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    /**
     * As CourseDetaiListActivity.start opens it (course id and name): the lesson list is asked for
     * the course. The reply helper reads the code under a hidden (blank) key, so the screen takes
     * its failure branch (a network-error toast) and lists no lesson.
     */
    @Test
    public void asksLessonsOfCourse() throws Exception {
        HomeTestSupport.logIn("10001");
        Intent i = new Intent().putExtra("courseid", "001001").putExtra("coursename", "Phonics One");
        CourseDetaiListActivity a = Robolectric.buildActivity(CourseDetaiListActivity.class, i).setup().get();
        assertTrue(waitFor(() -> !server.store().served("course/periodlist.json").isEmpty()));
        assertEquals("001001", server.store().served("course/periodlist.json").get(0).str("course_id"));
        assertTrue(waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(shows(a.getWindow().getDecorView(), "Lesson 1: A and B"));
    }
}
