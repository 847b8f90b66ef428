package com.galredex.pbook.activity.myactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.myactivity.feedback.FeedBackActivity;
import com.galredex.pbook.bean.global.UIBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.user.GxtCacheHelper;

/**
 * From the settings, send feedback (kept by the server under the user), then log out;
 * unbind a bound WeChat account; the course lock and the customer information open; the about page's agreement
 * and privacy pages are served.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyNewMySettingActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    public static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void feedbackIsSentAndLogOutEndsTheSession() throws Exception {
        HomeTestSupport.logIn("10001");
        MyNewMySettingActivity settings = Robolectric.buildActivity(MyNewMySettingActivity.class).setup().get();
        // The setting rows and the log-out button show what they do: the title of the screen they open, the
        // button of the dialog, the question it asks; the header's right text, which only the sign-up details
        // screen uses, shows nothing here.
        assertTrue(HomeTestSupport.shows(settings.findViewById(R.id.lay_clearcache), "缓存管理"));
        assertTrue(HomeTestSupport.shows(settings.findViewById(R.id.lay_get_code_value), "扫一扫"));
        assertTrue(HomeTestSupport.shows(new UIBean(settings).get(201), "微信绑定"));
        assertEquals("退出当前账号", ((TextView) settings.findViewById(R.id.btn_exit)).getText().toString());
        assertEquals("", ((TextView) settings.findViewById(R.id.right_text)).getText().toString());
        settings.findViewById(R.id.lay_ts).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), next.getComponent().getClassName());

        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, next).setup().get();
        ((EditText) feedback.findViewById(R.id.editinfo)).setText("Please add more songs");
        new UIBean(feedback).get(101).performClick();
        assertTrue(waitFor(() -> !server.store().table("feedback").isEmpty()));
        assertEquals("Please add more songs", server.store().table("feedback").get(0).get("feedback").getAsString());
        assertEquals("10001", server.store().table("feedback").get(0).get("customer_id").getAsString());

        settings.findViewById(R.id.btn_exit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        withText(dialog.getWindow().getDecorView(), settings.getString(R.string.confirm)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(GxtCacheHelper.getLoginInfo());
        assertTrue(settings.isFinishing());
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    @Test
    public void weixinIsUnboundAndAboutPagesAreServed() throws Exception {
        // Bound through WeChat, an outside service that nothing here signs in to.
        server.store().userById("10002").addProperty("wx_bound", "1");
        HomeTestSupport.logIn("10002");
        MyNewMySettingActivity settings = Robolectric.buildActivity(MyNewMySettingActivity.class).setup().get();
        assertTrue(waitFor(() -> asked("user/checkwxstatus.json", "customer_phone", "13800000002")));
        // The row shows bound once the app has the server's answer.
        ImageView icon = new UIBean(settings).img(2).imageView;
        assertTrue(waitFor(() -> icon.getDrawable() != null && R.drawable.nf_blings == shadowOf(icon.getDrawable()).getCreatedFromResId()));
        new UIBean(settings).get(201).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "解除绑定").performClick();
        assertTrue(waitFor(() -> "0".equals(server.store().userById("10002").get("wx_bound").getAsString())));

        // The course lock's row says what it opens, and a tap opens it; the customer information's row opens its page.
        assertTrue(HomeTestSupport.shows(settings.findViewById(R.id.rl_course_lock), "课程锁"));
        HomeTestSupport.tap(settings.findViewById(R.id.rl_course_lock));
        assertTrue(HomeTestSupport.started(settings, com.galredex.pbook.activity.myactivity.belnolin.BelnoLinActivity.class));
        assertTrue(HomeTestSupport.shows(settings.findViewById(R.id.lay_cutminfo), "客户信息"));
        HomeTestSupport.tap(settings.findViewById(R.id.lay_cutminfo));
        assertTrue(shadowOf(settings).getNextStartedActivity().getStringExtra("url").endsWith("/html/other/custinfo.html"));

        settings.findViewById(R.id.lay_about).performClick();
        MySettingAboutActivity about = Robolectric.buildActivity(MySettingAboutActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The agreement's and the privacy's links say which page they open.
        assertTrue(HomeTestSupport.shows(about.findViewById(R.id.tv_protocol), "用户协议"));
        assertTrue(HomeTestSupport.shows(about.findViewById(R.id.tv_policy), "隐私政策"));
        for (int id : new int[]{R.id.tv_protocol, R.id.tv_policy}) {
            HomeTestSupport.tap(about.findViewById(id));
            HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(about).getNextStartedActivity().getStringExtra("url")).openConnection();
            assertEquals(200, page.getResponseCode());
            assertTrue(page.getContentType().startsWith("text/html"));
        }
        // The header's "返回" leaves the settings.
        HomeTestSupport.tap(settings.findViewById(R.id.header_left));
        assertTrue(settings.isFinishing());
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }
}
