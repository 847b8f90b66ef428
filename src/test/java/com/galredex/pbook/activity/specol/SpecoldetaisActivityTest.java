package com.galredex.pbook.activity.specol;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.started;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.OrderPayActivityTest;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.myactivity.AddresschangeActivity;
import com.galredex.pbook.activity.specol.ordersure.SpecolordersureActivity;
import com.galredex.pbook.activity.specol.specolwebdesc.SpecoldetailsWebDescActivity;
import com.galredex.pbook.activity.specol.specoldetails.SpecolTabAcitivity;
import com.galredex.pbook.activity.specol.waitpay.SpecolorderwaitActivity;
import com.galredex.pbook.bean.classmanage.ServicePayResultBean;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.user.GxtCacheHelper;

/**
 * A special column is entered and its detail asked for; buying it leaves an unpaid order.
 * The app's reply helpers read blank reply keys (hidden strings), so answers end in their error
 * branches: the checks are on what reaches the server and on the error branch the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SpecoldetaisActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    private static List<JsonObject> orders(String customerId) {
        return server.store().where("specol_orders", o -> customerId.equals(o.get("customer_id").getAsString()));
    }

    @Test
    public void enterThenBuyLeavesOrderUnpaid() throws Exception {
        // Not logged in: the column's detail page opens at once and asks for the detail.
        GxtCacheHelper.clearMember();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new SpecolOrderEnterDoer(host).enterCourse("sp1", "Bedtime stories column");
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(SpecoldetaisActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("sp1", detail.getStringExtra("courseid"));
        SpecoldetaisActivity a = Robolectric.buildActivity(SpecoldetaisActivity.class, detail).setup().get();
        assertTrue(waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast())));
        // Its back button (SpecolShareDoer finishes the page) says so.
        assertTrue(HomeTestSupport.shows(a.binding.titleBar.getRoot(), "返回"));
        // Its discuss and share are reached on the phone (back too, below).
        HomeTestSupport.tap(a.getDiscussButton());
        HomeTestSupport.tap(a.getShareButton());
        // Its trial and description say so; the course page's buy bar is not shown on it.
        assertEquals("试读", a.getPayButton().getText().toString());
        assertFalse(a.binding.buyBar.getRoot().isShown());
        assertEquals("查看详情", a.getBuyButton().getText().toString());
        // Its description opens the column's web description page.
        HomeTestSupport.tap(a.getBuyButton());
        SpecoldetailsWebDescActivity web = Robolectric.buildActivity(SpecoldetailsWebDescActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        // Its own title bar says 返回; the course description page's is not shown on it.
        assertTrue(HomeTestSupport.shows(web.binding.c.getRoot(), "返回"));
        assertFalse(web.binding.titleBar.getRoot().isShown());
        HomeTestSupport.tap(a.getBackButton());
        assertTrue(a.isFinishing());

        // Logged in, the order page that the buy button opens (SpecolBuyDoer's extras) submits the order.
        HomeTestSupport.logIn("10002");
        Intent sure = new Intent(a, SpecolordersureActivity.class).putExtra("courseid", "sp1")
                .putExtra("coursename", "Bedtime stories column").putExtra("feetype", "1").putExtra("packageinfo", "0")
                .putExtra("specol_list_price", "2990").putExtra("specol_price", "1990");
        SpecolordersureActivity s = Robolectric.buildActivity(SpecolordersureActivity.class, sure).setup().get();
        s.binding.submitButton.performClick();
        assertTrue(waitFor(() -> orders("10002").size() == 1));
        assertEquals("0", orders("10002").get(0).get("order_status").getAsString());
        assertEquals("1990", orders("10002").get(0).get("order_price").getAsString());
        // A column posted as a package needs an address: Tom has saved none, so its box says 地址修改 and opens the address screen.
        SpecolordersureActivity p = Robolectric.buildActivity(SpecolordersureActivity.class, new Intent(sure).putExtra("packageinfo", "1")).setup().get();
        HomeTestSupport.tap(p.binding.newAddressLayout);
        assertTrue(HomeTestSupport.shows(p.binding.newAddressLayout, "地址修改") && started(p, AddresschangeActivity.class));

        // An unpaid order opens the wait screen (SpecolOrderEnterDoer's extras). Its own order query ends in
        // the error branch (hidden reply keys), so the screen is given the order id as its answer would give
        // it. Its cancel button says 取消订单, asks, and on 确定 the server cancels the order.
        String orderId = orders("10002").get(0).get("order_id").getAsString();
        SpecolorderwaitActivity w = Robolectric.buildActivity(SpecolorderwaitActivity.class, new Intent()
                .putExtra("courseid", "sp1").putExtra("coursename", "Bedtime stories column")).setup().get();
        Field id = SpecolorderwaitActivity.class.getDeclaredField("orderId");
        id.setAccessible(true);
        id.set(w, orderId);
        TextView cancel = w.findViewById(R.id.btn_cancel_order);
        assertEquals("取消订单", cancel.getText().toString());
        HomeTestSupport.tap(cancel);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(HomeTestSupport.shows(dialog, "您确定要取消订单么?"));
        assertTrue(OrderPayActivityTest.click(dialog, "确定"));
        assertTrue(waitFor(() -> "-1".equals(orders("10002").get(0).get("order_status").getAsString())));
        assertTrue(asked("specol/cancleorder.json", "specol_id", "sp1", "order_id", orderId));
    }

    /** A paper row used again after a paper without list picture shows the next paper's picture, as a new row does. */
    @Test
    public void aRowUsedAgainShowsTheListPicture() throws Exception {
        HomeTestSupport.logIn("10001");
        SpecolTabAcitivity tabs = Robolectric.buildActivity(SpecolTabAcitivity.class, new Intent().putExtra("SPECOL_ID", "sp1")
                .putExtra("SPECOL_NAME", "Bedtime stories column")).setup().get();
        com.galredex.pbook.bean.activity.specol.GetspetypelistItemBean item = new com.galredex.pbook.bean.activity.specol.GetspetypelistItemBean();
        item.specolid = "sp1";
        com.galredex.pbook.activity.specol.specoldetails.SpecolTabLazyFragment page = (com.galredex.pbook.activity.specol.specoldetails.SpecolTabLazyFragment)
                com.galredex.pbook.activity.specol.specoldetails.SpecolTabLazyFragment.newInstance(0, item);
        tabs.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        com.galredex.pbook.bean.data.NewspaperListBean plain = gson.fromJson("{paper_title:'Moon'}", com.galredex.pbook.bean.data.NewspaperListBean.class);
        com.galredex.pbook.bean.data.NewspaperListBean pictured = gson.fromJson("{paper_title:'Sun',paper_specol_list_pic:'"
                + server.baseUrl() + "/pic/files/cover.png'}", com.galredex.pbook.bean.data.NewspaperListBean.class);
        app.adapter.viewholder.CommonViewHolder used = new app.adapter.viewholder.CommonViewHolder(tabs, new android.widget.FrameLayout(tabs), R.layout.item_specolpaper, 0);
        app.adapter.viewholder.CommonViewHolder fresh = new app.adapter.viewholder.CommonViewHolder(tabs, new android.widget.FrameLayout(tabs), R.layout.item_specolpaper, 1);
        page.setAdapterConvert(used, plain, "/readingpaper/paperlist.json");
        page.setAdapterConvert(used, pictured, "/readingpaper/paperlist.json");
        page.setAdapterConvert(fresh, pictured, "/readingpaper/paperlist.json");
        assertEquals(View.VISIBLE, used.getView(R.id.descimg).getVisibility());
        assertEquals(((TextView) fresh.getView(R.id.desctitle)).getMaxWidth(), ((TextView) used.getView(R.id.desctitle)).getMaxWidth());
        assertEquals(((TextView) fresh.getView(R.id.desctitle2)).getMaxWidth(), ((TextView) used.getView(R.id.desctitle2)).getMaxWidth());
    }

    /** A column bought with a promo code is priced less its discount; its tab page asks for its paper types. */
    @Test
    public void promoCodeLowersThePrice() throws Exception {
        HomeTestSupport.logIn("10001");
        Intent sure = new Intent().putExtra("courseid", "sp1").putExtra("coursename", "Bedtime stories column").putExtra("feetype", "1")
                .putExtra("packageinfo", "0").putExtra("specol_list_price", "2990").putExtra("specol_price", "1990");
        SpecolordersureActivity s = Robolectric.buildActivity(SpecolordersureActivity.class, sure).setup().get();
        // The code is checked with the server (its reply ends in the error branch, so the screen is
        // given the code as its valid answer would give it).
        s.verifyCouponCode("SP2024");
        assertTrue(waitFor(() -> asked("couponcode/isvalidforspecol.json", "coupon_code_str", "SP2024", "product_detail_id", "sp1")));
        s.couponCode = "SP2024";
        // Its button takes a click once a second has passed since start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        s.binding.submitButton.performClick();
        assertTrue(waitFor(() -> orders("10001").size() == 1));
        JsonObject order = orders("10001").get(0);
        assertEquals("1490", order.get("pay_value").getAsString());
        // Its payment is for that price (the order stays unpaid).
        assertEquals("1490", StepTestSupport.reply(ServicePayResultBean.class, "servicepay/servicepay.json", "customer_id", "10001",
                "service_type", "21", "service_id", order.get("order_id").getAsString()).getRlt_data().getPay_value());
        // A coupon's message hides with its row when the user then picks no coupon.
        s.showCouponDiscount(500);
        s.onActivityResult(24, 24, new Intent().putExtra("Type_Selector_Rlt_NONE", true));
        assertFalse(s.binding.couponMessageText.isShown());
        // Posted as a package, the column shows Lily's saved address in its box, whose tap opens the address screen.
        SpecolordersureActivity p = Robolectric.buildActivity(SpecolordersureActivity.class, new Intent(sure).putExtra("packageinfo", "1")).setup().get();
        HomeTestSupport.tap(p.binding.selectedAddressLayout);
        assertTrue(HomeTestSupport.shows(p.binding.selectedAddressLayout, "1 Garden Road") && HomeTestSupport.shows(p.binding.selectedAddressLayout, "13800000001")
                && started(p, AddresschangeActivity.class));

        Robolectric.buildActivity(SpecolTabAcitivity.class, new Intent().putExtra("SPECOL_ID", "sp1").putExtra("SPECOL_NAME", "Bedtime stories column")).setup();
        assertTrue(waitFor(() -> asked("specol/getspetypelist.json", "specol_id", "sp1")));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }
}
