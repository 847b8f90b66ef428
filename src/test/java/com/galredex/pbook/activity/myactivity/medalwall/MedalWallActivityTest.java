/*
 * Robolectric test that logs user 10001 in against the shared test server, opens
 * MedalWallActivity, waits for the medal request carrying that customer_id, then checks the screen
 * shows the name Lily and that the app hit no endpoint unknown to the server.
 */
package com.galredex.pbook.activity.myactivity.medalwall;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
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

/** The medal wall asks for the user's medals and shows the user's name. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MedalWallActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void asksForMedals() throws Exception {
        HomeTestSupport.logIn("10001");
        MedalWallActivity a = Robolectric.buildActivity(MedalWallActivity.class).setup().get();
        assertTrue(waitFor(() -> asked("medal/getmymedalv3.json", "customer_id", "10001")));
        // The name is searched across the whole window's views, so it passes wherever on the
        // screen the text appears.
        assertTrue(HomeTestSupport.shows(a.getWindow().getDecorView(), "Lily"));
        // Comparing the list's text with "[]" makes a failure print the unknown endpoints
        // themselves.
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }
}
