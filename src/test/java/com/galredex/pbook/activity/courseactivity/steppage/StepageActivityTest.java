package com.galredex.pbook.activity.courseactivity.steppage;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.home.studyplan.CourseAnswerInfo;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Stepinfo;

import java.util.ArrayList;
import java.util.Arrays;

import model.VerificationItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** A page step shows its name, asks for its pages and is recorded done. */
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

    /** A class task's page (StepListActivity passes the task's answers): its answer button asks for the parent's check first, then shows each answer picture. */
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
        CourseAnswerInfo answer = new CourseAnswerInfo();
        answer.setResource_path(server.baseUrl() + "/pic/files/cover.png");
        step.setAnswerList(new ArrayList<>(Arrays.asList(answer, answer)));
        StepageActivity a = Robolectric.buildActivity(StepageActivity.class, new Intent().putExtra("stepinfo", step)).setup().get();
        assertTrue(shows(a.findViewById(R.id.sl_go_complete), "完成任务"));
        View answers = a.findViewById(R.id.sl_show_answer);
        assertTrue(HomeTestSupport.texts(answers).contains("查看答案"));
        HomeTestSupport.tap(answers);
        shadowOf(Looper.getMainLooper()).idle();
        ParentVerificationDialog check = (ParentVerificationDialog) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ParentVerificationDialog).findFirst().get();
        // The parent taps the numbers that the check's characters name (壹 = 1); the answer pictures open in a column.
        GridView numbers = check.requireView().findViewById(R.id.GridView);
        RecyclerView characters = check.requireView().findViewById(R.id.recyclerView);
        for (Object c : ((BaseQuickAdapter<?, ?>) characters.getAdapter()).getData())
            numbers.performItemClick(null, "壹贰叁肆伍陆柒捌玖".indexOf(((VerificationItem) c).getCharacter()), 0);
        ShowAnswerActivity s = Robolectric.buildActivity(ShowAnswerActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // Each picture is as wide as the column (its height comes with its bitmap, which the test's loader does not
        // decode): they stand one below the other, in a column that scrolls.
        LinearLayout pictures = s.findViewById(R.id.linearLayout);
        assertEquals(2, pictures.getChildCount());
        assertEquals(LinearLayout.VERTICAL, pictures.getOrientation());
        assertTrue(pictures.getParent().getParent() instanceof NestedScrollView);
    }
}
