package com.galredex.pbook.activity.courseactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pbook.server.Req;

/** Paying an unpaid course order through WeChat Pay leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderPayActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    /** One request to the server replacement, as form fields. */
    static JsonObject post(String endpoint, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/app/intf/" + endpoint).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void payingLeavesOrderUnpaid() throws Exception {
        HomeTestSupport.logIn("10001");
        assertEquals("0", post("course/courseorder.json", "customer_id=10001&course_id=001001").get("rlt_data").getAsString());
        String orderId = server.store().find("orders", "customer_id", "10001").get("order_id").getAsString();
        JsonObject pay = post("servicepay/servicepay.json", "customer_id=10001&service_type=10&service_id=" + orderId).getAsJsonObject("rlt_data");
        // As CourseOrderHandler opens it after servicepay.
        Intent i = new Intent().putExtra("payid", pay.get("pay_id").getAsString()).putExtra("payname", "Phonics One")
                .putExtra("payvalue", pay.get("pay_value").getAsString()).putExtra("courseid", "001001").putExtra("intentype", "coursepay");
        OrderPayActivity a = Robolectric.buildActivity(OrderPayActivity.class, i).setup().get();
        assertTrue(shows(a.getWindow().getDecorView(), "99.0 元"));
        // Its buttons take a click once a second has passed since start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("微信支付", ((TextView) a.findViewById(R.id.word_radio_wxpay)).getText().toString());
        assertEquals("支付宝", ((TextView) a.findViewById(R.id.word_radio_ali)).getText().toString());
        HomeTestSupport.tap(a.findViewById(R.id.radio_wxpay));
        a.findViewById(R.id.btn_sure).performClick();
        // The prepay for WeChat Pay reaches the server; WeChat Pay is an outside service, so it is
        // refused and the order and its payment stay unpaid.
        assertTrue(waitFor(() -> !server.store().served("pay/prepay.json").isEmpty()));
        Req prepay = server.store().served("pay/prepay.json").get(0);
        assertEquals(pay.get("pay_id").getAsString(), prepay.str("pay_id"));
        assertEquals("2", prepay.str("pay_channel"));
        assertEquals("0", server.store().find("orders", "order_id", orderId).get("order_status").getAsString());
        assertEquals("0", server.store().find("payments", "service_id", orderId).get("pay_status").getAsString());
        // Leaving asks the server for the order's state.
        a.findViewById(R.id.header_left).performClick();
        assertTrue(waitFor(() -> !server.store().served("course/qrycourseorder.json").isEmpty()));
        assertEquals("001001", server.store().served("course/qrycourseorder.json").get(0).str("course_id"));
        // For an unpaid order that query opens the wait screen (OrderPayPresenter's extras). Its own order
        // query ends in the error branch (hidden reply keys), so the screen is given the order id as its
        // answer would give it. Its cancel button says 取消订单, asks, and on 确定 the server cancels the order.
        CourseorderwaitActivity w = Robolectric.buildActivity(CourseorderwaitActivity.class, new Intent()
                .putExtra("courseid", "001001").putExtra("coursename", "Phonics One")).setup().get();
        w.orderId = orderId;
        // An order without coupon or scholarship hides their rows with their amounts.
        w.packagePrice = "3000";
        w.refreshPrices();
        assertTrue(!w.binding.tvCoupon.isShown() && !w.binding.tvScholarship.isShown() && w.binding.tvPayAmount.isShown());
        assertEquals("取消订单", w.binding.btnCancelOrder.getText().toString());
        HomeTestSupport.tap(w.binding.btnCancelOrder);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您确定要取消订单么?"));
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(waitFor(() -> "-1".equals(server.store().find("orders", "order_id", orderId).get("order_status").getAsString())));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /** On a phone set to a language that writes decimals with a comma, the pay screen opens with the amount. */
    @Test
    public void commaLocaleShowsPayValue() {
        HomeTestSupport.logIn("10001");
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Intent i = new Intent().putExtra("payid", "p1").putExtra("payname", "Phonics One").putExtra("payvalue", "9900")
                    .putExtra("courseid", "001001").putExtra("intentype", "coursepay");
            OrderPayActivity a = Robolectric.buildActivity(OrderPayActivity.class, i).setup().get();
            assertTrue(shows(a.getWindow().getDecorView(), "99.0 元"));
        } finally {
            Locale.setDefault(before);
        }
    }

    /** Clicks the text view under v that shows text. */
    public static boolean click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** A plan's order (as PurchasePlanConfirmationActivity makes it) is paid at the plan's price, which is in fen. */
    @Test
    public void planOrderPaysPlanPrice() throws Exception {
        post("org/user/classorder.json", "customer_id=10001&class_id=c3");
        String orderId = server.store().find("class_members", "class_id", "c3").get("order_id").getAsString();
        JsonObject pay = post("servicepay/servicepay.json", "customer_id=10001&service_type=11&service_id=" + orderId).getAsJsonObject("rlt_data");
        assertEquals("1990", pay.get("pay_value").getAsString());
    }

    /** The back key on a special column's payment asks the server for that order's state, as the header's back does. */
    @Test
    public void backKeyAsksSpecolOrder() throws Exception {
        HomeTestSupport.logIn("10001");
        // As SpecolOrderNetDoer opens it.
        Intent i = new Intent().putExtra("payid", "pay1").putExtra("payname", "Sesame").putExtra("specialid", "sp1")
                .putExtra("payvalue", "500").putExtra("intentype", "coursepay");
        OrderPayActivity a = Robolectric.buildActivity(OrderPayActivity.class, i).setup().get();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(waitFor(() -> HomeTestSupport.asked("specol/qryspecolorder.json", "specol_id", "sp1")));
    }

    /** Without a pay channel chosen, confirming only asks for one: nothing is sent. */
    @Test
    public void confirmNeedsPayChannel() throws Exception {
        HomeTestSupport.logIn("10001");
        Intent i = new Intent().putExtra("payid", "pay1").putExtra("payvalue", "9900").putExtra("courseid", "001001");
        OrderPayActivity a = Robolectric.buildActivity(OrderPayActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int sent = server.store().served("pay/prepay.json").size();
        a.findViewById(R.id.btn_sure).performClick();
        assertEquals("您还没有选择支付方式哦~", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(sent, server.store().served("pay/prepay.json").size());
    }
}
