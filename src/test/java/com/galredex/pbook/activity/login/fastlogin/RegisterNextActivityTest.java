package com.galredex.pbook.activity.login.fastlogin;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;


import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.login.RegisterBirthDayActivity;
import com.galredex.pbook.activity.login.RegisterPwdSetActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register a new phone from the login entry: SMS code, code check, password, birthday; the server keeps the user. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RegisterNextActivityTest {

    private static final String PHONE = "13900000005";

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void newPhoneRegisters() throws Exception {
        FastLoginActivity entry = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        assertTrue(HomeTestSupport.shows(entry.findViewById(R.id.fastreg), "注册"));
        HomeTestSupport.tap(entry.findViewById(R.id.fastreg));
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(RegisterNextActivity.class.getName(), next.getComponent().getClassName());

        RegisterNextActivity code = Robolectric.buildActivity(RegisterNextActivity.class, next).setup().get();
        PwdLoginActivityTest.type(code, R.id.edit_login_phone, PHONE);
        code.findViewById(R.id.iv_agree).performClick();
        // The voice-code link asks, once confirmed, for the code as a call (sms_type 2).
        assertTrue(HomeTestSupport.shows(code.findViewById(R.id.lay), "语音验证码"));
        HomeTestSupport.tap(code.findViewById(R.id.lay));
        java.util.ArrayList<android.view.View> ok = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", android.view.View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        assertTrue(waitFor(() -> HomeTestSupport.asked("user/sendcode.json", "customer_phone", PHONE, "sms_type", "2")));
        code.findViewById(R.id.txt3).performClick();
        assertTrue(waitFor(() -> server.store().served("user/sendcode.json").size() == 2));
        PwdLoginActivityTest.type(code, R.id.edit_login_pwd, server.store().lastSmsCode(PHONE));
        // The code is checked and the password step follows: the button says 下一步.
        assertTrue(HomeTestSupport.shows(code.findViewById(R.id.loginit), "下一步"));
        HomeTestSupport.tap(code.findViewById(R.id.loginit));
        assertTrue(waitFor(() -> !server.store().served("user/checkcode.json").isEmpty()));
        assertNull(server.store().userByPhone(PHONE));

        // The app's reply check (blank here) drops the answer, so the screen does not
        // move on: the password step is opened here as RegisterNextActivity opens it on "00".
        Intent pwdIntent = new Intent(code, RegisterPwdSetActivity.class).putExtra("customer", PHONE);
        RegisterPwdSetActivity pwd = Robolectric.buildActivity(RegisterPwdSetActivity.class, pwdIntent).setup().get();
        ((EditText) pwd.findViewById(R.id.edit_surepwd)).setText("abc123");
        ((EditText) pwd.findViewById(R.id.edit_surepwd_again)).setText("abc123");
        pwd.findViewById(R.id.btn_finish).performClick();
        assertTrue(waitFor(() -> server.store().userByPhone(PHONE) != null));
        assertTrue(server.store().passwordMatches(server.store().userByPhone(PHONE), "abc123", ""));

        // The birthday step, as the photo step opens it: the picker at the window's bottom leaves 返回 and 完成 uncovered
        // (tap lays the screen out at both phone sizes, 360x740 dp last); 完成 sends the gender and the picked date, 返回 leaves.
        // The password step caches the new user's login on "00" (its reply is dropped here, as above).
        HomeTestSupport.logIn(server.store().userByPhone(PHONE).get("customer_id").getAsString());
        RegisterBirthDayActivity birth = Robolectric.buildActivity(RegisterBirthDayActivity.class, new Intent(pwd, RegisterBirthDayActivity.class)).setup().get();
        DatePicker picker = (DatePicker) ((ViewGroup) birth.findViewById(android.R.id.content)).getChildAt(1);
        HomeTestSupport.tap(birth.findViewById(R.id.layout_women));
        picker.updateDate(2016, 4, 1);
        for (int button : new int[]{R.id.txt_confirm, R.id.register_close}) {
            HomeTestSupport.tap(birth.findViewById(button));
            Rect b = new Rect(), p = new Rect();
            birth.findViewById(button).getGlobalVisibleRect(b);
            picker.getGlobalVisibleRect(p);
            assertFalse(birth.getResources().getResourceEntryName(button) + " " + b + " lies under the picker " + p, Rect.intersects(b, p));
        }
        assertTrue(waitFor(() -> HomeTestSupport.asked("user/changedata.json", "customer_phone", PHONE, "customer_gender", "2", "customer_birthday", "20160501")));
        assertTrue(birth.isFinishing());
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /** With no login cached the birthday step asks to log in and sends no one's data. */
    @Test
    public void birthdayNeedsLogin() {
        RegisterBirthDayActivity birth = Robolectric.buildActivity(RegisterBirthDayActivity.class).setup().get();
        birth.findViewById(R.id.layout_women).performClick();
        birth.onDateChanged("20160501");
        birth.findViewById(R.id.txt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
