/*
 * Tests the multi-device notice in two ways. Opened directly, the notice must clear the cached
 * login, and its button must lead to the fast login screen. In the second test, the home screen's
 * online check runs first; then a login from a second local address must make this device's next
 * requests start the notice, naming that address. The second device is imitated by raw HTTP
 * requests whose local end is bound to another loopback address, so the server sees two clients.
 */
package com.galredex.pbook.activity.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.login.fastlogin.FastLoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.session.SystemOnlineChecker;
import app.user.GxtCacheHelper;

/**
 * A log-in to the account from another device sends this one to the multi-device notice;
 * opened, the screen ends the local session and leads back to login.
 */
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
        // A logged-in user is set up first, so the null check after opening shows it was the
        // notice that cleared the login.
        HomeTestSupport.logIn("10001");
        assertNotNull(GxtCacheHelper.getLoginInfo());
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SSOCheckActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SSOCheckActivity sso = Robolectric.buildActivity(SSOCheckActivity.class, intent).setup().get();
        assertTrue(HomeTestSupport.shows(sso.getWindow().getDecorView(), "多设备登录"));
        assertNull(GxtCacheHelper.getLoginInfo());

        assertEquals("登录", ((android.widget.TextView) sso.findViewById(R.id.login_button)).getText().toString());
        // performClick runs the click listener at once, and the started intent is checked without
        // idling the looper.
        sso.findViewById(R.id.login_button).performClick();
        Intent next = shadowOf(sso).getNextStartedActivity();
        assertEquals(FastLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(sso.isFinishing());
    }

    /** A request sent from another address of this machine: another device. */
    private static String postFrom(String address, String endpoint, String json) throws Exception {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        // The four-argument Socket constructor binds the local end to address (port 0, any free
        // port), so the server sees that address as the sender instead of the usual loopback one.
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), HomeTestSupport.server.port(), InetAddress.getByName(address), 0)) {
            OutputStream out = socket.getOutputStream();
            // A hand-written HTTP/1.1 request: Content-Length is the UTF-8 byte count, not the
            // character count, and Connection: close makes the server end the stream so that
            // readAllBytes returns.
            out.write(("POST /app/intf/" + endpoint + " HTTP/1.1\r\nHost: 127.0.0.1\r\nContent-Type: application/json\r\nContent-Length: "
                    + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(body);
            // The whole raw response, status line and headers included, is returned; callers only
            // search it for text.
            return new String(socket.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void logInOnAnotherDeviceOpensTheNotice() throws Exception {
        HomeTestSupport.logIn("10001");
        // Building the home screen starts its online check against the server.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home screen's online check is answered: from now on replies are checked for another device.
        assertTrue(HomeTestSupport.waitFor(() -> HomeTestSupport.asked("system/newsystemuseronline.json", "customer_id", "10001")
                && SystemOnlineChecker.isChecking));
        // The other device logs in to the same account; a reply containing the quoted 00 is what
        // this test counts as an accepted login.
        assertTrue(postFrom("127.0.0.2", "user/login.json", "{\"customer_phone\": \"13800000001\", \"password\": \"123456\"}").contains("\"00\""));
        // The device that logged in last is not sent away.
        assertFalse(postFrom("127.0.0.2", "user/userdetail.json", "{\"customer_id\": \"10001\"}").contains("latest_device_info"));

        // This device's next requests (the my tab's) are answered with the other device.
        home.findViewById(R.id.ll_main_tab_five).performClick();
        // A one-element array lets the lambda hand back the intent it found, since a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        // Each poll takes one intent off the application's queue, so intents with no component or
        // for other screens are dropped until the notice's appears.
        assertTrue(HomeTestSupport.waitFor(() -> (next[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null && SSOCheckActivity.class.getName().equals(next[0].getComponent().getClassName())));
        // The notice's extra carries the other device's details, and those must include its
        // address.
        assertTrue(next[0].getStringExtra("INTENT_TYPE_SSOCHECKE_KEY").contains("127.0.0.2"));
        // Also fails if the server was asked for any endpoint it does not answer.
        assertTrue(HomeTestSupport.server.store().unknownEndpoints().isEmpty());
    }
}
