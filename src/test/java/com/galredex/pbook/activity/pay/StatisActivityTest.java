/*
 * Follows analytics events to StatisActivity. AppConfig.sendEventStatis and
 * GXTConstant.eventStatisEnd start it with the event under "statis-info", after tagging the
 * event's "userinfo" attribute. That tag starts with the user's phone, or "visitor", and carries
 * the device model once StartActivity has run. Given no target class, StatisActivity finishes and
 * starts nothing; given "statis-classname", it starts that class with the caller's extras and then
 * finishes. The test server is started for the class because the phone check reads the stored
 * user.
 */
package com.galredex.pbook.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.login.GXTConstant;
import com.galredex.pbook.activity.pay.bean.Info4EventStatis;
import com.galredex.pbook.startWith.StartActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.config.AppConfig;

/** An analytics event (also a page's end, with the device the start recorded) goes through the statistics trampoline, which then closes or forwards. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StatisActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void eventIsTaggedWithUserAndTrampolineCloses() {
        HomeTestSupport.logIn("10001");
        // A plain activity is enough as the sender; its shadow records the intent it starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Info4EventStatis event = new Info4EventStatis();
        event.eventId = "register_done";
        AppConfig.sendEventStatis(from, event);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(StatisActivity.class.getName(), i.getComponent().getClassName());
        Info4EventStatis sent = (Info4EventStatis) i.getSerializableExtra("statis-info");
        String phone = HomeTestSupport.server.store().userById("10001").get("customer_phone").getAsString();
        // The tag begins with the stored phone followed by " : ", so the phone is compared as a
        // prefix.
        assertTrue(sent.attributes.get("userinfo").startsWith(phone + " : "));

        StatisActivity s = Robolectric.buildActivity(StatisActivity.class, i).setup().get();
        // With no "statis-classname" extra, setup finishes the trampoline and starts nothing.
        assertTrue(s.isFinishing());
        assertNull(shadowOf(s).getNextStartedActivity());

        // Once the start has built the device info, a page's end event is sent with the device in it.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // StartActivity is built first so that the device information exists when the end event is
        // tagged.
        GXTConstant.eventStatisEnd(start, event);
        Intent end = shadowOf(start).getNextStartedActivity();
        // eventStatisEnd marks the intent as a page end through "statis-ispageend", which defaults
        // to false when the extra is absent.
        assertTrue(end.getBooleanExtra("statis-ispageend", false));
        // The model sits between two " : " separators, so it is searched with both around it.
        assertTrue(((Info4EventStatis) end.getSerializableExtra("statis-info")).attributes.get("userinfo").contains(" : " + Build.MODEL + " : "));
    }

    /** A visitor's event, sent before the start has recorded the device, still goes to the trampoline. */
    @Test
    public void visitorEventWithoutDeviceIsSent() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Info4EventStatis event = new Info4EventStatis();
        event.eventId = "register_start";
        AppConfig.sendEventStatis(from, event);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(StatisActivity.class.getName(), i.getComponent().getClassName());
        // Without a login, the tag starts with "visitor : " and the event is still sent.
        assertTrue(((Info4EventStatis) i.getSerializableExtra("statis-info")).attributes.get("userinfo").startsWith("visitor : "));
    }

    /** A page-view event forwards to its target page with the caller's extras. */
    @Test
    public void forwardsToTargetPage() {
        Bundle b = new Bundle();
        b.putString("courseid", "001001");
        b.putBoolean("statis-ispageend", false);
        // The target is put in as a serialized Class object, and "statis-ispageend" false marks a
        // page view, not a page end.
        b.putSerializable("statis-classname", PayResultTarget.class);
        b.putSerializable("statis-info", new Info4EventStatis());
        StatisActivity s = Robolectric.buildActivity(StatisActivity.class, new Intent().putExtras(b)).setup().get();
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(PayResultTarget.class.getName(), next.getComponent().getClassName());
        // The caller's own extra "courseid" arrives unchanged on the forwarded intent.
        assertEquals("001001", next.getStringExtra("courseid"));
        assertTrue(s.isFinishing());
    }

    /** Any screen will do as the target. */
    public static class PayResultTarget extends Activity {
    }
}
