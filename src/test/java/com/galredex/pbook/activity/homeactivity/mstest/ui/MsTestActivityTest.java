package com.galredex.pbook.activity.homeactivity.mstest.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.bean.mscontest.GetExaminationResponse;
import com.galredex.pbook.bean.mscontest.Question;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

/**
 * Back on the contest test after its time ran out, the screen takes the time (server's, else
 * the device's), marks the unanswered questions and hands the round in; the server grades and keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MsTestActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void expiredRoundIsHandedIn() throws Exception {
        HomeTestSupport.logIn("10002");
        // 10002 is entered in contest mc1 (as the contest page's enrolment leaves it).
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "mo9");
        order.addProperty("customer_id", "10002");
        order.addProperty("competition_id", "mc1");
        order.addProperty("order_status", "1");
        server.store().insert("competition_orders", order);

        // The extras the contest page passes for round me1: its questions as the server sends them
        // (every text and media field there, "" when the question has none), begun long ago.
        ArrayList<Question> questions = StepTestSupport.reply(GetExaminationResponse.class, "competition/getexamination.json",
                "customer_id", "10002", "competition_id", "mc1").getRlt_data().getQuestion_list();
        assertEquals(2, questions.size());
        Intent i = new Intent().putExtra("examinationId", "me1").putExtra("cacheName", "me1_MENSA.txt")
                .putExtra("beginDate", "2024-04-02 09:00:00")
                .putParcelableArrayListExtra("allQuestionList", questions)
                .putParcelableArrayListExtra("showQuestionList", new ArrayList<>(questions));
        ActivityController<MsTestActivity> c = Robolectric.buildActivity(MsTestActivity.class, i).setup();
        c.pause().stop().restart().start().resume();
        assertTrue(waitFor(() -> !server.store().served("system/sysdate.json").isEmpty()));
        assertTrue(waitFor(() -> server.store().where("competition_exams", e -> "10002".equals(e.get("customer_id").getAsString())
                && "me1".equals(e.get("examination_id").getAsString()) && "1".equals(e.get("result_status").getAsString())).size() == 1));
        JsonObject result = server.store().where("competition_exams", e -> "10002".equals(e.get("customer_id").getAsString())
                && "me1".equals(e.get("examination_id").getAsString())).get(0);
        assertEquals(0, result.get("exam_points").getAsInt());
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    /**
     * A round begun now shows each question with all its options on the phone's screen; the
     * options the user taps and commits are handed in and graded.
     */
    @Test
    public void tappedAnswersAreGraded() throws Exception {
        HomeTestSupport.logIn("10002");
        // 10002 is entered in contest mc1, whose round me9 (me1's questions) it has not begun.
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "mo8");
        order.addProperty("customer_id", "10002");
        order.addProperty("competition_id", "mc1");
        order.addProperty("order_status", "1");
        server.store().insert("competition_orders", order);
        JsonObject round = server.store().find("competition_examinations", "examination_id", "me1").deepCopy();
        round.addProperty("examination_id", "me9");
        server.store().insert("competition_examinations", round);

        ArrayList<Question> questions = StepTestSupport.reply(GetExaminationResponse.class, "competition/getexamination.json",
                "customer_id", "10002", "competition_id", "mc1").getRlt_data().getQuestion_list();
        Intent i = new Intent().putExtra("examinationId", "me9").putExtra("cacheName", "me9_MENSA.txt")
                .putExtra("beginDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                .putParcelableArrayListExtra("allQuestionList", questions)
                .putParcelableArrayListExtra("showQuestionList", new ArrayList<>(questions));
        View root = Robolectric.buildActivity(MsTestActivity.class, i).setup().get().getWindow().getDecorView();
        answer(root, "cat", "dog", "egg");
        answer(root, "ball", "apple", "cat");
        assertTrue(waitFor(() -> server.store().where("competition_exams", e -> "10002".equals(e.get("customer_id").getAsString())
                && "me9".equals(e.get("examination_id").getAsString()) && "1".equals(e.get("result_status").getAsString())).size() == 1));
        JsonObject result = server.store().where("competition_exams", e -> "me9".equals(e.get("examination_id").getAsString())).get(0);
        assertEquals(20, result.get("exam_points").getAsInt());
    }

    /**
     * Answers the question on screen as the user does: all its options shown (in the screen's order, each
     * "X. answer"), the picked one tapped and committed.
     */
    private static void answer(View root, String pick, String... others) throws Exception {
        assertTrue(waitFor(() -> option(root, pick) != null && Arrays.stream(others).allMatch(o -> option(root, o) != null)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeTestSupport.tap((View) option(root, pick).getParent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeTestSupport.tap(((View) option(root, pick).getParent()).findViewById(R.id.tv_commit));
    }

    /** The shown option text for an answer, whatever its letter. */
    private static TextView option(View v, String answer) {
        if (v instanceof TextView && v.getId() == R.id.tv_options && ((TextView) v).getText().toString().endsWith(". " + answer)) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = option(((ViewGroup) v).getChildAt(i), answer);
                if (found != null) return found;
            }
        return null;
    }
}
