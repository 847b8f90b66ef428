package com.galredex.pbook.activity.myactivity.mycourse;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Job 38: my courses ask the server for the courses being studied, page 1. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyCourselistActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void asksForStudiedCourses() throws Exception {
        HomeTestSupport.logIn("10001");
        MyCourselistActivity a = Robolectric.buildActivity(MyCourselistActivity.class).setup().get();
        assertTrue(waitFor(() -> asked("V3/course/myLessonRecommend.json", "customer_id", "10001", "study_status", "1", "page_id", "1")));
        // The finished courses' tab asks for the courses whose every step is done.
        a.binding.courseStatusCut.rlEnd.performClick();
        assertTrue(waitFor(() -> asked("V3/course/myLessonRecommend.json", "customer_id", "10001", "study_status", "0", "course_status", "1")));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }
}
