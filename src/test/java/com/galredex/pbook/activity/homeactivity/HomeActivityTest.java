package com.galredex.pbook.activity.homeactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galredex.pbook.R;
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
 * Jobs 1 and 14: the home screen opens on its home tab, which asks the server replacement for the
 * user's header, today's tasks and the hot plans in turn (the request helper's reply check ends
 * in its error branch, so the list keeps its "today" rows), switches tabs, and clocks a finished
 * task in.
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
    public void homeTabAsksForTodaysTasksAndTabsSwitch() throws Exception {
        HomeTestSupport.logIn("10001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        // Each reply starts the next request: header, today's tasks, hot plans, then the list.
        assertTrue(waitFor(() -> asked("org/user/gethotclasspage.json", "customer_id", "10001")));
        assertTrue(asked("org/user/getnewplan.json", "customer_id", "10001"));
        assertTrue(asked("org/user/gettaskpagewithtime_v3.json", "customer_id", "10001"));
        assertTrue(waitFor(() -> shows(root, "Hello！Lily")));
        // Under the header, the list holds the "today" section (its tasks stay empty).
        RecyclerView list = home.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.rv);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 1));
        list.scrollToPosition(1);
        assertTrue(waitFor(() -> shows(list, "今日学习")));

        ViewPager2 pager = home.findViewById(R.id.vp);
        assertEquals(0, pager.getCurrentItem());
        home.findViewById(R.id.ll_main_tab_two).performClick();
        assertEquals(1, pager.getCurrentItem());
        home.findViewById(R.id.ll_main_tab_five).performClick();
        assertEquals(4, pager.getCurrentItem());
        home.findViewById(R.id.ll_main_tab_one).performClick();
        assertEquals(0, pager.getCurrentItem());

        // A task finished elsewhere is clocked in on the server.
        EventBus.getDefault().post(new PlanCompletedMessageEvent("t1"));
        assertTrue(waitFor(() -> !server.store().where("task_done",
                d -> "t1".equals(d.get("task_id").getAsString()) && "10001".equals(d.get("customer_id").getAsString())).isEmpty()));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }
}
