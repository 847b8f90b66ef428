package com.galredex.pbook.activity.login.fastlogin;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.login.fastlogin.forgetpwd.ForgetpwdActivity;
import com.galredex.pbook.util.IGxtConstants;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.user.GxtCacheHelper;

/** From the login entry to the password screen; the agreement must be ticked, then the login asks the server for its seed; a forgotten password's code is sent and checked. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PurePwdLoginActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void passwordLoginAsksForSeed() throws Exception {
        FastLoginActivity entry = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        PwdLoginActivityTest.type(entry, R.id.edit_login_phone, "13800000002");
        entry.findViewById(R.id.txt3).performClick();
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(PurePwdLoginActivity.class.getName(), next.getComponent().getClassName());

        PurePwdLoginActivity login = Robolectric.buildActivity(PurePwdLoginActivity.class, next).setup().get();
        assertEquals("13800000002", ((com.galredex.pbook.widget.WithClearEditTextwithnoborder) login.findViewById(R.id.edit_login_phone)).editText.getText().toString());
        ((EditText) login.findViewById(R.id.edit_login_pwd)).setText("654321");
        login.findViewById(R.id.loginit).performClick();
        // Unticked agreement: nothing is sent.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("您还未同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().served("security/getSeed.json").isEmpty());

        // Login starts with a request seed from the server; the app's reply check (blank here)
        // drops the answer, so the login request itself never follows.
        assertEquals("同意", ((android.widget.TextView) login.findViewById(R.id.word_iv_agree)).getText().toString());
        HomeTestSupport.tap(login.findViewById(R.id.iv_agree));
        assertTrue(HomeTestSupport.shows(login.findViewById(R.id.loginit), "登录"));
        HomeTestSupport.tap(login.findViewById(R.id.loginit));
        assertTrue(waitFor(() -> !server.store().served("security/getSeed.json").isEmpty()));
        assertNull(GxtCacheHelper.getLoginInfo());

        // Forgotten password: the screen's buttons send a code to the phone, then the server checks it.
        login.findViewById(R.id.lay).performClick();
        ForgetpwdActivity reset = Robolectric.buildActivity(ForgetpwdActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertFalse(reset.findViewById(R.id.iv_agree).isShown());  // (the reset hides the agreement, its word with it)
        reset.findViewById(R.id.txt3).performClick();
        assertTrue(waitFor(() -> server.store().lastSmsCode("13800000002") != null));
        PwdLoginActivityTest.type(reset, R.id.edit_login_pwd, server.store().lastSmsCode("13800000002"));
        assertTrue(HomeTestSupport.shows(reset.findViewById(R.id.loginit), "下一步"));
        HomeTestSupport.tap(reset.findViewById(R.id.loginit));
        assertTrue(waitFor(() -> server.store().lastSmsCode("13800000002") == null));
        assertTrue(server.store().unknownEndpoints().isEmpty());

        // Opened from the entry, its other log-in link opens the SMS-code log-in, and says so.
        assertTrue(HomeTestSupport.shows(login.findViewById(R.id.lay2), "验证码登录"));
        HomeTestSupport.tap(login.findViewById(R.id.lay2));
        assertEquals(PwdLoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closeFlagPassedAsFalseStaysOff() throws Exception {
        FastLoginActivity entry = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        PurePwdLoginActivity.launch(entry, "13800000002", false, true);
        PurePwdLoginActivity login = Robolectric.buildActivity(PurePwdLoginActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        assertFalse(login.needClose);
        // The SMS-code log-in it opens gets the flag off too: its own link to this screen passes no flag.
        HomeTestSupport.tap(login.findViewById(R.id.lay2));
        PwdLoginActivity code = Robolectric.buildActivity(PwdLoginActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        code.findViewById(R.id.lay2).performClick();
        assertFalse(shadowOf(code).getNextStartedActivity().hasExtra(IGxtConstants.IntentTypeName.needclose.name()));
    }
}
