package com.galredex.pbook.activity.myactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.myactivity.phonechange.PhoneBindPwd;
import com.galredex.pbook.activity.myactivity.phonechange.PhoneBindShower;
import com.galredex.pbook.activity.myactivity.phonechange.PhoneBindSms;
import com.galredex.pbook.widget.WithClearEditText;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** From account security, change the password (a wrong current one is refused) and the bound phone, both kept on the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SecuritySettingsActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    private static void fill(ChangePwdSetActivity a, String old, String pwd) {
        ((WithClearEditText) a.findViewById(R.id.edit_surepwd)).editText.setText(old);
        ((WithClearEditText) a.findViewById(R.id.edit_surepwd_again)).editText.setText(pwd);
        ((WithClearEditText) a.findViewById(R.id.edit_surepwd_again_again)).editText.setText(pwd);
        a.findViewById(R.id.btn_finish).performClick();
    }

    @Test
    public void passwordChanges() throws Exception {
        HomeTestSupport.logIn("10001");
        SecuritySettingsActivity security = Robolectric.buildActivity(SecuritySettingsActivity.class).setup().get();
        // The rows show what they change, with room to be tapped.
        assertTrue(HomeTestSupport.shows(security.findViewById(R.id.lay_login_pwd), "登录密码"));
        assertTrue(HomeTestSupport.shows(security.findViewById(R.id.user_mobile_layout), "手机号"));
        security.findViewById(R.id.lay_login_pwd).performClick();
        Intent next = shadowOf(security).getNextStartedActivity();
        assertEquals(ChangePwdSetActivity.class.getName(), next.getComponent().getClassName());

        ChangePwdSetActivity change = Robolectric.buildActivity(ChangePwdSetActivity.class, next).setup().get();
        fill(change, "999999", "newpass1");
        assertTrue(waitFor(() -> server.store().served("user/initiativechangepwd.json").size() == 1));
        assertTrue(server.store().passwordMatches(server.store().userById("10001"), "123456", ""));
        // A filled box shows its clear, which says 清除 and empties the box.
        WithClearEditText box = change.findViewById(R.id.edit_surepwd);
        assertTrue(HomeTestSupport.shows(box.clearButton, "清除"));
        HomeTestSupport.tap(box.clearButton);
        assertEquals("", box.editText.getText().toString());

        fill(change, "123456", "newpass1");
        assertTrue(waitFor(() -> server.store().served("user/initiativechangepwd.json").size() == 2));
        assertFalse(server.store().passwordMatches(server.store().userById("10001"), "123456", ""));
        assertTrue(server.store().passwordMatches(server.store().userById("10001"), "newpass1", ""));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /** A new password typed with a trailing space in one box is kept as the login screen sends it: trimmed. */
    @Test
    public void spacedNewPasswordStaysUsable() throws Exception {
        JsonObject u = server.store().createUser("13900000078", null);
        HomeTestSupport.logIn(u.get("customer_id").getAsString());
        ChangePwdSetActivity change = Robolectric.buildActivity(ChangePwdSetActivity.class).setup().get();
        ((WithClearEditText) change.findViewById(R.id.edit_surepwd_again)).editText.setText("newpass2 ");
        ((WithClearEditText) change.findViewById(R.id.edit_surepwd_again_again)).editText.setText("newpass2");
        change.findViewById(R.id.btn_finish).performClick();
        assertTrue(waitFor(() -> server.store().passwordMatches(u, "newpass2", "")));
    }

    /** The bound phone: password first, then an SMS code to the new phone; the server moves the account. */
    @Test
    public void boundPhoneChanges() throws Exception {
        HomeTestSupport.logIn("10002");
        SecuritySettingsActivity security = Robolectric.buildActivity(SecuritySettingsActivity.class).setup().get();
        security.findViewById(R.id.user_mobile_layout).performClick();
        Intent shower = shadowOf(security).getNextStartedActivity();
        PhoneBindShower show = Robolectric.buildActivity(PhoneBindShower.class, shower).setup().get();
        // Its button says the title of the page it opens (PhoneBindPwd: 更换手机号).
        assertTrue(HomeTestSupport.shows(show.findViewById(R.id.btn_bind), "更换手机号"));
        show.findViewById(R.id.btn_bind).performClick();
        PhoneBindPwd pwd = Robolectric.buildActivity(PhoneBindPwd.class, shadowOf(show).getNextStartedActivity()).setup().get();
        ((WithClearEditText) pwd.findViewById(R.id.edit_pwd)).editText.setText("654321");
        pwd.findViewById(R.id.btn_finish).performClick();
        assertTrue(waitFor(() -> !server.store().served("security/getSeed.json").isEmpty()));

        // The app's reply check (blank here) drops the seed, so the password step
        // stops there: the SMS step is opened here as PhoneBindPwd opens it after its login.
        PhoneBindSms sms = Robolectric.buildActivity(PhoneBindSms.class, new Intent(pwd, PhoneBindSms.class)).setup().get();
        ((WithClearEditText) sms.findViewById(R.id.edit_login_phone)).editText.setText("13900000077");
        sms.findViewById(R.id.btn_check).performClick();
        assertTrue(waitFor(() -> server.store().lastSmsCode("13900000077") != null));
        ((WithClearEditText) sms.findViewById(R.id.edit_login_check)).editText.setText(server.store().lastSmsCode("13900000077"));
        sms.findViewById(R.id.btn_next).performClick();
        assertTrue(waitFor(() -> "13900000077".equals(server.store().userById("10002").get("customer_phone").getAsString())));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }
}
