package com.galredex.pbook.activity.myactivity.mydeliveryinquiry;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Job 50: the delivery list asks for the user's shipped orders, page 1. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeliveryListActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void asksForDeliveries() throws Exception {
        HomeTestSupport.logIn("10001");
        DeliveryListActivity a = Robolectric.buildActivity(DeliveryListActivity.class).setup().get();
        assertTrue(waitFor(() -> asked("course/getcoursedelivery.json", "customer_id", "10001", "page_id", "1")));
        // A delivery's trace, opened as the list opens it (the company without spaces).
        Intent i = new Intent().putExtra("delivery_company", "SFExpress").putExtra("delivery_no", "SF1001").putExtra("phone", "13800000001");
        Robolectric.buildActivity(ExpressDeliveryDetailActivity.class, i).setup();
        assertTrue(waitFor(() -> asked("systemutil/kdapi/qrytrace.json", "delivery_no", "SF1001", "delivery_company", "SFExpress")));
        assertTrue(HomeTestSupport.server.store().unknownEndpoints().isEmpty());
    }
}
