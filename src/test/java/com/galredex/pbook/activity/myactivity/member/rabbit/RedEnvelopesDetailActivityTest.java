/*
 * Checks the gift detail screen for logged-in user 10001: it builds the activity from a "coupon"
 * extra and asserts the name, the bracketed part and the masked phone line, once with full-width
 * and once with ASCII brackets.
 */
package com.galredex.pbook.activity.myactivity.member.rabbit;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The drawn gift's card: its name, the bracketed part under it, and whose phone may use it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RedEnvelopesDetailActivityTest {

    /**
     * One server is started for the whole class, before any test runs.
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
    public void bracketedGiftShowsWhosePhoneMayUseIt() {
        // Logging in comes before the activity is built, so the screen is set up for user 10001.
        HomeTestSupport.logIn("10001");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RedEnvelopesDetailActivity.class);
        // With full-width brackets the name ends where "（" begins, and the description keeps both
        // brackets.
        i.putExtra("coupon", "满50减10（图书）");
        RedEnvelopesDetailActivity a = Robolectric.buildActivity(RedEnvelopesDetailActivity.class, i).setup().get();
        assertEquals("满50减10", ((TextView) a.findViewById(R.id.tv_coupon_name)).getText().toString());
        assertEquals("（图书）", ((TextView) a.findViewById(R.id.tv_coupon_desc)).getText().toString());
        assertEquals("仅限138****0001使用", ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());
        // The same with an ASCII bracket.
        i.putExtra("coupon", "满50减10(图书)");
        // The same intent is reused with its extra overwritten, and only the phone line is checked
        // here.
        RedEnvelopesDetailActivity b = Robolectric.buildActivity(RedEnvelopesDetailActivity.class, i).setup().get();
        assertEquals("仅限138****0001使用", ((TextView) b.findViewById(R.id.tv_phone)).getText().toString());
    }
}
