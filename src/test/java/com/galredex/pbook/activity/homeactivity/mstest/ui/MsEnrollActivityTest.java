package com.galredex.pbook.activity.homeactivity.mstest.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.started;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static com.galredex.pbook.activity.homeactivity.mstest.ui.MyCompetitionActivityTest.asked;
import static com.galredex.pbook.activity.myactivity.MyNewMySettingActivityTest.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.homeactivity.mstest.viewmodel.ProvinceViewModel;
import com.galredex.pbook.bean.classmanage.CommonResultBean;
import com.galredex.pbook.bean.mscontest.GetCompetitionDetailResponse;
import com.galredex.pbook.bean.mscontest.GetProvinceResponse;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * On a contest's page (the server's contest handed to it) the user enrols and the server keeps the entry;
 * the province step, opened for that entry, changes its province and closes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MsEnrollActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void enrolsAndChangesTheProvince() throws Exception {
        HomeTestSupport.logIn("10002");
        MsEnrollActivity a = Robolectric.buildActivity(MsEnrollActivity.class, new Intent().putExtra("id", "mc1")).setup().get();
        assertTrue(waitFor(() -> asked("competition/getcompetitiondetail.json", "competition_id", "mc1")));
        a.getViewModel().onAfterNet("competition/getcompetitiondetail.json", StepTestSupport.reply(GetCompetitionDetailResponse.class,
                "competition/getcompetitiondetail.json", "customer_id", "10002", "competition_id", "mc1"), null, null);
        // The page shows the contest's description picture at the screen's width, the enrol button below it.
        assertTrue(waitFor(() -> a.getBinding().iv.getDrawable() != null));
        // mc1 is a free contest for one (not a team): the enrol button asks for a confirmation.
        assertTrue(a.getBinding().tvEnroll.isShown());
        assertFalse(a.getBinding().tvStartTest.isShown());
        assertEquals("报名", a.getBinding().tvEnroll.getText().toString());
        clickLater(a.getBinding().tvEnroll);
        confirm(a);
        assertTrue(waitFor(() -> entry() != null));
        assertEquals("1", entry().get("order_status").getAsString());

        // The province step for the entry, as the level step opens it in the modify mode.
        String orderId = entry().get("order_id").getAsString();
        ProvinceSelectionActivity p = Robolectric.buildActivity(ProvinceSelectionActivity.class,
                new Intent().putExtra("id", "mc1").putExtra("order_id", orderId)).setup().get();
        assertTrue(waitFor(() -> asked("area/getAjaxareaProvince.json", "customer_id", "10002")));
        ProvinceViewModel provinces = p.getActivityScopeViewModel(ProvinceViewModel.class);
        provinces.onAfterNet("area/getAjaxareaProvince.json", StepTestSupport.reply(GetProvinceResponse.class,
                "area/getAjaxareaProvince.json", "customer_id", "10002"), null, null);
        View rows = p.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> withText(rows, "江苏") != null));
        withText(rows, "江苏").performClick();
        clickLater(p.findViewById(R.id.btn_confirm));
        confirm(p);
        assertTrue(waitFor(() -> "江苏".equals(entry().get("competition_area").getAsString())));
        // The server's answer closes the step (no success page when modifying).
        provinces.onAfterNet("competition/updatecompetitionorder.json", StepTestSupport.reply(CommonResultBean.class,
                "competition/updatecompetitionorder.json", "customer_id", "10002", "competition_id", "mc1",
                "order_id", orderId, "competition_area", "320000"), null, null);
        assertTrue(p.isFinishing());
        assertFalse(started(p, EnrollSuccessActivity.class));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    private static JsonObject entry() {
        return server.store().where("competition_orders", o -> "10002".equals(o.get("customer_id").getAsString())
                && "mc1".equals(o.get("competition_id").getAsString())).stream().findFirst().orElse(null);
    }

    /** Taps a view guarded against double taps, past its one second. */
    private static void clickLater(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeTestSupport.tap(v);
    }

    /** Confirms in the screen's confirmation dialog. */
    private static void confirm(FragmentActivity screen) throws Exception {
        assertTrue(waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("AnswerConfirmDialog") != null));
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AnswerConfirmDialog");
        clickLater(dialog.requireView().findViewById(R.id.tv_confirm));
    }
}
