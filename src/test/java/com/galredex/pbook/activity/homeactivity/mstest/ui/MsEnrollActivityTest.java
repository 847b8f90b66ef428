package com.galredex.pbook.activity.homeactivity.mstest.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static com.galredex.pbook.activity.homeactivity.mstest.ui.MyCompetitionActivityTest.asked;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;

import android.content.Intent;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Job 24: a contest's page asks for the contest in the user's name (enrolling follows only a good reply); the province step asks for the provinces. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MsEnrollActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void contestPageAsksForTheContest() throws Exception {
        HomeTestSupport.logIn("10002");
        Robolectric.buildActivity(MsEnrollActivity.class, new Intent().putExtra("id", "mc1")).setup();
        assertTrue(waitFor(() -> asked("competition/getcompetitiondetail.json", "competition_id", "mc1")));
        // The province step, opened as the level step opens it, asks for the provinces.
        Robolectric.buildActivity(ProvinceSelectionActivity.class, new Intent().putExtra("id", "mc1")).setup();
        assertTrue(waitFor(() -> asked("area/getAjaxareaProvince.json", "customer_id", "10002")));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }
}
