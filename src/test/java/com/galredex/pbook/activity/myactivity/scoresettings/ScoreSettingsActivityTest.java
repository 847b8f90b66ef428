package com.galredex.pbook.activity.myactivity.scoresettings;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.myactivity.MyNewMySettingActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Job 13: from the settings, the score settings ask the server for the user's opened courses (first page). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScoreSettingsActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void scoreSettingsAskForTheCourses() throws Exception {
        HomeTestSupport.logIn("10001");
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "o-test-1");
        order.addProperty("customer_id", "10001");
        order.addProperty("course_id", "001001");
        order.addProperty("order_status", "1");
        server.store().insert("orders", order);

        MyNewMySettingActivity settings = Robolectric.buildActivity(MyNewMySettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_score_settings).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ScoreSettingsActivity.class.getName(), next.getComponent().getClassName());

        ScoreSettingsActivity score = Robolectric.buildActivity(ScoreSettingsActivity.class, next).setup().get();
        assertTrue(waitFor(() -> !server.store().served("course/course3applelist.json").isEmpty()));
        assertEquals("1", server.store().served("course/course3applelist.json").get(0).str("page_id"));
        // The app's reply check (blank in the first commit) takes the error branch: the list stays empty.
        RecyclerView list = score.findViewById(R.id.rv);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 0));
        assertFalse(order.has("course3apple"));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }
}
