package com.galredex.pbook.activity.courseactivity.stephome;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.SimplePlayActivity;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.activity.intentbean.Intent2SteplistBean;
import com.galredex.pbook.bean.course.Ans4Steplist;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** The step list asks the server for a lesson's steps. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StepListActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    /**
     * The step list is asked for the lesson and answers; the reply helper reads its code under a
     * hidden (blank) key, so the screen takes its error branch: the reply's message as a toast.
     */
    @Test
    public void asksLessonStepsAndShowsReply() throws Exception {
        HomeTestSupport.logIn("10001");
        // As StepListDialogHelper.openStepList builds it.
        Intent2SteplistBean bean = new Intent2SteplistBean();
        bean.courseid = "001001";
        bean.periodid = "p101";
        bean.lessonid = "";
        bean.periodname = "Lesson 1: A and B";
        bean.coursename = "Phonics One";
        Intent i = new Intent().putExtra("GEC_INTENT_KEY", bean).putExtra("isTaskCompleted", false);
        StepListActivity a = Robolectric.buildActivity(StepListActivity.class, i).setup().get();
        assertTrue(waitFor(() -> "success".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("p101", server.store().served("course/steplist.json").get(0).str("period_id"));
        RecyclerView pager = a.findViewById(R.id.step_pager);
        assertEquals(0, pager.getAdapter().getItemCount());
        assertTrue(server.store().unknownEndpoints().isEmpty());

        // The steps as the server answers them: a touch at the middle of the first card (as the window takes it) opens its step.
        a.getActivityScopeViewModel(StepListVM.class).onAfterNet("course/steplist.json", StepTestSupport.reply(Ans4Steplist.class,
                "course/steplist.json", "customer_id", "10001", "period_id", "p101"), null, null);
        assertTrue(waitFor(() -> pager.getChildCount() > 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // (a card takes one click a second)
        View card = pager.getLayoutManager().findViewByPosition(0);
        int[] at = new int[2];
        card.getLocationInWindow(at);
        float x = at[0] + card.getWidth() / 2f, y = at[1] + card.getHeight() / 2f;
        View window = a.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(HomeTestSupport.started(a, SimplePlayActivity.class));
    }
}
