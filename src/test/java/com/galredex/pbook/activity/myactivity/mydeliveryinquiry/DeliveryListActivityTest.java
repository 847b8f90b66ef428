/*
 * Drives the delivery list and its trace screen under Robolectric's paused looper, against the
 * test server that HomeTestSupport starts once for the class. Each test logs a customer in, seeds
 * parcels into the server's store, opens DeliveryListActivity and waits until the list request
 * reaches the server. Replies are then handed straight to the view models' onAfterNet, because the
 * app's own reply handling takes the error branch. The first test follows a row's click into
 * ExpressDeliveryDetailActivity. The second checks that a failing second page leaves the first
 * page's rows in place.
 */
package com.galredex.pbook.activity.myactivity.mydeliveryinquiry;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.myactivity.mydeliveryinquiry.viewmodel.DeliveryListViewModel;
import com.galredex.pbook.activity.myactivity.mydeliveryinquiry.viewmodel.ExpressDeliveryDetailViewModel;
import com.galredex.pbook.bean.home.homepage.StringResultBean;
import com.galredex.pbook.bean.home.mydeliveryinquiry.Ans4MydeliveryInquiry;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The delivery list asks for the user's shipped orders; a row opens its trace, found by the number as the list sends it. */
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
        // A parcel whose number was typed with a space and a comma.
        HomeTestSupport.server.store().insert("deliveries", JsonParser.parseString("{order_id:'do9',customer_id:'10001',course_id:'001001',"
                + "delivery_no:'YT 778,899',delivery_company:'YTO Express',order_date:'2024-04-02',delivery_state:'2',"
                + "traces:[{AcceptTime:'2024-04-03 10:00:00',AcceptStation:'Left Hangzhou'}]}").getAsJsonObject());
        DeliveryListActivity a = Robolectric.buildActivity(DeliveryListActivity.class).setup().get();
        // The view model's state is read only after the first request has reached the server with
        // page 1.
        assertTrue(waitFor(() -> asked("course/getcoursedelivery.json", "customer_id", "10001", "page_id", "1")));
        // The app's own reply (its reply check is blank) takes the error branch first and empties the list.
        DeliveryListViewModel list = a.getActivityScopeViewModel(DeliveryListViewModel.class);
        // A non-null message shows the app's own error reply has been handled, so the reply handed
        // in next is not followed and overwritten by it.
        assertTrue(waitFor(() -> list.getMessage().getValue() != null));
        // The list as the server answered it: the newest parcel's row opens its trace.
        list.onAfterNet("/course/getcoursedelivery.json",
                StepTestSupport.reply(Ans4MydeliveryInquiry.class, "course/getcoursedelivery.json", "customer_id", "10001", "page_id", "1"), null, null);
        RecyclerView rows = a.findViewById(R.id.rv);
        // Rows are bound only after a layout pass on the main looper, so the holder at position 0
        // is polled for rather than read at once.
        assertTrue(waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_root).performClick();
        // The click's Intent is recorded rather than launched; building the detail screen from it
        // gives that screen exactly the extras the list put on it.
        Intent i = shadowOf(a).getNextStartedActivity();
        ExpressDeliveryDetailActivity d = Robolectric.buildActivity(ExpressDeliveryDetailActivity.class, i).setup().get();
        // The stored 'YT 778,899' is expected to arrive as 'YT778899', with its space and comma
        // gone, and 'YTO Express' as 'YTOExpress'.
        assertTrue(waitFor(() -> asked("systemutil/kdapi/qrytrace.json", "delivery_no", "YT778899", "delivery_company", "YTOExpress")));
        d.getActivityScopeViewModel(ExpressDeliveryDetailViewModel.class).onAfterNet("systemutil/kdapi/qrytrace.json",
                StepTestSupport.reply(StringResultBean.class, "systemutil/kdapi/qrytrace.json", "delivery_no", "YT778899", "delivery_company", "YTOExpress"), null, null);
        // The seeded delivery_state '2' is expected to show as 在途中 once the trace reply has been
        // handed in.
        TextView state = d.findViewById(R.id.tv_delivery_state);
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals("在途中", state.getText().toString());
        ExpressDeliveryProgressAdapter traces = (ExpressDeliveryProgressAdapter) ((RecyclerView) d.findViewById(R.id.rv_delivery_progress)).getAdapter();
        assertEquals("Left Hangzhou", traces.getData().get(0).getAcceptStation());
        // An empty set means every request in the flow hit an endpoint the test server knows.
        assertTrue(HomeTestSupport.server.store().unknownEndpoints().isEmpty());
    }

    @Test
    public void laterPageFailureKeepsRows() throws Exception {
        HomeTestSupport.logIn("10002");
        // n from 10 to 20 inserts 11 parcels, one more than the 10 rows page 1 yields, so page 2
        // holds one row.
        for (int n = 10; n <= 20; n++) {
            HomeTestSupport.server.store().insert("deliveries", JsonParser.parseString("{order_id:'dq" + n + "',customer_id:'10002',course_id:'001001',"
                    + "delivery_no:'SF" + n + "',delivery_company:'SF Express',order_date:'2024-03-" + n + "',delivery_state:'2'}").getAsJsonObject());
        }
        DeliveryListActivity a = Robolectric.buildActivity(DeliveryListActivity.class).setup().get();
        DeliveryListViewModel list = a.getActivityScopeViewModel(DeliveryListViewModel.class);
        assertTrue(waitFor(() -> list.getMessage().getValue() != null));
        list.onAfterNet("/course/getcoursedelivery.json",
                StepTestSupport.reply(Ans4MydeliveryInquiry.class, "course/getcoursedelivery.json", "customer_id", "10002", "page_id", "1"), null, null);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> rows = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rv)).getAdapter();
        assertEquals(10, rows.getData().size());
        // Page 2 of 11 fails (the app's own reply takes the error branch): the 10 rows shown stay.
        int[] errors = {0};
        // LiveData hands a new observer its current value at once, which would count the first
        // page's earlier message; the counter is reset right after so only the load-more reply
        // counts.
        list.getMessage().observeForever(m -> errors[0]++);
        errors[0] = 0;
        a.onLoadMoreRequested();
        // The paused main looper runs only when idled, so the work the load-more request posted
        // needs this step before the reply can come.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        assertTrue(waitFor(() -> errors[0] > 0));
        assertTrue(asked("course/getcoursedelivery.json", "customer_id", "10002", "page_id", "2"));
        // After the failed page 2, the row count is still the 10 from page 1.
        assertEquals(10, rows.getData().size());
    }
}
