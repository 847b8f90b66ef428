package com.galredex.pbook.activity.homeactivity.mstest.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static com.galredex.pbook.activity.homeactivity.mstest.ui.MyCompetitionActivityTest.asked;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;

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

/** Job 23: the contest tab asks for the contests and the user's summary; the season page asks for the user's season. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyMensaDetailActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void contestTabAndSeasonAskTheServer() throws Exception {
        HomeTestSupport.logIn("10001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_main_tab_two).performClick();
        assertTrue(waitFor(() -> asked("competition/getcompetitionlist.json", "customer_id", "10001")
                && asked("competition/getmycompetitionindex.json", "customer_id", "10001")));
        Robolectric.buildActivity(MyMensaDetailActivity.class).setup();
        assertTrue(waitFor(() -> asked("competition/getmycompetition.json", "customer_id", "10001")));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }
}
