package com.galredex.pbook.activity.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.login.fastlogin.FastLoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.user.GxtCacheHelper;

/** Job 8: opened as LoginRedirector opens it, the screen ends the local session and leads back to login. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SSOCheckActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void sessionEndsAndLoginOpens() {
        HomeTestSupport.logIn("10001");
        assertNotNull(GxtCacheHelper.getLoginInfo());
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SSOCheckActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SSOCheckActivity sso = Robolectric.buildActivity(SSOCheckActivity.class, intent).setup().get();
        assertTrue(HomeTestSupport.shows(sso.getWindow().getDecorView(), "多设备登录"));
        assertNull(GxtCacheHelper.getLoginInfo());

        assertEquals("登录", ((android.widget.TextView) sso.findViewById(R.id.login_button)).getText().toString());
        sso.findViewById(R.id.login_button).performClick();
        Intent next = shadowOf(sso).getNextStartedActivity();
        assertEquals(FastLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(sso.isFinishing());
    }
}
