package com.galredex.pbook.activity.homeactivity.grammar;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static com.galredex.pbook.activity.homeactivity.mstest.ui.MyCompetitionActivityTest.asked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.homeactivity.grammar.vm.WrongAnswerVM;
import com.galredex.pbook.bean.activity.grammar.WrongAnswerDetailResponse;
import com.galredex.pbook.bean.activity.grammar.WrongAnswerListResponse;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

/** The training ground asks for its grounds and grammar points; a practice handed in is graded and kept, and listed among the wrong answers, whose analysis moves to the question tapped. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GrammarListActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void practiceIsHandedInAndGraded() throws Exception {
        HomeTestSupport.logIn("10001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_main_tab_three).performClick();
        assertTrue(waitFor(() -> asked("ground/getground.json", "customer_id", "10001")));

        // The extras a ground's card passes (TrainingGroundAdapter) for the seed's ground g1, bought with 5 practices left.
        Intent list = new Intent().putExtra("title", "Grammar basics").putExtra("groundId", "g1").putExtra("min", "1")
                .putExtra("max", "3").putExtra("isTrial", false).putExtra("isMax", false);
        GrammarListActivity g = Robolectric.buildActivity(GrammarListActivity.class, list).setup().get();
        assertTrue(waitFor(() -> asked("ground/gettraining.json", "ground_id", "g1") && asked("ground/getproficiency.json", "ground_id", "g1")));
        // The level list waits in the filter panel that the filter bar opens.
        assertFalse(g.findViewById(R.id.rv_filter).isShown());
        HomeTestSupport.tap(g.findViewById(R.id.ll_filter));
        assertTrue(g.findViewById(R.id.rv_filter).isShown());

        // The exercise screen hands its answers to the result screen, which hands them in: gq1 right, gq2 wrong.
        Intent handIn = new Intent().putExtra("groundId", "g1")
                .putExtra("content", "[{\"question_id\":\"gq1\",\"answer_value\":\"2\"},{\"question_id\":\"gq2\",\"answer_value\":\"2\"}]");
        Robolectric.buildActivity(GrammarExerciseResultActivity.class, handIn).setup();
        assertTrue(waitFor(() -> server.store().find("ground_results", "ground_id", "g1") != null));
        JsonObject result = server.store().find("ground_results", "ground_id", "g1");
        assertEquals("10", result.get("result_points").getAsString());
        assertEquals("4", server.store().find("ground_orders", "order_id", "go1").get("left_training_times").getAsString());
        assertEquals("[]", server.store().unknownEndpoints().toString());

        // The wrong answers, as the list's button opens them: the practice is a row under its date.
        WrongAnswerActivity wrong = Robolectric.buildActivity(WrongAnswerActivity.class, new Intent().putExtra("groundId", "g1")).setup().get();
        assertTrue(waitFor(() -> asked("ground/getcustomertraininglist.json", "ground_id", "g1")));
        // The server's own reply is handled first (its check reads a hidden string, so it takes the error branch and hides the list).
        WrongAnswerVM vm = wrong.getActivityScopeViewModel(WrongAnswerVM.class);
        assertTrue(waitFor(() -> vm.getListErrorMessage().getValue() != null));
        vm.onAfterNet("ground/getcustomertraininglist.json",
                StepTestSupport.reply(WrongAnswerListResponse.class, "ground/getcustomertraininglist.json", "ground_id", "g1", "customer_id", "10001"), null, null);
        RecyclerView rows = wrong.binding.recyclerView;
        assertTrue(waitFor(() -> rows.getChildCount() == 2));
        android.view.View row = rows.getChildAt(1);
        assertEquals(row, row.findViewById(R.id.base));
        assertFalse(((android.widget.TextView) row.findViewById(R.id.tv_title)).getText().toString().isEmpty());
        // The row opens the practice's analysis (the detail as the server answers it, after its own reply's error);
        // a question tapped on the answer sheet is the one analysed.
        HomeTestSupport.tap(row);
        assertTrue(waitFor(() -> vm.getDetailErrorMessage().getValue() != null));
        vm.onAfterNet("ground/getsubmittraining.json", StepTestSupport.reply(WrongAnswerDetailResponse.class, "ground/getsubmittraining.json",
                "result_id", result.get("result_id").getAsString(), "customer_id", "10001"), null, null);
        GrammarParsingActivity analysis = Robolectric.buildActivity(GrammarParsingActivity.class,
                shadowOf(wrong).getNextStartedActivity()).setup().get();
        TextView question = analysis.findViewById(R.id.tv_title);
        assertEquals("1. one cat, two ___", question.getText().toString());
        RecyclerView sheet = analysis.findViewById(R.id.rv_index);
        assertTrue(waitFor(() -> sheet.getChildCount() == 2));
        View second = sheet.getChildAt(1).findViewById(R.id.cl_root);
        HomeTestSupport.tap(second);
        assertTrue(HomeTestSupport.shows(second, "2"));
        assertEquals("2. I ___ a pupil.", question.getText().toString());
    }

    @Test
    public void aHandInThatFailsLeavesTheAnalysisButtonHarmless() throws Exception {
        HomeTestSupport.logIn("10001");
        // A hand-in the server turns down (a ground it doesn't sell): the result screen shows all the same.
        Intent handIn = new Intent().putExtra("groundId", "g2").putExtra("content", "[{\"question_id\":\"gq1\",\"answer_value\":\"2\"}]");
        GrammarExerciseResultActivity r = Robolectric.buildActivity(GrammarExerciseResultActivity.class, handIn).setup().get();
        assertTrue(waitFor(() -> r.findViewById(R.id.tv_view_analysis).isShown()));
        HomeTestSupport.tap(r.findViewById(R.id.tv_view_analysis));
        assertFalse(r.isFinishing());
    }

    /** The exit dialog that a rotation re-creates keeps its words, and its exit still leaves the practice. */
    @Test
    public void exitDialogStillExitsAfterRotation() throws Exception {
        ActivityController<GrammarExerciseActivity> c = Robolectric.buildActivity(GrammarExerciseActivity.class, new Intent().putExtra("groundId", "g1")).setup();
        c.get().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        c.recreate();
        GrammarDialog d = (GrammarDialog) c.get().getSupportFragmentManager().findFragmentByTag("GrammarDialog");
        assertEquals("退出", d.getBinding().tvCancel.getText().toString());
        // SingleClickListener drops clicks within a second of boot (Robolectric's clock starts at 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        d.getBinding().tvCancel.performClick();
        assertTrue(c.get().isFinishing());
    }
}
