package com.galredex.pbook.activity.courseactivity.recommendedcourse.rmdcoursev2;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Job 45: the screen asks for the single courses to recommend, and for the packages on their tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RmdCourseListActivityV2Test {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void listsRecommendableCourses() throws Exception {
        HomeTestSupport.logIn("10001");
        RmdCourseListActivityV2 a = Robolectric.buildActivity(RmdCourseListActivityV2.class).setup().get();
        // The single-course tab shows first; the package tab loads when chosen.
        assertTrue(waitFor(() -> asked("course/myrecommendcourselist.json", "customer_id", "10001", "page_id", "1")));
        a.findViewById(R.id.btn_package).performClick();
        assertTrue(waitFor(() -> asked("coursegroup/myrecommendcoursegrouplist.json", "customer_id", "10001", "page_id", "1")));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }
}
