package com.galredex.pbook.activity.homeactivity.homepage.challenge.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static com.galredex.pbook.activity.homeactivity.mstest.ui.MyCompetitionActivityTest.asked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.home.challenge.ChallengeFeedback;
import com.galredex.pbook.bean.home.challenge.VerifyVideoListResultBean;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.annotation.LooperMode;

/** The challenges and works are asked for; the teacher's check of a work is kept on the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChallengeDetailActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    /** The read tab asks for the running challenges; a challenge's page for its works; my works for mine. */
    @Test
    public void challengesAndWorksAreAskedFor() throws Exception {
        HomeTestSupport.logIn("10002");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_main_tab_four).performClick();
        assertTrue(waitFor(() -> asked("challenge/getchallengeworklist.json", "customer_id", "10002")));

        Intent i = new Intent().putExtra("id", "ch1").putExtra("name", "Read a picture book aloud").putExtra("source", "1");
        Robolectric.buildActivity(ChallengeDetailActivity.class, i).setup();
        assertTrue(waitFor(() -> asked("challenge/getchallengefeedbacklist.json", "challenge_id", "ch1")));
        Robolectric.buildActivity(MyChallengeVideoActivity.class).setup();
        assertTrue(waitFor(() -> asked("challenge/getmychallengefeedbacklist.json", "customer_id", "10002")));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    /**
     * The teacher's list is asked for and its row opens a work; failing a work with a ticked reason and a comment sends both;
     * passing it on its page records the check. The refused work leaves the list when it is opened again; a waiting one stays.
     */
    @Test
    public void teacherPassesAWork() throws Exception {
        HomeTestSupport.logIn("10001");
        ChallengeVideoVerifyActivity list = Robolectric.buildActivity(ChallengeVideoVerifyActivity.class,
                new Intent().putExtra("chadmin_id", "ca1")).setup().get();
        assertTrue(waitFor(() -> asked("challenge/getchchallengefeedbacklist.json", "customer_id", "10001")));
        // The list as the server answers it (after its own reply's error): a tap on the seed's waiting work cf1 (above cf2) opens it.
        assertTrue(waitFor(() -> list.adapter.getEmptyViewCount() == 1));
        list.showVerifyList(StepTestSupport.reply(VerifyVideoListResultBean.class, "challenge/getchchallengefeedbacklist.json",
                "customer_id", "10001", "page_id", "1").getRlt_data());
        RecyclerView rows = list.findViewById(R.id.rv);
        assertTrue(waitFor(() -> rows.getChildCount() == 2));
        View card = rows.getChildAt(0).findViewById(R.id.cl);
        assertTrue(HomeTestSupport.shows(card, "My reading"));
        assertEquals(rows.getWidth(), card.getWidth());
        // A touch at the row's middle opens the work (and deletes nothing: the checks below find it on the server).
        touch(list, rows.getChildAt(0), 0);
        Intent row = shadowOf(list).getNextStartedActivity();
        assertEquals("cf1", row.getStringExtra("feedback_id"));
        assertEquals("ca1", row.getStringExtra("chadmin_id"));
        VerifyDetailActivity no = Robolectric.buildActivity(VerifyDetailActivity.class, row).setup().get();
        TextView reason = no.findViewById(R.id.tv_2);
        HomeTestSupport.tap(reason);
        ((EditText) no.findViewById(R.id.et)).setText("Please read louder");
        HomeTestSupport.tap(no.findViewById(R.id.tv_no));
        assertTrue(waitFor(() -> "2".equals(server.store().find("challenge_feedbacks", "feedback_id", "cf1").get("feedback_status").getAsString())));
        assertFalse(reason.getText().toString().trim().isEmpty());
        assertEquals(reason.getText() + "\nPlease read louder",
                server.store().find("challenge_feedbacks", "feedback_id", "cf1").get("chadmin_comment").getAsString());
        // The list opened again (its reply's error shown) holds only the waiting cf2.
        ChallengeVideoVerifyActivity again = Robolectric.buildActivity(ChallengeVideoVerifyActivity.class,
                new Intent().putExtra("chadmin_id", "ca1")).setup().get();
        assertTrue(waitFor(() -> again.adapter.getEmptyViewCount() == 1));
        StringBuilder left = new StringBuilder();
        for (ChallengeFeedback w : StepTestSupport.reply(VerifyVideoListResultBean.class,
                "challenge/getchchallengefeedbacklist.json", "customer_id", "10001", "page_id", "1").getRlt_data().getChallengeFeedbackList())
            left.append(w.getFeedback_id()).append(' ');
        assertEquals("cf2 ", left.toString());

        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        VerifyDetailActivity v = Robolectric.buildActivity(VerifyDetailActivity.class, new Intent(row).putExtra("videoUrl", "https://v.example/cf1.mp4")).setup().get();
        // A tap on the work's video, worded 播放, starts it: its cover gives way.
        assertTrue(HomeTestSupport.shows(v.findViewById(R.id.cl), "播放"));
        HomeTestSupport.tap(v.findViewById(R.id.cl));
        assertTrue(waitFor(() -> !v.findViewById(R.id.iv_sl).isShown()));
        // The speed button opens the speed menu; a speed chosen plays the work at it and shows on the button.
        TextView speed = v.findViewById(R.id.tv_speed), two = v.findViewById(R.id.tv_two);
        assertEquals("倍速", speed.getText().toString());
        HomeTestSupport.tap(speed);
        assertTrue(v.findViewById(R.id.fl_speed).isShown());
        assertEquals("2.0X", two.getText().toString());
        HomeTestSupport.tap(two);
        assertFalse(v.findViewById(R.id.fl_speed).isShown());
        assertEquals("2.0X", speed.getText().toString());
        HomeTestSupport.tap(v.findViewById(R.id.tv_yes));
        assertTrue(waitFor(() -> "1".equals(server.store().find("challenge_feedbacks", "feedback_id", "cf1").get("feedback_status").getAsString())));
        JsonObject work = server.store().find("challenge_feedbacks", "feedback_id", "cf1");
        assertEquals("ca1", work.get("chadmin_id").getAsString());
        assertTrue(server.store().served("challenge/deletechchallengefeedbackinfo.json").isEmpty());
        // The row slid left shows 删除 past its right edge; a touch on it deletes the work on the server.
        View slid = rows.getChildAt(0);
        touch(list, slid, -slid.getWidth() / 2f);
        View delete = slid.findViewById(R.id.tv_delete);
        assertTrue(HomeTestSupport.shows(delete, "删除"));
        touch(list, delete, 0);
        assertTrue(waitFor(() -> server.store().find("challenge_feedbacks", "feedback_id", "cf1") == null));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    /** A touch sent to the window at the middle of v, moved dx px before it lifts (a slide when dx is not 0). */
    private static void touch(Activity a, View v, float dx) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; dx != 0 && i <= 10; i++) a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + dx, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
