package com.galredex.pbook.activity.homeactivity.mstest.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.mscontest.Question;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

/**
 * Job 25: back on the contest test after its time ran out, the screen takes the time (server's, else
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

    /** A round's text question as the server sends it (the seed's me1: q1 and q2, one minute each). */
    private static Question question(String id, String text) {
        Question q = new Question();
        q.setQuestion_id(id);
        q.setQuestion_type("1");
        q.setQuestion_text(text);
        q.setQuestion_img("");
        q.setQuestion_audio("");
        q.setQuestion_tag("");
        q.setAnswer_time("1");
        q.setAnswer_value("1");
        q.setAnswer1_text("cat");
        q.setAnswer2_text("dog");
        q.setAnswer1_image("");
        q.setAnswer1_audio("");
        q.setAnswer2_image("");
        q.setAnswer2_audio("");
        q.setAnswer3_text("");
        q.setAnswer3_image("");
        q.setAnswer3_audio("");
        q.setAnswer4_text("");
        q.setAnswer4_image("");
        q.setAnswer4_audio("");
        return q;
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

        // The extras the contest page passes for round me1 (its two questions, one minute each), begun long ago.
        ArrayList<Question> questions = new ArrayList<>();
        questions.add(question("q1", "Which one is a cat?"));
        questions.add(question("q2", "Which one is a ball?"));
        Intent i = new Intent().putExtra("examinationId", "me1").putExtra("cacheName", "me1_MENSA.txt")
                .putExtra("beginDate", "2024-04-02 09:00:00")
                .putParcelableArrayListExtra("allQuestionList", questions)
                .putParcelableArrayListExtra("showQuestionList", new ArrayList<>(questions));
        ActivityController<MsTestActivity> c = Robolectric.buildActivity(MsTestActivity.class, i).setup();
        c.pause().stop().restart().start().resume();
        assertTrue(waitFor(() -> !server.store().served("system/sysdate.json").isEmpty()));
        assertTrue(waitFor(() -> server.store().where("competition_exams", e -> "10002".equals(e.get("customer_id").getAsString())
                && "1".equals(e.get("result_status").getAsString())).size() == 1));
        JsonObject result = server.store().where("competition_exams", e -> "10002".equals(e.get("customer_id").getAsString())).get(0);
        assertEquals(0, result.get("exam_points").getAsInt());
    }
}
