/*
 * Drives the score-settings screen against the test server that HomeTestSupport starts once for
 * the class. Each test logs in customer 10001 and stores an opened order for course 001001, so the
 * apple-list request has a course to return. The screen's own answer is not used. The test waits
 * until that request has been served and OkGo has no running calls, then builds the first page
 * from the server with StepTestSupport.reply and hands it to onBelnoLinListLoaded itself. With the
 * looper paused, main-thread tasks run only when the test idles the looper or waits.
 */
package com.galredex.pbook.activity.myactivity.scoresettings;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.myactivity.MyNewMySettingActivity;
import com.galredex.pbook.bean.activity.belnolin.SyviBexListResultBean;
import com.galredex.pbook.customer.SwitchButton;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** From the settings, the score settings list the user's opened courses (first page) and switch a course's apples off. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScoreSettingsActivityTest {

    @BeforeClass
    public static void start() {
        // Started before any test, since login, the stored order and every request the screens
        // make go through this server.
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void switchesACoursesApplesOff() throws Exception {
        HomeTestSupport.logIn("10001");
        // The last check reads course3apple from this same object, so the order is kept in a local
        // variable rather than looked up again.
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "o-test-1");
        order.addProperty("customer_id", "10001");
        order.addProperty("course_id", "001001");
        order.addProperty("order_status", "1");
        server.store().insert("orders", order);

        MyNewMySettingActivity settings = Robolectric.buildActivity(MyNewMySettingActivity.class).setup().get();
        // Tapping the score-settings row must start the next screen; the captured intent is then
        // used to build it with the same extras.
        settings.findViewById(R.id.rl_score_settings).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ScoreSettingsActivity.class.getName(), next.getComponent().getClassName());

        ScoreSettingsActivity score = Robolectric.buildActivity(ScoreSettingsActivity.class, next).setup().get();
        // The app's own reply (its reply check is blank here) takes the error branch first.
        assertTrue(waitFor(() -> !server.store().served("course/course3applelist.json").isEmpty()
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0));
        // Drains the main-thread work left by the finished call before the page is handed in, so
        // the error branch has run and cannot come after the loaded rows.
        shadowOf(Looper.getMainLooper()).idle();
        // Paging starts at 1, and the request carries it as the string "1".
        assertEquals("1", server.store().served("course/course3applelist.json").get(0).str("page_id"));
        // The server's first page, handed to the screen where the presenter would: the course with its apples on.
        score.onBelnoLinListLoaded(StepTestSupport.reply(SyviBexListResultBean.class, "course/course3applelist.json",
                "customer_id", "10001", "page_id", "1"));
        RecyclerView list = score.findViewById(R.id.rv);
        // One opened course gives exactly one row; the wait covers the list laying out its
        // children.
        assertTrue(waitFor(() -> list.getChildCount() == 1));
        assertEquals("Phonics One", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        SwitchButton apples = list.getChildAt(0).findViewById(R.id.sb);
        // The switch starts checked because the served page reports the course's apples on.
        assertTrue(apples.isChecked());
        // Switching the apples off is kept on the course order.
        apples.performClick();
        // The click sends the change to the server, and the wait ends once course3apple has been
        // written on the order; "0" means off.
        assertTrue(waitFor(() -> order.has("course3apple")));
        assertEquals("0", order.get("course3apple").getAsString());
        // Each request made during the test must match an endpoint the test server knows.
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    @Test
    public void asksForTheLastCourseBeyondTheLoadedRows() throws Exception {
        HomeTestSupport.logIn("10001");
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "o-test-2");
        order.addProperty("customer_id", "10001");
        order.addProperty("course_id", "001001");
        order.addProperty("order_status", "1");
        server.store().insert("orders", order);
        // Built without the settings page's intent, so the screen's start does not depend on its
        // extras.
        ScoreSettingsActivity score = Robolectric.buildActivity(ScoreSettingsActivity.class).setup().get();
        assertTrue(waitFor(() -> !server.store().served("course/course3applelist.json").isEmpty()
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0));
        // The first page holds every course but one: the server's total is one more.
        SyviBexListResultBean first = StepTestSupport.reply(SyviBexListResultBean.class, "course/course3applelist.json",
                "customer_id", "10001", "page_id", "1");
        // Setting the total one above the rows loaded makes one course look unloaded; for example,
        // a page of 1 course reported with total 2.
        first.getRlt_data().setTotal(String.valueOf(first.getRlt_data().getList().size() + 1));
        score.onBelnoLinListLoaded(first);
        // The rows shown, the list asks for more by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Passes only if a page-2 request reaches the server, which shows the list asked for more
        // after showing page 1.
        assertTrue(waitFor(() -> server.store().served("course/course3applelist.json").stream()
                .anyMatch(r -> "2".equals(r.str("page_id")))));
    }
}
