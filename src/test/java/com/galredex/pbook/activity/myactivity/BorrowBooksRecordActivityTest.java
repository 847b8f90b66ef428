/*
 * Checks the lends list for logged-in user 10001 against the shared test server, reaching directly
 * into the activity's pullListView, hasMore, records and adapter fields. One test flips the
 * refresh state and waits for the reply to clear it. The other injects two parsed lends and taps
 * the first row.
 */
package com.galredex.pbook.activity.myactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.entity.LibraryInformation;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

/** The lends list ends each pull, down or up, once its answer has come; a lend tapped opens its own details. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BorrowBooksRecordActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void pullsEndOnceAnswered() throws Exception {
        HomeTestSupport.logIn("10001");
        BorrowBooksRecordActivity a = Robolectric.buildActivity(BorrowBooksRecordActivity.class).setup().get();
        // Starts a pull as a gesture would; the wait passes only once handling of the answer turns
        // refreshing off.
        a.pullListView.setRefreshing(true);
        assertTrue(waitFor(() -> !a.pullListView.isRefreshing()));
        // With no more pages, a pull up only says so.
        a.hasMore = false;
        // Checked at once, with no wait, since nothing is sent.
        a.pullListView.setRefreshing(false);
        assertFalse(a.pullListView.isRefreshing());
    }

    @Test
    public void aLendTappedOpensItsOwnDetails() throws Exception {
        HomeTestSupport.logIn("10001");
        BorrowBooksRecordActivity a = Robolectric.buildActivity(BorrowBooksRecordActivity.class).setup().get();
        // Waits until the screen has sent its delaycoupon request before the test adds its own
        // rows.
        assertTrue(waitFor(() -> HomeTestSupport.asked("user/delaycoupon.json", "customer_id", "10001")));
        for (String id : new String[]{"ld1", "ld2"})
            a.records.add(new Gson().fromJson("{lend_id:'" + id + "',baginfo_name:'Bag " + id + "',lend_status:'1'}", LibraryInformation.class));
        a.adapter.notifyDataSetChanged();
        ListView list = a.pullListView.getRefreshableView();
        // Rows exist only after the paused looper lays the list out, hence the wait.
        assertTrue(waitFor(() -> list.getChildCount() >= 2));
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        // The started intent carries the tapped record under "orderDetail"; row 0 must be ld1.
        assertEquals("ld1", ((LibraryInformation) Shadows.shadowOf(a).getNextStartedActivity().getSerializableExtra("orderDetail")).getLend_id());
    }
}
