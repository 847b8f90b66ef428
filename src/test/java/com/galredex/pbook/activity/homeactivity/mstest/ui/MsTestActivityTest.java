package com.galredex.pbook.activity.homeactivity.mstest.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.bean.mscontest.GetExaminationResponse;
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
                && "1".equals(e.get("result_status").getAsString())).size() == 1));
        JsonObject result = server.store().where("competition_exams", e -> "10002".equals(e.get("customer_id").getAsString())).get(0);
        assertEquals(0, result.get("exam_points").getAsInt());
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }
}
