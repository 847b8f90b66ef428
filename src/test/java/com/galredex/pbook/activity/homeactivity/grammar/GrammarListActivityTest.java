package com.galredex.pbook.activity.homeactivity.grammar;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static com.galredex.pbook.activity.homeactivity.mstest.ui.MyCompetitionActivityTest.asked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Job 33: the training ground asks for its grounds and grammar points; a practice handed in is graded and kept. */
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
        Robolectric.buildActivity(GrammarListActivity.class, list).setup();
        assertTrue(waitFor(() -> asked("ground/gettraining.json", "ground_id", "g1") && asked("ground/getproficiency.json", "ground_id", "g1")));

        // The exercise screen hands its answers to the result screen, which hands them in: gq1 right.
        Intent handIn = new Intent().putExtra("groundId", "g1")
                .putExtra("content", "[{\"question_id\":\"gq1\",\"answer_value\":\"2\"}]");
        Robolectric.buildActivity(GrammarExerciseResultActivity.class, handIn).setup();
        assertTrue(waitFor(() -> server.store().find("ground_results", "ground_id", "g1") != null));
        JsonObject result = server.store().find("ground_results", "ground_id", "g1");
        assertEquals("10", result.get("result_points").getAsString());
        assertEquals("4", server.store().find("ground_orders", "order_id", "go1").get("left_training_times").getAsString());
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }
}
