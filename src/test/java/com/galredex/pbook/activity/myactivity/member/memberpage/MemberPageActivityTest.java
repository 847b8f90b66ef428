package com.galredex.pbook.activity.myactivity.member.memberpage;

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

/** Job 43: the member centre asks for the user's membership (buying one: MemberOpeningActivity is started by nothing). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MemberPageActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void asksForMembership() throws Exception {
        HomeTestSupport.logIn("10001");
        MemberPageActivity a = Robolectric.buildActivity(MemberPageActivity.class).setup().get();
        assertTrue(waitFor(() -> asked("user/vipinfo2.json", "customer_id", "10001")));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }
}
