package app.presenter;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.courseactivity.Texthomework;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.TaskDetailActivity;
import com.galredex.pbook.activity.myactivity.BorrowBooksDetailActivity;
import com.galredex.pbook.activity.myactivity.BorrowBooksRecordActivity;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.startWith.StartActivity;
import com.galredex.pbook.widget.MyHorizontalScrollView;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** A push message (the push SDK is a stand-in) is routed by the app's handler, or by the splash its notification opens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PushMessageHandlerTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    private static PushMessageHandler handler(Activity a) {
        return new PushMessageHandler(new PushHost() {
            @Override public Activity getActivity() { return a; }
            @Override public boolean isFlagEnabled(String flag) { return false; }
            @Override public Context onGetContext() { return a; }
        });
    }

    /**
     * A course-book message marks the message read on the server. (Its step would open on the
     * answer, which the app's reply helper, reading blank hidden reply keys, never hands on.)
     */
    @Test
    public void bookMessageMarksRead() throws Exception {
        HomeTestSupport.logIn("10001");
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        handler(a).handleMessage("002003_001001_s1011_msg1");
        assertTrue(a.isFinishing());
        assertTrue(waitFor(() -> "1".equals(server.store().find("messages", "message_id", "msg1").get("read_status").getAsString())));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /** A lend message asks the server for the lend's details. */
    @Test
    public void lendMessageAsksForLend() throws Exception {
        HomeTestSupport.logIn("10001");
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        handler(a).handleMessage("001000_ld1");
        assertTrue(waitFor(() -> HomeTestSupport.asked("bag/lenddetails.json", "lend_id", "ld1", "customer_id", "10001")));
    }

    /**
     * Opened by a push's notification, the splash opens what the push names once the server has
     * it: a homework step's screen with the step (forwarding NEED_RESTART), or a lend's details with its books.
     */
    @Test
    public void splashOpensPushedStepAndLend() throws Exception {
        HomeTestSupport.logIn("10001");
        Intent step = splashHandsOver(new Intent().putExtra("TYPE_YOUMENG_PUSH", "002003_001001_s1021_msg2")
                .putExtra("NEED_RESTART", "NEED_RESTART"));
        assertEquals(Texthomework.class.getName(), step.getComponent().getClassName());
        assertEquals("s1021", ((Stepinfo) step.getSerializableExtra("stepinfo")).getStep_id());
        assertEquals("NEED_RESTART", step.getStringExtra("NEED_RESTART"));
        assertTrue(HomeTestSupport.asked("course/stepcomplete.json", "step_id", "s1021", "customer_id", "10001"));

        Intent lend = splashHandsOver(new Intent().putExtra("TYPE_YOUMENG_PUSH", "001000_ld1"));
        assertEquals(BorrowBooksDetailActivity.class.getName(), lend.getComponent().getClassName());
        assertEquals("Bag of farm stories", ((LibraryInformation) lend.getSerializableExtra("orderDetail")).getBaginfo_name());
        // The lend's details open with its status and the last day to fetch the bag.
        BorrowBooksDetailActivity details = Robolectric.buildActivity(BorrowBooksDetailActivity.class, lend).setup().get();
        assertTrue(waitFor(() -> "到达中转站".equals(((TextView) details.findViewById(R.id.borrow_bookstatus)).getText().toString())));
        assertTrue(((TextView) details.findViewById(R.id.lend_desc)).getText().toString().contains("03月25日"));
        // The bag's books show with their titles; the pickup number and each book's picture and title
        // can be reached on both phones (tap lays the screen out at each), the title below the picture.
        MyHorizontalScrollView books = details.findViewById(R.id.id_horizontalScrollView);
        assertTrue(HomeTestSupport.texts(books).containsAll(List.of("Farm friends", "The red hen")));
        assertEquals("A-17", ((TextView) details.findViewById(R.id.site_booknum)).getText().toString());
        HomeTestSupport.tap(details.findViewById(R.id.site_booknum));
        for (int i = 0; i < books.container.getChildCount(); i++) {
            View book = books.container.getChildAt(i);
            HomeTestSupport.tap(book.findViewById(R.id.id_index_gallery_item_image));
            HomeTestSupport.tap(book.findViewById(R.id.id_index_gallery_item_text));
            assertTrue(book.findViewById(R.id.id_index_gallery_item_text).getBottom() <= book.getHeight());
        }
        // 确认收书: the user has fetched the bag, which is now being read; the lends list opens.
        assertEquals("确认收书", ((TextView) details.findViewById(R.id.button_confirm)).getText().toString());
        HomeTestSupport.tap(details.findViewById(R.id.button_confirm));
        assertTrue(waitFor(() -> HomeTestSupport.started(details, BorrowBooksRecordActivity.class)));
        assertTrue(HomeTestSupport.asked("bag/lendsign.json", "lend_id", "ld1", "customer_id", "10001"));
        assertEquals("3", server.store().find("lends", "lend_id", "ld1").get("lend_status").getAsString());
        // Opened again, the lend is being read and its delay button asks for the user's delay coupons (none).
        BorrowBooksDetailActivity reading = Robolectric.buildActivity(BorrowBooksDetailActivity.class, lend).setup().get();
        assertTrue(waitFor(() -> HomeTestSupport.asked("user/delaycoupon.json", "customer_id", "10001")));
        assertEquals("正在阅读", ((TextView) reading.findViewById(R.id.borrow_bookstatus)).getText().toString());
        assertEquals("申请延期", ((TextView) reading.findViewById(R.id.button_delay)).getText().toString());
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    private static Intent splashHandsOver(Intent launch) throws Exception {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
        assertTrue(splash.isFinishing());
        return next[0];
    }

    /** A class task message opens the task with the class and task ids of the message. */
    @Test
    public void taskMessageOpensTask() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        handler(a).handleMessage("600001_c1_t9");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("c1", i.getStringExtra("classId"));
        assertEquals("t9", i.getStringExtra("taskId"));
    }
}
