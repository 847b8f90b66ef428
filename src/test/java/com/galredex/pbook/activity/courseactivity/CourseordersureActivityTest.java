package com.galredex.pbook.activity.courseactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.started;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.user.HttpRequestHelper;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.myactivity.AddresschangeActivity;
import com.galredex.pbook.bean.course.Courepackage;
import com.galredex.pbook.bean.activity.yhq.UseYhqItemBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Confirming a course order creates it on the server, unpaid, priced from package, promo code and scholarship. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CourseordersureActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    /** Opens it as CoursePurchasePresenter does, with a package posted ("1") or not ("0"); waits until its button takes clicks. */
    private static CourseordersureActivity open(String deliveryStatus) {
        Courepackage pack = new Gson().fromJson("{\"package_id\":\"101\",\"package_name\":\"Book\",\"package_price\":\"9900\","
                + "\"package_listprice\":\"9900\",\"package_delivery_status\":\"" + deliveryStatus + "\"}", Courepackage.class);
        Intent i = new Intent().putExtra("courseid", "001001").putExtra("coursename", "Phonics One").putExtra("feetype", "1")
                .putExtra("packageinfo", pack).putExtra("showlesson", "0");
        CourseordersureActivity a = Robolectric.buildActivity(CourseordersureActivity.class, i).setup().get();
        // Its button takes a click once a second has passed since start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return a;
    }

    @Test
    public void orderIsCreatedUnpaid() throws Exception {
        HomeTestSupport.logIn("10001");
        CourseordersureActivity a = open("0");
        // The promo code is checked with the server (its reply ends in the error branch, so the screen
        // is given the code as its valid answer would give it); the scholarship is used.
        a.setDescription("PB2024A");
        assertTrue(waitFor(() -> asked("couponcode/isvalidforcourse.json", "coupon_code_str", "PB2024A", "product_detail_id", "001001")));
        a.couponCode = "PB2024A";
        a.couponController.scholarshipUsed = true;
        a.findViewById(R.id.submit_button).performClick();
        assertTrue(waitFor(() -> server.store().find("orders", "customer_id", "10001") != null));
        JsonObject order = server.store().find("orders", "customer_id", "10001");
        assertEquals("001001", order.get("course_id").getAsString());
        assertEquals("101", order.get("package_id").getAsString());
        assertEquals("0", order.get("order_status").getAsString());
        // The package's 99.00 less the code's 20.00 and Lily's 5.00 scholarship; the code is used once.
        assertEquals("2000", order.get("coupon_code_discount").getAsString());
        assertEquals("500", order.get("scholarship_payfee").getAsString());
        assertEquals("7400", order.get("pay_value").getAsString());
        assertEquals("1", server.store().find("coupon_codes", "coupon_code_str", "PB2024A").get("coupon_code_count").getAsString());
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /** A coupon chosen and then put back in the selector (no coupon) is not sent: the order is at the package's full price. */
    @Test
    public void couponPutBackIsNotSent() throws Exception {
        String id = server.store().createUser("13800000077", null).get("customer_id").getAsString();
        HomeTestSupport.logIn(id);
        CourseordersureActivity a = open("0");
        // The selector hands back a coupon, then, opened again, no coupon.
        UseYhqItemBean coupon = new Gson().fromJson("{\"coupon_code_id\":\"y1\",\"coupon_code_str\":\"PB2024A\",\"coupon_code_discount\":\"2000\"}", UseYhqItemBean.class);
        a.onActivityResult(24, 24, new Intent().putExtra("Type_Selector_Rlt_Item", coupon));
        a.onActivityResult(24, 24, new Intent().putExtra("Type_Selector_Rlt_NONE", "Type_Selector_Rlt_NONE"));
        HttpRequestHelper.lastRequestTimes.clear();
        a.findViewById(R.id.submit_button).performClick();
        assertTrue(waitFor(() -> asked("course/courseorder.json", "customer_id", id)));
        assertTrue(waitFor(() -> server.store().find("orders", "customer_id", id) != null));
        JsonObject order = server.store().find("orders", "customer_id", id);
        assertEquals("0", order.get("coupon_code_discount").getAsString());
        assertEquals("9900", order.get("pay_value").getAsString());
    }

    /** A package the course doesn't have is refused: no order is made. */
    @Test
    public void unknownPackageIsRefused() throws Exception {
        HomeTestSupport.logIn("10002");
        Courepackage unknown = new Gson().fromJson("{\"package_id\":\"k7\",\"package_name\":\"Box\",\"package_price\":\"100\",\"package_delivery_status\":\"0\"}", Courepackage.class);
        Intent i = new Intent().putExtra("courseid", "001001").putExtra("coursename", "Phonics One").putExtra("feetype", "1")
                .putExtra("packageinfo", unknown).putExtra("showlesson", "0");
        CourseordersureActivity a = Robolectric.buildActivity(CourseordersureActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // (performClick as this class's other tests: at a phone's size the generated layout leaves the button no room;
        // the app drops an order sent within 1.1 s of the last one, which an earlier test may have sent.)
        HttpRequestHelper.lastRequestTimes.clear();
        a.findViewById(R.id.submit_button).performClick();
        assertTrue(waitFor(() -> asked("course/courseorder.json", "customer_id", "10002", "package_id", "k7")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.store().where("orders", o -> "10002".equals(o.get("customer_id").getAsString())).isEmpty());
    }

    /** A posted package shows the saved address (Lily's); a tap on it opens the address screen to change it. */
    @Test
    public void savedAddressOpensAddressScreen() throws Exception {
        HomeTestSupport.logIn("10001");
        CourseordersureActivity a = open("1");
        android.view.View address = a.findViewById(R.id.address_layout);
        assertTrue(HomeTestSupport.shows(address, "13800000001") && HomeTestSupport.shows(address, "1 Garden Road"));
        HomeTestSupport.tap(address);
        assertTrue(started(a, AddresschangeActivity.class));
    }

    /** A posted package needs a delivery address: without one the address screen opens and no order is made. */
    @Test
    public void postedPackageAsksForAddress() throws Exception {
        HomeTestSupport.logIn("10002");
        CourseordersureActivity a = open("1");
        a.findViewById(R.id.submit_button).performClick();
        assertTrue(started(a, AddresschangeActivity.class));
        assertTrue(server.store().where("orders", o -> "10002".equals(o.get("customer_id").getAsString())).isEmpty());
    }
}
