/*
 * Opens a web step for user 10001 through the step test helpers. It then waits until the server is
 * asked for the step's model, the test page's text shows, and the step is recorded done. No
 * unanswered endpoint may be hit along the way.
 */
package com.galredex.pbook.activity.courseactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** A web step loads its test page from the server for this user and is recorded done. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CourseWebTestActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void loadsTestPageAndCompletes() throws Exception {
        HomeTestSupport.logIn("10001");
        // The step is built for user 10001 with ids p601 and s6004, and the same three values are
        // checked as done below.
        CourseWebTestActivity a = StepTestSupport.open(CourseWebTestActivity.class, StepTestSupport.step("10001", "p601", "s6004"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6004")));
        // This runs without waiting, right after the model request is seen, so the page's text
        // must already be on screen by then.
        assertTrue(shows(a.getWindow().getDecorView(), "Farm web test"));
        assertTrue(waitFor(() -> StepTestSupport.done("10001", "p601", "s6004")));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }
}
