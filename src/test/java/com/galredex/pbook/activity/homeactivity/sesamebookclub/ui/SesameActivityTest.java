package com.galredex.pbook.activity.homeactivity.sesamebookclub.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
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

/** Job 52: the book club screen asks for the club's broadcasts and products; a product's page asks for it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SesameActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void asksForBroadcasts() throws Exception {
        HomeTestSupport.logIn("10001");
        SesameActivity a = Robolectric.buildActivity(SesameActivity.class).setup().get();
        assertTrue(waitFor(() -> asked("readingclub/getreadingclubindex.json", "customer_id", "10001")));
        // A product of the club, opened as its list opens it.
        Robolectric.buildActivity(SesameBuyDetailActivity.class, new Intent().putExtra("productId", "302")).setup();
        assertTrue(waitFor(() -> asked("readingclub/getreadingclubdetail.json", "customer_id", "10001", "product_id", "302")));
        assertTrue(HomeTestSupport.server.store().unknownEndpoints().isEmpty());
    }
}
