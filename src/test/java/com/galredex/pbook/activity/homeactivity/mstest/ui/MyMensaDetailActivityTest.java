package com.galredex.pbook.activity.homeactivity.mstest.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static com.galredex.pbook.activity.homeactivity.mstest.ui.MyCompetitionActivityTest.asked;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.mstest.viewmodel.MsContestHomeViewModel;
import com.galredex.pbook.activity.homeactivity.mstest.viewmodel.MyMensaDetailViewModel;
import com.galredex.pbook.bean.mscontest.GetCompetitionListResponse;
import com.galredex.pbook.bean.mscontest.GetMyCompetitionDetailResponse;
import com.github.mikephil.charting.charts.RadarChart;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The contest tab asks for the contests and the user's summary, and its row opens an entered contest; the season page asks for the user's season. */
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
        // The contest list as the server answers it (its own reply, handled first, takes the error branch): a tap on the
        // row of the contest the user has entered (the seed's mc1) opens that contest.
        MsContestHomeFragment tab = (MsContestHomeFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MsContestHomeFragment).findFirst().get();
        MsContestHomeViewModel contests = tab.getFragmentScopeViewModel(MsContestHomeViewModel.class);
        assertTrue(waitFor(() -> contests.getMessage().getValue() != null));
        contests.onAfterNet("competition/getcompetitionlist.json", StepTestSupport.reply(GetCompetitionListResponse.class,
                "competition/getcompetitionlist.json", "customer_id", "10001"), null, null);
        RecyclerView list = tab.getView().findViewById(R.id.rv);
        assertTrue(waitFor(() -> list.getChildCount() == 3));
        View row = list.getChildAt(1).findViewById(R.id.cl_base);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeTestSupport.tap(row);
        assertTrue(HomeTestSupport.shows(row, "Spring word contest"));
        Intent entered = shadowOf(home).getNextStartedActivity();
        assertEquals(MsEnrollActivity.class.getName(), entered.getComponent().getClassName());
        assertEquals("mc1", entered.getStringExtra("id"));
        MyMensaDetailActivity season = Robolectric.buildActivity(MyMensaDetailActivity.class).setup().get();
        assertTrue(waitFor(() -> asked("competition/getmycompetition.json", "customer_id", "10001")));
        assertEquals("[]", server.store().unknownEndpoints().toString());
        // The season's points by question dimension (the seed's round: the animal question right, the other wrong) fill
        // the points list and the radar chart (the reply as the server answered it: the app's network layer ends in its error branch).
        new ViewModelProvider(season).get(MyMensaDetailViewModel.class).getData()
                .setValue(StepTestSupport.reply(GetMyCompetitionDetailResponse.class, "competition/getmycompetition.json", "customer_id", "10001"));
        shadowOf(Looper.getMainLooper()).idle();
        ListView points = season.findViewById(R.id.listView);
        assertEquals(2, points.getAdapter().getCount());
        List<String> rows = HomeTestSupport.texts(points.getAdapter().getView(0, null, points));
        rows.addAll(HomeTestSupport.texts(points.getAdapter().getView(1, null, points)));
        assertTrue(rows.toString(), rows.containsAll(List.of("Animals", "10", "Things", "0")));
        RadarChart radar = season.findViewById(R.id.radarChart);
        assertEquals(1, radar.getData().getDataSets().size());
        assertFalse(radar.isShown());  // (the points tab, at start, hides the radar's container)
        assertEquals("Spring word contest", ((TextView) season.findViewById(R.id.tv_competition_season2)).getText().toString());
        // The two tabs say what they switch to (the code's 0-赛季积分详情 / 1-总成绩雷达图); the radar's tab hides the list.
        assertEquals("赛季积分详情", ((TextView) season.findViewById(R.id.tv_competition_season_points)).getText().toString());
        TextView radarTab = season.findViewById(R.id.tv_radar_chart);
        assertEquals("总成绩雷达图", radarTab.getText().toString());
        HomeTestSupport.tap(radarTab);
        assertFalse(points.isShown());
        assertTrue(radar.isShown());
    }
}
