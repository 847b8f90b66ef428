package app.presenter;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.TaskDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Job 84: a push message (the push SDK is a stand-in) is routed by the app's handler. */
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
