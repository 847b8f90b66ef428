package com.galredex.pbook.activity.login.fastlogin;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.user.GxtCacheHelper;

/** Job 6: WeChat sign-in is an outside service: the login entry reports it failed and the user stays logged out. And the phone check of the entry. */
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
        int users = server.store().table("users").size();
        FastLoginActivity entry = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        entry.findViewById(R.id.lay1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("认证失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertNull(GxtCacheHelper.getLoginInfo());
        assertEquals(users, server.store().table("users").size());
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    @Test
    public void phoneMustHaveElevenDigits() {
        FastLoginActivity entry = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        PwdLoginActivityTest.type(entry, R.id.edit_login_phone, "1380000000");
        entry.findViewById(R.id.loginit).performClick();
        assertEquals("手机号必须为11位", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());
    }
}
