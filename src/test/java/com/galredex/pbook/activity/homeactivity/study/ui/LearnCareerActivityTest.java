package com.galredex.pbook.activity.homeactivity.study.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;

import org.robolectric.shadows.ShadowToast;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Job 49: the learning career asks for the user's career; the failed reply shows a toast. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LearnCareerActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void asksForCareer() throws Exception {
        HomeTestSupport.logIn("10001");
        LearnCareerActivity a = Robolectric.buildActivity(LearnCareerActivity.class).setup().get();
        assertTrue(waitFor(() -> asked("customerweekly/getmycareer.json", "customer_id", "10001")));
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }
}
