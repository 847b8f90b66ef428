package com.galredex.pbook.activity.courseactivity.steppage;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galredex.pbook.R;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Stepinfo;

import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** Job 63: a page step shows its name, asks for its pages and is recorded done. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StepageActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void asksPagesAndCompletes() throws Exception {
        HomeTestSupport.logIn("10001");
        // As StepDispatcher sends it for step type 4.
        Stepinfo step = new Stepinfo();
        step.setCourse_id("001001");
        step.setPeriod_id("p101");
        step.setStep_id("s1012");
        step.setStep_name("Read: page of A");
        step.setStep_type("4");
        step.setStep_status("0");
        step.setMultiple(true);
        StepageActivity a = Robolectric.buildActivity(StepageActivity.class, new Intent().putExtra("stepinfo", step)).setup().get();
        // Opened without a task, the page is recorded done at once: its complete button hides.
        assertTrue(waitFor(() -> server.store().stepDone("10001", "s1012")));
        assertFalse(a.findViewById(R.id.tv_go_complete).isShown());
        assertTrue(shows(a.getWindow().getDecorView(), "Read: page of A"));
        // Its pages are asked for; the reply helper reads the code under a hidden (blank) key, so
        // the error branch runs and no page is drawn.
        assertTrue(waitFor(() -> "success".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /** A class task's page (StepListActivity passes the task's answers): its answer button asks for the parent's check first. */
    @Test
    public void answersAskForParentCheck() throws Exception {
        HomeTestSupport.logIn("10001");
        Stepinfo step = new Stepinfo();
        step.setCourse_id("001001");
        step.setPeriod_id("p101");
        step.setStep_id("s1012");
        step.setStep_name("Read: page of A");
        step.setStep_type("4");
        step.setStep_status("0");
        step.setMultiple(true);
        step.setTaskId("t1");
        step.setAnswerList(new ArrayList<>());
        StepageActivity a = Robolectric.buildActivity(StepageActivity.class, new Intent().putExtra("stepinfo", step)).setup().get();
        assertTrue(shows(a.findViewById(R.id.sl_go_complete), "完成任务"));
        View answers = a.findViewById(R.id.sl_show_answer);
        assertTrue(HomeTestSupport.texts(answers).contains("查看答案"));
        HomeTestSupport.tap(answers);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ParentVerificationDialog));
    }
}
