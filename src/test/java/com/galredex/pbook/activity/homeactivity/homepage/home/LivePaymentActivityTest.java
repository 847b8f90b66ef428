/*
 * Robolectric tests open LivePaymentActivity with a Broadcast that Gson builds from JSON, backed
 * by the test server started once for the class. Each test logs a user in, opens the screen, waits
 * until the server has seen the expected request, then checks the views. Each test ends by
 * checking that no request went to an endpoint the server does not know.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.home.sesame.Broadcast;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** A live class card opens this screen with its broadcast, as NewHomePageAdapter does. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LivePaymentActivityTest {

    /**
     * Both tests share one server for the whole class run, started before the first test and
     * stopped after the last.
     */
    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    /**
     * setup() runs the activity through create, start and resume before returning it, so the first
     * request may already be in flight.
     */
    private static LivePaymentActivity open(String json) {
        Broadcast b = new Gson().fromJson(json, Broadcast.class);
        // The Broadcast travels under the "liveBroadcast" extra, the key the screen reads it from.
        return Robolectric.buildActivity(LivePaymentActivity.class, new Intent().putExtra("liveBroadcast", b)).setup().get();
    }

    /** A paid live class asks whether its course is bought; unpaid, it offers the course instead of a countdown. */
    @Test
    public void paidLiveStaysLockedUntilBought() throws Exception {
        HomeTestSupport.logIn("10002");
        // The 2030 start date is in the future, so the screen would count down unless the course
        // is still unbought.
        LivePaymentActivity a = open("{\"broadcast_id\":\"bc2\",\"broadcast_title\":\"Spring picture books\",\"broadcast_anchor\":\"Mr Wang\","
                + "\"broadcast_date\":\"2030-04-01 19:00:00\",\"product_id\":\"6\",\"course_bean\":{\"course_id\":\"002002\",\"course_name\":\"Picture books\"}}");
        assertTrue(shows(a.binding.getRoot(), "Spring picture books") && shows(a.binding.getRoot(), "Mr Wang"));
        // The purchase check must carry the course_id from course_bean and the logged-in customer.
        assertTrue(waitFor(() -> asked("course/qrycourseorder.json", "course_id", "002002", "customer_id", "10002")));
        assertTrue(waitFor(() -> a.binding.tvCommit.getVisibility() == View.VISIBLE
                && a.binding.tvCountdown.getVisibility() == View.INVISIBLE));
        assertTrue(shows(a.binding.courseViewGroup, "Picture books"));
        // An empty list means every request the screen made hit a known endpoint.
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    /** A live class whose start has passed asks for its state, and does not open the live room without a live answer. */
    @Test
    public void startedLiveAsksForItsState() throws Exception {
        HomeTestSupport.logIn("10002");
        // The 2024 start date has passed, so the screen asks for the broadcast's state instead of
        // counting down.
        LivePaymentActivity a = open("{\"broadcast_id\":\"bc1\",\"broadcast_title\":\"Bedtime stories live\",\"broadcast_anchor\":\"Ms Li\","
                + "\"broadcast_date\":\"2024-03-20 19:00:00\",\"product_id\":\"1\"}");
        assertTrue(waitFor(() -> asked("readingclub/getreadingclubbroadcast.json", "broadcast_id", "bc1")));
        assertTrue(waitFor(() -> shows(a.binding.getRoot(), "主播正在骑马赶来的路上...")));
        // With no course_bean in the JSON, the course name stays hidden.
        assertTrue(!a.binding.tvCourseName.isShown());
        // Without a live answer the screen stays open on the waiting text and does not finish.
        assertTrue(!a.isFinishing());
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }
}
