package com.galredex.pbook.activity.homeactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.homepage.home.FairyMessageActivity;
import com.galredex.pbook.activity.homeactivity.homepage.home.PlanCalendarActivity;
import com.galredex.pbook.activity.homeactivity.homepage.home.adapter.NewHomePageAdapter;
import com.galredex.pbook.activity.homeactivity.homepage.home.vm.NewHomePageVM;
import com.galredex.pbook.activity.homeactivity.search.SearchActivity;
import com.galredex.pbook.activity.myactivity.musiclibrary.ui.AiMusicActivity;
import com.galredex.pbook.bean.home.homepage.GetHomeHeaderResultBean;
import com.galredex.pbook.bean.home.homepage.GetTodayTaskResultBean;
import com.galredex.pbook.bean.home.homepage.HomePageAdapterBean;
import com.galredex.pbook.bean.classmanage.PlanCompletedMessageEvent;
import com.galredex.pbook.service.music.MusicInfo;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The home screen opens on its home tab, which asks the server replacement for the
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
        // The header's search icon shows a picture and its word, and a tap opens the search.
        ImageView search = root.findViewById(R.id.iv_search);
        assertNotNull(search.getDrawable());
        assertTrue(shows((View) search.getParent(), "搜索"));
        HomeTestSupport.tap(search);
        assertTrue(HomeTestSupport.started(home, SearchActivity.class));
        // Under the header, the list holds the "today" section (its tasks stay empty).
        RecyclerView list = home.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.rv);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 1));
        list.scrollToPosition(1);
        assertTrue(waitFor(() -> shows(list, "今日学习")));
        // The "today" row's calendar says what it opens below it, and its tap opens the plan calendar.
        View calendar = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View c = list.getChildAt(i).findViewById(R.id.iv_plan_calendar);
            if (c != null && c.getVisibility() == View.VISIBLE) calendar = c;
        }
        assertNotNull(calendar);
        ViewGroup row = (ViewGroup) calendar.getParent();
        assertEquals(List.of("计划日历"), HomeTestSupport.texts(row.getChildAt(row.indexOfChild(calendar) + 1)));
        HomeTestSupport.tap(calendar);
        assertTrue(HomeTestSupport.started(home, PlanCalendarActivity.class));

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

    /** A music task's card on the home page opens the AI music player with that task's songs. */
    @Test
    public void musicTaskCardOpensThePlayer() throws Exception {
        HomeTestSupport.logIn("10001");
        // Beside the seed's t5 (the library's two songs), a music task of a course's song step.
        server.store().find("classes", "class_id", "c1").getAsJsonArray("tasks").add(JsonParser.parseString(
                "{task_id:'t8',task_name:'Farm song',task_type:'1',task_pos:'4',task_attrsteps:'s6001'}"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(waitFor(() -> asked("org/user/gethotclasspage.json", "customer_id", "10001")));
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag("f0");
        NewHomePageVM vm = new ViewModelProvider(tab).get(NewHomePageVM.class);
        // The header and today's tasks as the server answered them.
        vm.onAfterNet("org/user/getnewplan.json", StepTestSupport.reply(GetHomeHeaderResultBean.class, "org/user/getnewplan.json", "customer_id", "10001"), null, null);
        vm.onAfterNet("org/user/gettaskpagewithtime_v3.json", StepTestSupport.reply(GetTodayTaskResultBean.class,
                "org/user/gettaskpagewithtime_v3.json", "customer_id", "10001"), null, null);
        RecyclerView list = tab.requireView().findViewById(R.id.rv);
        NewHomePageAdapter adapter = (NewHomePageAdapter) list.getAdapter();
        assertTrue(waitFor(() -> cardOf(adapter, "t8") >= 0));
        // SingleClickListener drops clicks within a second of boot (Robolectric's clock starts at 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("Sing: Old farm"), songsOpened(home, list, cardOf(adapter, "t8")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("ABC song", "Twinkle star"), songsOpened(home, list, cardOf(adapter, "t5")));
        // The card's skip says so; its dialog names the task, and its confirm clocks the task in.
        list.scrollToPosition(cardOf(adapter, "t8"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView skip = list.findViewHolderForAdapterPosition(cardOf(adapter, "t8")).itemView.findViewById(R.id.tv_skip);
        assertEquals("跳过", skip.getText().toString());
        HomeTestSupport.tap(skip);
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("TaskSkipConfirmDialog")).requireView();
        assertTrue(shows(dialog, "你即将跳过”Farm song”"));
        HomeTestSupport.tap(dialog.findViewById(R.id.tv_confirm));
        assertTrue(waitFor(() -> !server.store().where("task_done",
                d -> "t8".equals(d.get("task_id").getAsString()) && "10001".equals(d.get("customer_id").getAsString())).isEmpty()));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    /**
     * The fairy: the header's lastweekrank places Lily 2nd in class c1 by last week's study time
     * (Tom studied longer; this week's time does not count). Its bubble says what it opens, which
     * passes the rank on; the reply picked there reaches the server.
     */
    @Test
    public void fairyOpensLastWeeksRank() throws Exception {
        HomeTestSupport.logIn("10001");
        String lastWeek = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1).toString();
        server.store().insert("class_members", JsonParser.parseString("{order_id:'o9102',class_id:'c1',customer_id:'10002',order_status:'1'}").getAsJsonObject());
        server.store().insert("studytime", JsonParser.parseString("{customer_id:'10002',seconds:1800,study_date:'" + lastWeek + "'}").getAsJsonObject());
        server.store().insert("studytime", JsonParser.parseString("{customer_id:'10001',seconds:600,study_date:'" + lastWeek + "'}").getAsJsonObject());
        server.store().insert("studytime", JsonParser.parseString("{customer_id:'10001',seconds:7200,study_date:'" + LocalDate.now() + "'}").getAsJsonObject());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(waitFor(() -> asked("org/user/gethotclasspage.json", "customer_id", "10001")));
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag("f0");
        // The header as the server answered it.
        new ViewModelProvider(tab).get(NewHomePageVM.class).onAfterNet("org/user/getnewplan.json",
                StepTestSupport.reply(GetHomeHeaderResultBean.class, "org/user/getnewplan.json", "customer_id", "10001"), null, null);
        View fairy = tab.requireView().findViewById(R.id.iv_fairy);
        assertTrue(waitFor(() -> fairy.isShown()));
        // The fairy says what its tap does (the code's words: 点击百花仙子查看信息).
        assertTrue(shows(tab.requireView().findViewById(R.id.word_iv_fairy), "查看信息"));
        View bubble = tab.requireView().findViewById(R.id.cl_message);
        assertTrue(shows(bubble, "查看信息"));
        HomeTestSupport.tap(fairy);
        HomeTestSupport.tap(bubble.findViewById(R.id.tv_confirm));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(FairyMessageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("rank"));
        FairyMessageActivity a = Robolectric.buildActivity(FairyMessageActivity.class, open).setup().get();
        View root = a.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(shows(root, "排第2名"));
        RecyclerView script = a.findViewById(R.id.recyclerView);
        View reply = null;
        for (int i = 0; i < script.getChildCount(); i++) {
            TextView m = script.getChildAt(i).findViewById(R.id.tv_message);
            if (m != null && "我太忙了".equals(m.getText().toString())) reply = m;
        }
        assertNotNull(reply);
        HomeTestSupport.tap(reply);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        HomeTestSupport.tap(a.findViewById(R.id.tv_exit));
        assertTrue(waitFor(() -> !server.store().where("name_callbacks", c -> "10001".equals(c.get("customer_id").getAsString())
                && "我太忙了".equals(c.get("rank_reason").getAsString())).isEmpty()));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    /** The list position of a task's song card, or -1. */
    private static int cardOf(NewHomePageAdapter adapter, String taskId) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            HomePageAdapterBean b = adapter.getData().get(i);
            if (b.getItemType() == NewHomePageAdapter.TYPE_SONG_TASK && taskId.equals(b.getTaskInfo().getTask_id()))
                return i + adapter.getHeaderLayoutCount();
        }
        return -1;
    }

    /** Taps the card at a position as a user does (it holds the card's name): the song names of the player it opens. */
    private static List<String> songsOpened(HomeActivity home, RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        HomeTestSupport.tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cl_task));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AiMusicActivity.class.getName(), next.getComponent().getClassName());
        List<String> names = new ArrayList<>();
        for (MusicInfo m : next.<MusicInfo>getParcelableArrayListExtra("musicList")) names.add(m.getSongName());
        return names;
    }
}
