package com.galredex.pbook.activity.myactivity.member.memberpage;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static com.galredex.pbook.activity.myactivity.MyNewMySettingActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.myactivity.member.cardcoupon.CardCouponActivity;
import com.galredex.pbook.activity.myactivity.member.memberticket.MemberTickerActivity;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.google.gson.JsonObject;

import app.user.ImageUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The member centre asks for the user's membership (buying one: MemberOpeningActivity is started by nothing);
 * a benefit's tickets list its goods, a member claims one, and the benefit's coupons show the claim.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MemberPageActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void memberClaimsATicket() throws Exception {
        // 10001 is a paying member, as a bought membership leaves the user and the order.
        server.store().userById("10001").addProperty("customer_status", "2");
        JsonObject vip = new JsonObject();
        vip.addProperty("order_id", "vo-test-1");
        vip.addProperty("customer_id", "10001");
        vip.addProperty("order_status", "1");
        server.store().insert("vip_orders", vip);
        HomeTestSupport.logIn("10001");
        MemberPageActivity a = Robolectric.buildActivity(MemberPageActivity.class).setup().get();
        assertTrue(waitFor(() -> asked("user/vipinfo2.json", "customer_id", "10001")));

        // The tickets of benefit vb1 (type 1), opened as the benefit list opens them: its two goods and the note row
        // (the first two rows on the screen).
        MemberTickerActivity.start(a, "vb1", "199", null);
        MemberTickerActivity tickets = Robolectric.buildActivity(MemberTickerActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView rows = tickets.findViewById(R.id.ryclist1);
        assertTrue(waitFor(() -> tickets.adapter.getItemCount() == 3 && rows.getChildCount() >= 2));
        assertEquals("Guess How Much I Love You", text(rows.getChildAt(0), R.id.ticket_name));
        assertEquals("The Very Quiet Cricket", text(rows.getChildAt(1), R.id.ticket_name));
        assertEquals("立即领取", text(rows.getChildAt(0), R.id.txt_getticket));
        // The note row at the end shows neither a ticket nor its claim button.
        rows.scrollToPosition(2);
        assertTrue(waitFor(() -> rows.findViewHolderForAdapterPosition(2) != null));
        View note = rows.findViewHolderForAdapterPosition(2).itemView;
        assertFalse(note.findViewById(R.id.btn_getticket).isShown());
        assertFalse(note.findViewById(R.id.ticket_name).isShown());
        rows.getChildAt(0).findViewById(R.id.btn_getticket).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.confirm)).performClick();
        assertTrue(waitFor(() -> server.store().find("vip_goods_orders", "goods_id", "vg1") != null));
        assertEquals("10001", server.store().find("vip_goods_orders", "goods_id", "vg1").get("customer_id").getAsString());
        // The list reloads with the claim.
        assertTrue(waitFor(() -> tickets.adapter.getItemCount() == 3 && "已领取".equals(text(rows.getChildAt(0), R.id.txt_getticket))));

        // The coupons (type 2) of the same benefit show the claimed good and the one left.
        CardCouponActivity.start(a, "vb1", "199", null);
        CardCouponActivity coupons = Robolectric.buildActivity(CardCouponActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView couponRows = coupons.findViewById(R.id.ryclist1);
        assertTrue(waitFor(() -> coupons.adapter.getItemCount() == 3 && couponRows.getChildCount() >= 2));
        assertEquals("Guess How Much I Love You", text(couponRows.getChildAt(0), R.id.tv_coupon_name));
        assertEquals("已领取", text(couponRows.getChildAt(0), R.id.tv_btn));
        assertEquals("领取", text(couponRows.getChildAt(1), R.id.tv_btn));
        assertEquals("[]", server.store().unknownEndpoints().toString());
        // The member page's back row says 返回 and leaves the page.
        assertEquals("返回", ((TextView) a.findViewById(R.id.lay1)).getText().toString());
        HomeTestSupport.tap(a.findViewById(R.id.lay1));
        assertTrue(a.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void defaultAvatarDecodesFromItsResource() {
        // The share screen decodes this picture for the avatar of a user with no photo.
        assertNotNull(ImageUtils.decodeResource(RuntimeEnvironment.getApplication(), R.drawable.msg_head_default));
    }

    @Test
    public void couponRowsStayShownWhileTheListReloads() throws Exception {
        HomeTestSupport.logIn("10001");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CardCouponActivity.class);
        i.putExtra("benifitId", "vb1");
        i.putExtra("vipPrice", "199");
        CardCouponActivity coupons = Robolectric.buildActivity(CardCouponActivity.class, i).setup().get();
        assertTrue(waitFor(() -> coupons.adapter.getItemCount() == 3));
        int asks = server.store().served("vip/getbenifitsgoods2.json").size();
        // Pulled down, the rows stay as they are until the reply replaces them.
        coupons.onRefresh();
        assertEquals(3, coupons.adapter.getItemCount());
        assertTrue(waitFor(() -> server.store().served("vip/getbenifitsgoods2.json").size() > asks && coupons.adapter.getItemCount() == 3));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
