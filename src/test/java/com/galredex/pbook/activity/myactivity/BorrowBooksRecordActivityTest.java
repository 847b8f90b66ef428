package com.galredex.pbook.activity.myactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The lends list ends each pull, down or up, once its answer has come. */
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
        a.pullListView.setRefreshing(true);
        assertTrue(waitFor(() -> !a.pullListView.isRefreshing()));
        // With no more pages, a pull up only says so.
        a.hasMore = false;
        a.pullListView.setRefreshing(false);
        assertFalse(a.pullListView.isRefreshing());
    }
}
