package com.galredex.pbook.activity.homeactivity.study.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.shadows.ShadowToast;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.home.studyplan.GetCareerResultBean;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The learning career asks for the user's career (the failed reply shows a toast); a weekly report in it opens for sharing. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LearnCareerActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void asksForCareer() throws Exception {
        HomeTestSupport.logIn("10001");
        LearnCareerActivity a = Robolectric.buildActivity(LearnCareerActivity.class).setup().get();
        assertTrue(waitFor(() -> asked("customerweekly/getmycareer.json", "customer_id", "10001")));
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        // The career as the server answered it (the app's reply check is blank): the weekly report's
        // row shows its picture, which opens the share screen.
        a.getViewModel().getCareerResult().setValue(StepTestSupport.reply(GetCareerResultBean.class, "customerweekly/getmycareer.json", "customer_id", "10001"));
        assertTrue(waitFor(() -> a.findViewById(R.id.iv_weekly) != null));
        assertTrue(HomeTestSupport.shows(a.getWindow().getDecorView(), "Weekly report, 1-7 April"));
        // Its picture takes clicks a second apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.iv_weekly).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(WeeklyShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/pic/files/cover.png", share.getStringExtra("IMAGE_URL"));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }
}
