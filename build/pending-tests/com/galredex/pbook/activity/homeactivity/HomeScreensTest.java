package com.galredex.pbook.activity.homeactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.started;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.bg.VersionUpdaterDialogActivity;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.PlanDetailActivity;
import com.galredex.pbook.activity.homeactivity.garden.ui.GardenActivity;
import com.galredex.pbook.activity.homeactivity.homeadvert2.HomeAdvertActivity;
import com.galredex.pbook.activity.homeactivity.homepage.home.JoinClassActivity;
import com.galredex.pbook.activity.homeactivity.homepage.home.MakingPlansActivity;
import com.galredex.pbook.activity.homeactivity.homepage.home.SignUpActivity;
import com.galredex.pbook.activity.homeactivity.search.SearchActivity;
import com.galredex.pbook.activity.courseactivity.coursedetailist.CourseDetaiListActivity;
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

import advert.HomeAdvertPresenter;
import jaltedex.JalteDexDoer;

/** One short test a job of the home area (jobs 2, 3, 15-21), each on the server replacement. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeScreensTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static List<JsonObject> members(String customerId, String classId) {
        return server.store().where("class_members", m -> customerId.equals(m.get("customer_id").getAsString())
                && classId.equals(m.get("class_id").getAsString()));
    }

    /** Job 2: the seed advert is asked for and shown in its pop-up. */
    @Test
    public void advertPopsUp() throws Exception {
        HomeTestSupport.logIn("10001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new HomeAdvertPresenter(() -> home).scheduleRequest();
        assertTrue(waitFor(() -> started(home, HomeAdvertActivity.class)));
    }

    /** Job 3: the update prompt shows its log and starts the download from the server. */
    @Test
    public void updateDownloads() throws Exception {
        Intent i = new Intent().putExtra("INTENTYPE_UPDATE_LASTVERSION", "9.9.9")
                .putExtra("INTENTYPE_UPDATE_UPDATELOG", "New garden flowers");
        VersionUpdaterDialogActivity a = Robolectric.buildActivity(VersionUpdaterDialogActivity.class, i).setup().get();
        assertTrue(shows(root(a), "New garden flowers"));
        a.binding.confirmBtn.performClick();
        // The download service is bound with the package's address on the server replacement.
        assertTrue(a.bound);
        assertTrue(VersionUpdaterDialogActivity.APK_URL.startsWith(server.baseUrl()));
    }

    /** Job 15: a search for "sing" lists the plan Sing Along. */
    @Test
    public void searchFindsPlan() throws Exception {
        HomeTestSupport.logIn("10001");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.editText)).setText("sing");
        a.findViewById(R.id.search_txt).performClick();
        assertTrue(waitFor(() -> shows(root(a), "Sing Along")));
    }

    /** Job 16: a scanned coupon QR code orders its course and opens the course's lessons. */
    @Test
    public void scanOrdersCourse() throws Exception {
        HomeTestSupport.logIn("10002");
        HomeActivity host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        JalteDexDoer doer = new JalteDexDoer(new JalteDexDoer.ScanListener() {
            @Override public void dismissView() { }
            @Override public Activity onGetContext() { return host; }
        });
        assertTrue(doer.parseScanCode("http://example.invalid/qrcode.jsp?qrcode=PB2024A"));
        doer.requestCourseOrder();
        assertTrue(waitFor(() -> started(host, CourseDetaiListActivity.class)));
        assertEquals("1", server.store().find("coupon_codes", "coupon_code_str", "PB2024A").get("coupon_code_count").getAsString());
    }

    /** Job 17: joining a class by its code lists it among the user's classes. */
    @Test
    public void joinClassByCode() throws Exception {
        HomeTestSupport.logIn("10002");
        JsonObject form = new JsonObject();
        form.addProperty("customer_id", "10002");
        form.addProperty("wxcode", "tom_wx");
        server.store().insert("class_forms", form);
        JoinClassActivity a = Robolectric.buildActivity(JoinClassActivity.class).setup().get();
        assertTrue(waitFor(() -> shows(root(a), "tom_wx")));
        ((EditText) a.findViewById(R.id.class_code_input)).setText("2002");
        a.findViewById(R.id.join_button).performClick();
        assertTrue(waitFor(() -> !members("10002", "c2").isEmpty() && shows(root(a), "Sing Along")));
    }

    /** Jobs 18 and 20: signing up for a free plan joins it and leads to setting the plan up, which the server keeps. */
    @Test
    public void signUpAndMakePlan() throws Exception {
        HomeTestSupport.logIn("10002");
        Intent i = new Intent().putExtra("classId", "c2").putExtra("className", "Sing Along").putExtra("classification", "2");
        SignUpActivity a = Robolectric.buildActivity(SignUpActivity.class, i).setup().get();
        assertTrue(waitFor(() -> shows(root(a), "Sing Along")));
        a.findViewById(R.id.tv_buy).performClick();
        assertTrue(waitFor(() -> !members("10002", "c2").isEmpty() && started(a, MakingPlansActivity.class)));

        Intent m = new Intent().putExtra("classId", "c2").putExtra("isModify", true).putExtra("classification", "3");
        MakingPlansActivity plans = Robolectric.buildActivity(MakingPlansActivity.class, m).setup().get();
        waitFor(() -> shows(root(plans), "Sing the ABC song"));
        plans.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> !members("10002", "c2").get(0).get("plan_interval").getAsString().isEmpty()));
    }

    /** Job 19: a plan's page lists its tasks. */
    @Test
    public void planDetailListsTasks() throws Exception {
        HomeTestSupport.logIn("10001");
        PlanDetailActivity a = Robolectric.buildActivity(PlanDetailActivity.class, new Intent().putExtra("classId", "c1")).setup().get();
        assertTrue(waitFor(() -> shows(root(a), "Read one page aloud") && shows(root(a), "Phonics lesson 1")));
    }

    /** Job 21: the garden hands out the unclaimed seed and rewards, which the server credits. */
    @Test
    public void gardenClaimsSeedsAndRewards() throws Exception {
        HomeTestSupport.logIn("10001");
        GardenActivity a = Robolectric.buildActivity(GardenActivity.class).setup().get();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "颗普通种子")));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_get).performClick();
        // The seed's starter pack is 3 water (the daily sign-in may have added one more).
        assertTrue(waitFor(() -> server.store().find("garden_accounts", "customer_id", "10001") != null
                && server.store().find("garden_accounts", "customer_id", "10001").get("water_points").getAsInt() >= 3));
    }
}
