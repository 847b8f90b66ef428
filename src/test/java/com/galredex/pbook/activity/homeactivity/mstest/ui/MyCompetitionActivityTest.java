package com.galredex.pbook.activity.homeactivity.mstest.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.galredex.pbook.activity.myactivity.MyNewMySettingActivityTest.withText;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.homeactivity.mstest.viewmodel.MyTestAnswerDetailViewModel;
import com.galredex.pbook.bean.mscontest.GetExaminationResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * My contest results and the teacher's check list ask the server for the results of
 * the logged-in user. The app's reply check compares against a blank (hidden) code, so the screens
 * take their error branch: the server's message shows as a toast over the empty list.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyCompetitionActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    /** Whether the server was asked for this endpoint with this parameter value. */
    public static boolean asked(String endpoint, String field, String value) {
        return server.store().served(endpoint).stream().anyMatch(r -> value.equals(r.str(field)));
    }

    /** The user's results are asked for; the error branch shows the reply's message. */
    @Test
    public void myResultsAreAskedFor() throws Exception {
        HomeTestSupport.logIn("10001");
        Robolectric.buildActivity(MyCompetitionActivity.class).setup();
        assertTrue(waitFor(() -> asked("competition/getmyexaminationlist.json", "customer_id", "10001")
                && "success".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    /**
     * A result's review (as a row of my results opens it) shows the question with all its options on
     * the phone's screen, the user's right answer marked; tapping it there changes nothing.
     */
    @Test
    public void reviewShowsEveryOption() throws Exception {
        HomeTestSupport.logIn("10001");
        MsTestAnswerDetailActivity a = Robolectric.buildActivity(MsTestAnswerDetailActivity.class,
                new Intent().putExtra("examinationId", "me1").putExtra("isShowAnswer", true)).setup().get();
        assertTrue(waitFor(() -> asked("competition/getexaminationdetail.json", "examination_id", "me1")));
        // The reply as the server answered it (the app's network layer ends in its error branch).
        a.getActivityScopeViewModel(MyTestAnswerDetailViewModel.class).onAfterNet("competition/getexaminationdetail.json",
                StepTestSupport.reply(GetExaminationResponse.class, "competition/getexaminationdetail.json",
                        "customer_id", "10001", "examination_id", "me1"), null, null);
        View root = a.getWindow().getDecorView();
        assertTrue(waitFor(() -> withText(root, "A. dog") != null && withText(root, "B. cat") != null && withText(root, "C. egg") != null));
        assertFalse(((View) withText(root, "C. egg").getParent()).findViewById(R.id.iv_result_status).isShown());
        HomeTestSupport.tap((View) withText(root, "B. cat").getParent());
        assertTrue(((View) withText(root, "B. cat").getParent()).findViewById(R.id.iv_result_status).isShown());
    }

    /** The teacher's list is asked for in the teacher's name. */
    @Test
    public void teacherListIsAskedFor() throws Exception {
        HomeTestSupport.logIn("10002");
        Robolectric.buildActivity(CompetitionVerifyActivity.class).setup();
        assertTrue(waitFor(() -> asked("competition/getallexaminationlist.json", "customer_id", "10002")
                && "success".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }
}
