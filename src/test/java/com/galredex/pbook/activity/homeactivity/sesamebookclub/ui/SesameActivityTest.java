package com.galredex.pbook.activity.homeactivity.sesamebookclub.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.home.sesame.SesameHomeResultBean;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The book club screen asks for the club's broadcasts and products; a replay row, tapped where it shows, asks for its course; a product's page asks for it. */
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
        // The ended broadcast has its replay (a course period); the replays as the server answers them (the reply's
        // error branch leaves the list as it is).
        HomeTestSupport.server.store().find("broadcasts", "broadcast_id", "bc1").addProperty("period_id", "p201");
        ComingLiveFragment replays = (ComingLiveFragment) a.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        replays.showHomeInfo(StepTestSupport.reply(SesameHomeResultBean.class, "readingclub/getreadingclubindex.json", "customer_id", "10001").getRlt_data());
        RecyclerView list = replays.getView().findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(0) != null));
        View replay = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_live);
        assertTrue(HomeTestSupport.shows(replay, "Bedtime stories live"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // (SingleClickListener drops clicks in the first second)
        HomeTestSupport.tap(replay);
        assertTrue(waitFor(() -> asked("course/qrycourseorder.json", "course_id", "002002")));
        // A product of the club, opened as its list opens it.
        Robolectric.buildActivity(SesameBuyDetailActivity.class, new Intent().putExtra("productId", "302")).setup();
        assertTrue(waitFor(() -> asked("readingclub/getreadingclubdetail.json", "customer_id", "10001", "product_id", "302")));
        assertTrue(HomeTestSupport.server.store().unknownEndpoints().isEmpty());
    }
}
