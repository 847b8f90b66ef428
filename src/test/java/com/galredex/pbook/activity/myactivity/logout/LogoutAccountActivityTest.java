/*
 * Robolectric tests of cancelling an account against the test server that HomeTestSupport starts
 * once per class, with the main looper paused so every posted step runs only when the test idles
 * it. One test goes from SecuritySettingsActivity to LogoutAccountActivity, opens LogoutDialog,
 * has an SMS code sent, submits it and checks that the server's store no longer has the user. One
 * submits a code that was never issued and checks that the user stays. One logs nobody in and
 * expects a toast instead of the dialog.
 */
package com.galredex.pbook.activity.myactivity.logout;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.time.Duration;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.myactivity.SecuritySettingsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** From account security, cancel the account with an SMS code: the server drops the user. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LogoutAccountActivityTest {

    /**
     * The server is shared by every test in the class, so each test logs in its own user and makes
     * its own assertions on the same store.
     */
    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void smsCodeCancelsTheAccount() throws Exception {
        HomeTestSupport.logIn("10002");
        SecuritySettingsActivity security = Robolectric.buildActivity(SecuritySettingsActivity.class).setup().get();
        // The row must show the same label as the button on the screen it opens, checked at 411.
        assertTrue(HomeTestSupport.shows(security.findViewById(R.id.rl_logout), "注销账号"));
        security.findViewById(R.id.rl_logout).performClick();
        Intent next = shadowOf(security).getNextStartedActivity();
        assertEquals(LogoutAccountActivity.class.getName(), next.getComponent().getClassName());

        LogoutAccountActivity cancel = Robolectric.buildActivity(LogoutAccountActivity.class, next).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        assertTrue(HomeTestSupport.shows(cancel.findViewById(R.id.tv), "注销账号"));
        cancel.findViewById(R.id.tv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The dialog is a platform fragment found by its tag, so it exists only after idle() has
        // run the work the tap posted.
        LogoutDialog dialog = (LogoutDialog) cancel.getFragmentManager().findFragmentByTag(LogoutDialog.TAG);
        assertNotNull(dialog);
        assertTrue(HomeTestSupport.shows(dialog.binding.textView, "确定注销"));
        // The phone 13800000002 of user 10002 is masked: the first three and the last four digits
        // are kept and the middle four become ****.
        assertEquals("账号：138****0002", dialog.binding.accountText.getText().toString());
        assertTrue(HomeTestSupport.shows(dialog.binding.smsCodeLayout, "获取验证码"));
        dialog.binding.smsCodeLayout.performClick();
        // The code is read back from the server's store rather than from any message on the
        // device, and waitFor polls until it has been recorded.
        assertTrue(waitFor(() -> server.store().lastSmsCode("13800000002") != null));

        dialog.binding.codeEditText.setText(server.store().lastSmsCode("13800000002"));
        dialog.binding.textView.performClick();
        // The account counts as cancelled only when the store no longer returns the user, and the
        // next check ties that to an unregister request that carried the phone as
        // customer_account.
        assertTrue(waitFor(() -> server.store().userById("10002") == null));
        assertTrue(server.store().served("user/unregister.json").stream().anyMatch(r -> "13800000002".equals(r.str("customer_account"))));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    @Test
    public void wrongCodeKeepsTheAccount() throws Exception {
        HomeTestSupport.logIn("10001");
        LogoutAccountActivity cancel = Robolectric.buildActivity(LogoutAccountActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        cancel.findViewById(R.id.tv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        LogoutDialog dialog = (LogoutDialog) cancel.getFragmentManager().findFragmentByTag(LogoutDialog.TAG);
        dialog.binding.codeEditText.setText("000000");
        dialog.binding.textView.performClick();
        // Waiting for the served request with check_code 000000 means the server has already
        // handled the wrong code before the user's survival is checked.
        assertTrue(waitFor(() -> !server.store().served("user/unregister.json").stream()
                .filter(r -> "000000".equals(r.str("check_code"))).findAny().isEmpty()));
        assertNotNull(server.store().userById("10001"));
    }

    @Test
    public void loggedOutThereIsNothingToCancel() {
        // No logIn precedes this activity, so the tap must end in the toast, and the tag lookup
        // must find no dialog.
        LogoutAccountActivity cancel = Robolectric.buildActivity(LogoutAccountActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        cancel.findViewById(R.id.tv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("当前未有账号登录"));
        assertNull(cancel.getFragmentManager().findFragmentByTag(LogoutDialog.TAG));
    }
}
