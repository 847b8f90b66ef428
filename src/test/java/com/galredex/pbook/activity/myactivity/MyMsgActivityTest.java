package com.galredex.pbook.activity.myactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.entity.UserMessage;
import com.galredex.pbook.fragment.FragmentMyUserMsg;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The message centre asks for the user's notices, then (second tab) the personal messages;
 * all of them are marked read; in edit mode all of them are selected and deleted.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyMsgActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void readPersonalMessage() throws Exception {
        HomeTestSupport.logIn("10001");
        // Three personal messages: the list takes the rest of the screen, its edit bar and 标记所有消息为已读 stay below it.
        for (String id : new String[] {"msg8", "msg9"}) {
            server.store().insert("messages", JsonParser.parseString("{message_id:'" + id + "',customer_id:'10001',message_type:'2',message_title:'Notice "
                    + id + "',message_content:'A notice.',message_date:'2024-03-09',read_status:'0'}").getAsJsonObject());
        }
        MyMsgActivity a = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        assertTrue(waitFor(() -> asked("message/usermessage.json", "customer_id", "10001", "message_type", "5,6,11,31", "page_id", "1")));
        a.findViewById(R.id.btn_usermsg).performClick();
        assertTrue(waitFor(() -> asked("message/usermessage.json", "customer_id", "10001", "message_type", "1,2", "page_id", "1")));
        // The server's own reply ends in the helper's error branch, which calls the screen back with nothing; the page is handed on.
        FragmentMyUserMsg msgs = (FragmentMyUserMsg) a.getSupportFragmentManager().findFragmentById(R.id.login_content);
        JsonObject page = StepTestSupport.reply(JsonObject.class, "message/usermessage.json", "customer_id", "10001", "message_type", "1,2", "page_id", "1");
        msgs.appendMessages(new Gson().fromJson(page.get("rlt_data"), UserMessage.class).getPushMessageBean());
        a.visibilityHandler.sendEmptyMessage(1);
        // "Mark all as read", confirmed, marks every message of the user read on the server.
        // SingleClickListener ignores a tap less than a second after the last one (the first, after time 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(HomeTestSupport.shows(a.findViewById(R.id.tv_all_read), "标记所有消息为已读"));
        HomeTestSupport.tap(a.findViewById(R.id.tv_all_read));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        MyNewMySettingActivityTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        assertTrue(waitFor(() -> server.store().where("messages", m -> "10001".equals(m.get("customer_id").getAsString())).stream()
                .allMatch(m -> "1".equals(m.get("read_status").getAsString()))));
        // 编辑, 全选, 删除 delete the three messages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeTestSupport.tap(a.findViewById(R.id.btn_editdel));
        shadowOf(Looper.getMainLooper()).idle();
        HomeTestSupport.tap(a.findViewById(R.id.alldel));
        HomeTestSupport.tap(a.findViewById(R.id.canceldel));
        assertTrue(waitFor(() -> asked("message/deletemessage.json", "customer_id", "10001", "message_id", "msg1,msg8,msg9")));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    @Test
    public void leavingRestoresCrashHandler() throws Exception {
        HomeTestSupport.logIn("10001");
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Both tabs, then the screen is left: no message fragment stays the process's crash handler.
        org.robolectric.android.controller.ActivityController<MyMsgActivity> c = Robolectric.buildActivity(MyMsgActivity.class).setup();
        c.get().findViewById(R.id.btn_usermsg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        c.pause().stop().destroy();
        assertSame(before, Thread.getDefaultUncaughtExceptionHandler());
    }
}
