package com.galredex.pbook.activity.myactivity.member.memberpage;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.myactivity.member.cardcoupon.CardCouponActivity;
import com.galredex.pbook.activity.myactivity.member.memberticket.MemberTickerActivity;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 43: the member centre asks for the user's membership (buying one: MemberOpeningActivity is started by nothing);
 * its ticket and coupon benefits open their lists.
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
    public void asksForMembership() throws Exception {
        HomeTestSupport.logIn("10001");
        MemberPageActivity a = Robolectric.buildActivity(MemberPageActivity.class).setup().get();
        assertTrue(waitFor(() -> asked("user/vipinfo2.json", "customer_id", "10001")));
        assertEquals("[]", server.store().unknownEndpoints().toString());
        // A benefit of type 1 (tickets) and one of type 2 (coupons), opened as the benefit list opens them.
        MemberTickerActivity.start(a, "vb1", "199", null);
        showsList(Robolectric.buildActivity(MemberTickerActivity.class, shadowOf(a).getNextStartedActivity()).setup().get());
        CardCouponActivity.start(a, "vb1", "199", null);
        showsList(Robolectric.buildActivity(CardCouponActivity.class, shadowOf(a).getNextStartedActivity()).setup().get());
    }

    /** The list shows with its adapter under the pull-to-refresh; the back row closes the screen. */
    private static void showsList(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.ryclist1);
        assertNotNull(list.getAdapter());
        assertTrue(list.isShown() && list.getParent() instanceof SwipeRefreshLayout);
        screen.findViewById(R.id.lay1).performClick();
        assertTrue(screen.isFinishing());
    }
}
