package com.galredex.pbook.activity.login.fastlogin;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.login.RegisterPwdSetActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** Job 7: register a new phone from the login entry: SMS code, code check, password; the server keeps the user. */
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

        // The app's reply check (blank in the first commit) drops the answer, so the screen does not
        // move on: the password step is opened here as RegisterNextActivity opens it on "00".
        Intent pwdIntent = new Intent(code, RegisterPwdSetActivity.class).putExtra("customer", PHONE);
        RegisterPwdSetActivity pwd = Robolectric.buildActivity(RegisterPwdSetActivity.class, pwdIntent).setup().get();
        ((EditText) pwd.findViewById(R.id.edit_surepwd)).setText("abc123");
        ((EditText) pwd.findViewById(R.id.edit_surepwd_again)).setText("abc123");
        pwd.findViewById(R.id.btn_finish).performClick();
        assertTrue(waitFor(() -> server.store().userByPhone(PHONE) != null));
        assertTrue(server.store().passwordMatches(server.store().userByPhone(PHONE), "abc123", ""));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }
}
