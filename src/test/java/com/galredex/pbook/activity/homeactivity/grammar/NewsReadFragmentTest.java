package com.galredex.pbook.activity.homeactivity.grammar;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Job 34: the read tab asks for the day's graded news (the list follows only a good reply). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewsReadFragmentTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void readTabAsksForTheNews() throws Exception {
        HomeTestSupport.logIn("10001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_main_tab_four).performClick();
        assertTrue(waitFor(() -> server.store().served("ground/getstudynews.json").stream()
                .anyMatch(r -> "10001".equals(r.str("customer_id")) && !r.str("chapterDate").isEmpty())));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }
}
