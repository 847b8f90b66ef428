package com.galredex.pbook.activity.foundactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.started;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.WebViewActivity;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.myactivity.MyNewMySettingActivityTest;
import com.galredex.pbook.activity.myactivity.SignupDetailsActivity;
import com.galredex.pbook.bean.Activitys;
import com.galredex.pbook.bean.data.ActivitydetailRltData;
import com.galredex.pbook.bean.response.ActivitydetailResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * An event opened from a column banner, and its sign-up, which the server keeps. The app's
 * reply helpers read blank reply keys (hidden strings), so answers end in their error branches.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ActiveDetailActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    private static List<JsonObject> signups(String customerId) {
        return server.store().where("activity_signups", x -> customerId.equals(x.get("customer_id").getAsString()));
    }

    @Test
    public void signUpForEvent() throws Exception {
        HomeTestSupport.logIn("10002");
        // As SpecoldetailsBannerDrawer opens it; the detail answer ends in the error branch, which closes the page.
        ActiveDetailActivity a = Robolectric.buildActivity(ActiveDetailActivity.class,
                new Intent().putExtra("activityId", "a1")).setup().get();
        // Its comment button (评论) is reached on the phone and opens the comment dialog.
        HomeTestSupport.tap(a.findViewById(R.id.text_activity_mycomment));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(waitFor(a::isFinishing));
        // Given the event as its detail answer would give it, its address row (lin_address) holds the address.
        ActivitydetailRltData detail = new Gson().fromJson(server.store().find("activities", "activity_id", "a1"), ActivitydetailRltData.class);
        a.detailData = detail;
        a.showDetail();
        HomeTestSupport.tap(a.addressLayout);
        assertTrue(HomeTestSupport.shows(a.addressLayout, "Garden Road library"));
        // An event with a longer text shows its start in the content box (layout_content_show), whose tap opens the whole text.
        JsonObject longer = server.store().find("activities", "activity_id", "a1").deepCopy();
        longer.addProperty("activity_content", "Read picture books together. ".repeat(10));
        a.detailData = new Gson().fromJson(longer, ActivitydetailRltData.class);
        a.showDetail();
        HomeTestSupport.tap(a.contentLayout);
        assertTrue(HomeTestSupport.shows(a.contentLayout, "Read picture books together.") && started(a, WebViewActivity.class));
        // Its 查看全文 opens the whole text too.
        HomeTestSupport.tap(a.expandTextView);
        assertTrue("查看全文".equals(a.expandTextView.getText().toString()) && started(a, WebViewActivity.class));

        // The confirm page, with the detail that the page passes on after its sign-up check.
        SureActiveSignup s = Robolectric.buildActivity(SureActiveSignup.class,
                new Intent().putExtra("activitydetail", detail)).setup().get();
        s.binding.tvBabyName.setText("Tom");
        s.findViewById(R.id.button_activity_enroll).performClick();
        assertTrue(waitFor(() -> signups("10002").size() == 1));
        JsonObject sg = signups("10002").get(0);
        assertEquals("a1", sg.get("activity_id").getAsString());
        assertEquals("Tom", sg.get("signup_name").getAsString());
        assertEquals("1", sg.get("pay_status").getAsString());
        assertEquals("1", sg.get("signup_status").getAsString());

        // The sign-up's page (as the list of my sign-ups opens it) cancels it: the place is free again.
        Activitys mine = new Gson().fromJson("{\"activity_id\": \"a1\", \"signup_id\": \"" + sg.get("signup_id").getAsString() + "\"}", Activitys.class);
        SignupDetailsActivity d = Robolectric.buildActivity(SignupDetailsActivity.class, new Intent().putExtra("activeinfo", mine)).setup().get();
        assertTrue(waitFor(() -> asked("activity/signupdetail.json", "signup_id", sg.get("signup_id").getAsString())));
        assertEquals("取消报名", ((TextView) d.findViewById(R.id.button_activity_enroll)).getText().toString());  // (what its ask names)
        HomeTestSupport.tap(d.findViewById(R.id.button_activity_enroll));
        shadowOf(Looper.getMainLooper()).idle();
        MyNewMySettingActivityTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), d.getString(R.string.confirm)).performClick();
        assertTrue(waitFor(() -> "0".equals(sg.get("signup_status").getAsString())));
        assertEquals("0", StepTestSupport.reply(ActivitydetailResponse.class, "activity/activitydetail.json", "activity_id", "a1").getRlt_data().getSignup_num());
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    @Test
    public void commentKeepsItsQuotes() throws Exception {
        HomeTestSupport.logIn("10002");
        ActiveDetailActivity a = Robolectric.buildActivity(ActiveDetailActivity.class,
                new Intent().putExtra("activityId", "a1")).setup().get();
        a.detailData = new Gson().fromJson(server.store().find("activities", "activity_id", "a1"), ActivitydetailRltData.class);
        // A comment that quotes a title reaches the server as written.
        EditText box = new EditText(a);
        box.setText("We read \"The Moon\"");
        Dialog dialog = new Dialog(a);
        dialog.show();
        a.submitComment(dialog, box);
        assertTrue(waitFor(() -> !server.store().where("activity_comments",
                x -> "We read \"The Moon\"".equals(x.get("comment").getAsString())).isEmpty()));
        // Its reply, whose code the helper can't read, reaches the error branch, which closes the dialog.
        assertTrue(waitFor(() -> !dialog.isShowing()));
    }
}
