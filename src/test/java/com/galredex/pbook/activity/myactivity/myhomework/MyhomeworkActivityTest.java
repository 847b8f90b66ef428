package com.galredex.pbook.activity.myactivity.myhomework;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** My homework asks for the courses that have homework and the first page of the hand-ins; its course filter drops down. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyhomeworkActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void asksForHomework() throws Exception {
        HomeTestSupport.logIn("10002");
        MyhomeworkActivity a = Robolectric.buildActivity(MyhomeworkActivity.class).setup().get();
        assertTrue(waitFor(() -> asked("course/homeworkcourselist.json", "customer_id", "10002") && asked("course/getmycoursehomework.json", "customer_id", "10002", "page_id", "1")));
        // The course filter says what it does, and a tap drops down the list of courses.
        assertTrue(HomeTestSupport.shows(a.findViewById(com.galredex.pbook.R.id.class_selector), "选择课程"));
        HomeTestSupport.tap(a.findViewById(com.galredex.pbook.R.id.class_selector));
        assertTrue(a.classPopup.isShowing());
        // The list answered (here empty): the loading animation goes with its box.
        a.applyHomeworkList(null, null, null);
        assertFalse(a.binding.loadingImage.isShown());
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }
}
