package com.galredex.pbook.activity.homeactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager2.widget.ViewPager2;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.garden.ui.GetWaterFertilizerActivity;
import com.galredex.pbook.bean.classmanage.PlanCompletedMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Jobs 1 and 14: the home screen opens on its home tab with today's tasks of the user's class and
 * the hot plans from the server replacement, switches tabs, and clocks a finished task in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void homeTabShowsTodaysTasksAndTabsSwitch() throws Exception {
        HomeTestSupport.logIn("10001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // c1 is the seed user's class: its two tasks are today's; c2 is a hot plan.
        assertTrue(HomeTestSupport.waitFor(() -> HomeTestSupport.shows(home.getWindow().getDecorView(), "Read one page aloud")
                && HomeTestSupport.shows(home.getWindow().getDecorView(), "Phonics lesson 1")
                && HomeTestSupport.shows(home.getWindow().getDecorView(), "Sing Along")));

        ViewPager2 pager = home.findViewById(R.id.vp);
        assertEquals(0, pager.getCurrentItem());
        home.findViewById(R.id.ll_main_tab_two).performClick();
        assertEquals(1, pager.getCurrentItem());
        home.findViewById(R.id.ll_main_tab_five).performClick();
        assertEquals(4, pager.getCurrentItem());
        home.findViewById(R.id.ll_main_tab_one).performClick();
        assertEquals(0, pager.getCurrentItem());

        // A task finished elsewhere is clocked in on the server and its water reward is shown.
        EventBus.getDefault().post(new PlanCompletedMessageEvent("t1"));
        assertTrue(HomeTestSupport.waitFor(() -> !server.store().where("task_done",
                d -> "t1".equals(d.get("task_id").getAsString()) && "10001".equals(d.get("customer_id").getAsString())).isEmpty()));
        assertTrue(HomeTestSupport.waitFor(() -> HomeTestSupport.started(home, GetWaterFertilizerActivity.class)));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }
}
