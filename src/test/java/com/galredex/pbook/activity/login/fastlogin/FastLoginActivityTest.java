/*
 * Robolectric tests drive the login entry screen against the local test server that
 * HomeTestSupport starts once per class and stops after it. The first test taps the WeChat button
 * and checks the failure: a toast, no started screen, no cached login and no new user row. The
 * second opens the bind-phone screen with WeChat data and follows an SMS code from sending to
 * checking, reading the code back from the server store. The third shows a ten-digit phone refused
 * by the entry's own check.
 */
package com.galredex.pbook.activity.login.fastlogin;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.login.fastlogin.bandphone.BandPhoneActivity;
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

/**
 * WeChat sign-in is an outside service: the login entry reports it failed and the user stays logged out. A new
 * WeChat user's phone binding. And the phone check of the entry.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FastLoginActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void weChatLoginStaysSignedOut() throws Exception {
        // Counted before the entry opens, so the later check proves the failed WeChat login added
        // no row to the users table.
        int users = server.store().table("users").size();
        FastLoginActivity entry = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        // The WeChat button and the password-login link say what they do.
        assertTrue(HomeTestSupport.shows(entry.findViewById(R.id.lay1), "微信登录"));
        assertEquals("密码登录", ((TextView) entry.findViewById(R.id.txt3)).getText().toString());
        assertTrue(HomeTestSupport.shows(entry.findViewById(R.id.loginit), "验证码登录"));
        com.galredex.pbook.activity.homeactivity.HomeTestSupport.tap(entry.findViewById(R.id.lay1));
        // In PAUSED looper mode posted work waits, so the main looper is idled to let the failure
        // handling run before its toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("认证失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());
        // A null login cache means the failed sign-in left the user logged out.
        assertNull(GxtCacheHelper.getLoginInfo());
        assertEquals(users, server.store().table("users").size());
        assertTrue(server.store().unknownEndpoints().isEmpty());
        // Opened as the log-in gates open it (no needclose), the close leaves the screen as Back does.
        assertEquals("返回", ((TextView) entry.findViewById(R.id.word_close)).getText().toString());
        HomeTestSupport.tap(entry.findViewById(R.id.close));
        assertTrue(entry.isFinishing());
    }

    /** The bind-phone screen as the WeChat login opens it for a new user: its fields and buttons; a code is sent and checked. */
    @Test
    public void newWeChatUserBindsPhone() throws Exception {
        FastLoginActivity entry = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        // start only records an intent on the entry; the next line builds the bind screen from
        // that intent, so the screen gets the WeChat open id, token, nickname and picture passed
        // here.
        BandPhoneActivity.start(entry, "", "wx-open-1", "wx-token", "Nick", "http://pic");
        BandPhoneActivity bind = Robolectric.buildActivity(BandPhoneActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        WithClearEditTextwithnoborder phone = bind.findViewById(R.id.clearEdit1);
        WithClearEditTextwithnoborder code = bind.findViewById(R.id.clearEdit2);
        TextView send = bind.findViewById(R.id.txt3);
        assertTrue(phone.isShown() && code.isShown() && send.isShown() && bind.findViewById(R.id.lay1).isShown());
        assertEquals("手机号(只支持大陆手机号码)", phone.editText.getHint().toString());
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(HomeTestSupport.shows(bind.findViewById(R.id.lay1), "提交"));
        phone.editText.setText("13900000066");
        send.performClick();
        assertTrue(waitFor(() -> asked("user/sendcode.json", "customer_phone", "13900000066")));
        // Reads back the code the server stored for this phone when sendcode was served, so
        // checkcode receives a code that matches.
        code.editText.setText(server.store().lastSmsCode("13900000066"));
        bind.findViewById(R.id.lay1).performClick();
        assertTrue(waitFor(() -> asked("user/checkcode.json", "customer_phone", "13900000066")));
    }

    @Test
    public void phoneMustHaveElevenDigits() {
        FastLoginActivity entry = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        // Ten digits, one short of eleven; the toast is read straight after the click with no
        // wait.
        PwdLoginActivityTest.type(entry, R.id.edit_login_phone, "1380000000");
        entry.findViewById(R.id.loginit).performClick();
        assertEquals("手机号必须为11位", ShadowToast.getTextOfLatestToast());
        // No next activity confirms the refused phone stops the entry from opening any screen.
        assertNull(shadowOf(entry).getNextStartedActivity());
    }
}
