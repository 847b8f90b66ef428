/*
 * Drives the SMS-code login flow end to end against the shared local test server. The entry
 * screen's button launches the code screen, and two sends put two sendcode requests on the server.
 * The code the server stored for the phone is then typed in to log in. Because the main looper is
 * paused, each server-side effect is awaited with waitFor, and the result is judged from the
 * server's records of served requests and users.
 */
package com.galredex.pbook.activity.login.fastlogin;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.widget.WithClearEditTextwithnoborder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.user.GxtCacheHelper;

/** From the login entry, the phone goes to the SMS-code screen; a code is sent and the server logs the user in with it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PwdLoginActivityTest {

    /**
     * One server is started for the whole class and kept running between its tests.
     */
    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    /**
     * Sets the text of the inner editText of a WithClearEditTextwithnoborder.
     * RegisterNextActivityTest calls it too, and it throws ClassCastException if the id belongs to
     * any other view type.
     */
    static void type(android.app.Activity a, int id, String text) {
        ((WithClearEditTextwithnoborder) a.findViewById(id)).editText.setText(text);
    }

    @Test
    public void smsCodeLogsIn() throws Exception {
        FastLoginActivity entry = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        type(entry, R.id.edit_login_phone, "13800000001");
        assertTrue(HomeTestSupport.shows(entry.findViewById(R.id.loginit), "验证码登录"));
        HomeTestSupport.tap(entry.findViewById(R.id.loginit));
        // Robolectric records the intent but does not launch the activity, so the next screen is
        // built from this intent below and its extras carry over.
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(PwdLoginActivity.class.getName(), next.getComponent().getClassName());

        PwdLoginActivity login = Robolectric.buildActivity(PwdLoginActivity.class, next).setup().get();
        // The voice-code link asks for the code as a call (sms_type 2).
        assertTrue(HomeTestSupport.shows(login.findViewById(R.id.lay), "语音验证码"));
        HomeTestSupport.tap(login.findViewById(R.id.lay));
        assertTrue(waitFor(() -> HomeTestSupport.asked("user/sendcode.json", "customer_phone", "13800000001", "sms_type", "2")));
        // A second send through txt3, so the served sendcode list reaches 2: the voice request
        // plus this one.
        login.findViewById(R.id.txt3).performClick();
        assertTrue(waitFor(() -> server.store().served("user/sendcode.json").size() == 2));
        // Sending codes alone caches no login.
        assertNull(GxtCacheHelper.getLoginInfo());

        // lastSmsCode reads whatever code the server generated for this phone, so the test needs
        // no fixed code.
        type(login, R.id.edit_login_pwd, server.store().lastSmsCode("13800000001"));
        assertEquals("同意", ((android.widget.TextView) login.findViewById(R.id.word_iv_agree)).getText().toString());
        HomeTestSupport.tap(login.findViewById(R.id.iv_agree));
        assertTrue(HomeTestSupport.shows(login.findViewById(R.id.loginit), "登录"));
        HomeTestSupport.tap(login.findViewById(R.id.loginit));
        // The server logs the user in; the app's reply check (blank here) takes its error branch.
        assertTrue(waitFor(() -> server.store().userById("10001").has("last_login")));
        // The phone was typed only on the entry screen, so finding it in the phonelogin request
        // shows it travelled through the intent.
        assertEquals("13800000001", server.store().served("user/phonelogin.json").get(0).str("customer_phone"));
        assertTrue(waitFor(() -> "success".equals(ShadowToast.getTextOfLatestToast())));
        // Every request the screens made hit an endpoint the test server knows.
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }
}
