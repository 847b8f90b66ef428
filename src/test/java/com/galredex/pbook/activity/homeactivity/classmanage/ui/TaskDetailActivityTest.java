package com.galredex.pbook.activity.homeactivity.classmanage.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.courseactivity.homeworkvideo.VideoPlayActivity;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.classmanage.LearnTaskDetailResultBean;
import com.galredex.pbook.bean.classmanage.TaskCompleteResultBean;
import com.galredex.pbook.bean.classmanage.TaskListResultBean;
import com.galredex.pbook.bean.classmanage.TaskListResultInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** A class task opened as TaskRouter opens it asks the server for the task. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TaskDetailActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void showsTaskAndClockIns() throws Exception {
        HomeTestSupport.logIn("10001");
        Intent i = new Intent().putExtra("classId", "c1").putExtra("taskId", "t1").putExtra("taskName", "Read one page aloud")
                .putExtra("isCompleted", false).putExtra("isClockIn", false);
        TaskDetailActivity a = Robolectric.buildActivity(TaskDetailActivity.class, i).setup().get();
        assertTrue(waitFor(() -> asked("org/user/gettaskdetail.json", "class_id", "c1", "task_id", "t1", "customer_id", "10001")));
    }

    /** Whether v is shown with a size, the screen laid out at 393x851 dp. */
    private static boolean shown(View v) {
        float d = v.getResources().getDisplayMetrics().density;
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(Math.round(393 * d), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.round(851 * d), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return v.isShown() && v.getWidth() > 0;
    }

    /** The list's row that shows this text, the list laid out at a phone's size (rows are bound in a layout pass). */
    private static View rowShowing(RecyclerView list, String text) throws InterruptedException {
        View[] row = new View[1];
        assertTrue(waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2200);
            for (int i = 0; i < list.getChildCount(); i++) if (HomeTestSupport.shows(list.getChildAt(i), text)) row[0] = list.getChildAt(i);
            return row[0] != null;
        }));
        return row[0];
    }

    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** "Go complete" opens the editor; the text published is the task's clock-in for today on the server. */
    @Test
    public void completeTaskPostsClockIn() throws Exception {
        HomeTestSupport.logIn("10001");
        Intent i = new Intent().putExtra("classId", "c1").putExtra("taskId", "t1").putExtra("taskName", "Read one page aloud")
                .putExtra("isCompleted", false).putExtra("isClockIn", false);
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, i).setup().get();
        // The bottom bar shows once the task's detail (replies on, not done yet) is in, handed over as the view model would.
        detail.viewModel.onAfterNet("/org/user/gettaskdetail.json", StepTestSupport.reply(LearnTaskDetailResultBean.class,
                "org/user/gettaskdetail.json", "class_id", "c1", "task_id", "t1", "customer_id", "10001"), null, null);
        assertEquals("去完成", ((TextView) detail.findViewById(R.id.tv_go_complete)).getText().toString());
        // A task without an answer list hides its 查看答案 button.
        assertFalse(detail.findViewById(R.id.tv_show_answer).isShown());
        HomeTestSupport.tap(detail.findViewById(R.id.tv_go_complete));
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(TaskCompleteEditActivity.class.getName(), edit.getComponent().getClassName());

        ActivityController<TaskCompleteEditActivity> editor = Robolectric.buildActivity(TaskCompleteEditActivity.class, edit).setup();
        TaskCompleteEditActivity a = editor.get();
        // A video recorded for the clock-in comes back from the camera and is uploaded: its image then says 视频播放 and
        // plays it; while there is none, and once the attachment is deleted, its word is not shown.
        TextView playWord = a.findViewById(R.id.word_iv_video);
        assertFalse(shown(playWord));
        File video = new File(a.getCacheDir(), "clock.mp4");
        Files.write(video.toPath(), new byte[]{7, 8, 9});
        editor.newIntent(new Intent(a, TaskCompleteEditActivity.class).putExtra("videoPath", video.getPath()));
        assertTrue(waitFor(() -> server.store().find("class_files", "customer_id", "10001") != null));
        // Its address as the server keeps it, handed on as the view model hands on a good reply (the app's network
        // layer ends in its error branch).
        String path = server.store().find("class_files", "customer_id", "10001").get("path").getAsString();
        a.viewModel.getUploadResult().setValue(path);
        assertEquals("视频播放", playWord.getText().toString());
        HomeTestSupport.tap(a.findViewById(R.id.iv_video));
        assertTrue(shown(playWord));
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(path, play.getStringExtra("videoPath"));
        HomeTestSupport.tap(a.findViewById(R.id.iv_delete_image));
        assertFalse(shown(playWord));
        ((EditText) a.findViewById(R.id.et)).setText("I read page one");
        a.findViewById(R.id.tv_publish).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")));
        assertTrue(waitFor(() -> !server.store().where("task_done", d -> "10001".equals(d.get("customer_id").getAsString())
                && "t1".equals(d.get("task_id").getAsString()) && d.get("feedback_info").getAsString().contains("I read page one")).isEmpty()));

        // A recording for the clock-in is uploaded for the class and kept.
        File voice = new File(a.getCacheDir(), "voice.mp3");
        Files.write(voice.toPath(), new byte[]{4, 5, 6});
        a.uploadFile(voice, "1");
        assertTrue(waitFor(() -> server.store().where("class_files", f -> "10001".equals(f.get("customer_id").getAsString())).size() == 2));
        assertTrue(asked("org/user/uploadfile.json", "class_id", "c1", "customer_id", "10001"));
    }

    /** The clock-in editor, opened as 去完成 opens it, takes a picture chosen through its 添加. */
    @Test
    public void clockInEditorAttachesPicture() throws Exception {
        HomeTestSupport.logIn("10001");
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, new Intent().putExtra("classId", "c1").putExtra("taskId", "t1")
                .putExtra("taskName", "Read one page aloud").putExtra("isCompleted", false).putExtra("isClockIn", false)).setup().get();
        detail.viewModel.onAfterNet("/org/user/gettaskdetail.json", StepTestSupport.reply(LearnTaskDetailResultBean.class,
                "org/user/gettaskdetail.json", "class_id", "c1", "task_id", "t1", "customer_id", "10001"), null, null);
        HomeTestSupport.tap(detail.findViewById(R.id.tv_go_complete));
        Intent edit = shadowOf(detail).getNextStartedActivity();
        // A picture on the phone, and leave to read it.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "page.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int uploads = server.store().where("class_files", f -> "10001".equals(f.get("customer_id").getAsString())).size();
        for (int[] phone : new int[][] {{393, 851}, {360, 740}}) {
            TaskCompleteEditActivity a = Robolectric.buildActivity(TaskCompleteEditActivity.class, edit).setup().get();
            View add = a.findViewById(R.id.iv_add);
            // 添加, touched at its middle, offers its four ways to attach.
            HomeTestSupport.touch(add, phone);
            assertTrue(waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("AddElementDialog") != null));
            AddElementDialog choices = (AddElementDialog) a.getSupportFragmentManager().findFragmentByTag("AddElementDialog");
            assertTrue(phone[0] + "x" + phone[1], HomeTestSupport.texts(choices.binding.getRoot()).containsAll(List.of("拍照", "相册", "录像", "录音")));
            // 相册: the picture chosen in the picker is sent for the class.
            HomeTestSupport.tap(choices.binding.local);
            assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            int sent = ++uploads;
            assertTrue(waitFor(() -> server.store().where("class_files", f -> "10001".equals(f.get("customer_id").getAsString())).size() == sent));
            assertTrue(asked("org/user/uploadfile.json", "class_id", "c1", "customer_id", "10001"));
            // The server's reply, handed to the screen as the view model hands on a good one: the picture shows and 添加 hides.
            List<com.google.gson.JsonObject> kept = server.store().where("class_files", f -> "10001".equals(f.get("customer_id").getAsString()));
            a.viewModel.getUploadResult().setValue(kept.get(kept.size() - 1).get("path").getAsString());
            assertTrue(shown(a.findViewById(R.id.iv)));
            assertFalse(add.isShown());
            // Its 删除 takes the picture away and brings 添加 back.
            HomeTestSupport.tap(a.findViewById(R.id.iv_delete_image));
            assertFalse(a.findViewById(R.id.iv).isShown());
            assertTrue(shown(add));
        }
    }

    /** A comment and a like on a clock-in are kept, and the task's clock-ins show their counts. */
    @Test
    public void commentAndLikeClockIn() throws Exception {
        // Lily's clock-in; her teacher Tom reads it.
        StepTestSupport.reply(TaskCompleteResultBean.class, "org/user/taskcomplete.json", "customer_id", "10001", "task_id", "t1", "feedback_info", "Lily read");
        String feedbackId = server.store().find("task_done", "feedback_info", "Lily read").get("feedback_id").getAsString();
        HomeTestSupport.logIn("10002");
        // As the clock-in's row opens it.
        Intent i = new Intent().putExtra("id", feedbackId).putExtra("likeStatus", "0").putExtra("headerInfo", "Lily read").putExtra("userName", "Lily");
        TaskCompleteDetailActivity a = Robolectric.buildActivity(TaskCompleteDetailActivity.class, i).setup().get();
        assertTrue(waitFor(() -> asked("systemutil/common/commentlist.json", "product_detail_id", feedbackId, "product_type", "31", "page_id", "1")));
        // The comment box shows with its switch to recording (录音); the switch swaps it for the record button.
        View recordButton = a.findViewById(R.id.recordButton), reply = a.findViewById(R.id.et_reply);
        assertTrue(reply.isShown() && !recordButton.isShown());
        shadowOf(a.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        HomeTestSupport.tap(a.findViewById(R.id.iv_cut_record));
        assertTrue(waitFor(recordButton::isShown) && !reply.isShown());
        a.comment("Well read!");
        assertEquals("点赞", ((TextView) a.findViewById(R.id.word_iv_like)).getText().toString());
        HomeTestSupport.tap(a.findViewById(R.id.iv_like));
        assertTrue(waitFor(() -> server.store().find("comments", "comment", "Well read!") != null
                && server.store().find("admires", "product_detail_id", feedbackId) != null));
        assertEquals("10002", server.store().find("comments", "comment", "Well read!").get("customer_id").getAsString());

        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, new Intent().putExtra("classId", "c1").putExtra("taskId", "t1")
                .putExtra("taskName", "Read one page aloud").putExtra("isCompleted", true).putExtra("isClockIn", false)).setup().get();
        detail.onRefresh();
        assertTrue(waitFor(() -> asked("org/user/gettaskfeedbackpage.json", "task_id", "t1")));
        // The server's own reply is handled first (its hidden check makes it an error, which empties the list).
        assertTrue(waitFor(() -> detail.viewModel.getFeedbackError().getValue() != null));
        TaskListResultBean page = StepTestSupport.reply(TaskListResultBean.class, "org/user/gettaskfeedbackpage.json", "customer_id", "10002", "task_id", "t1");
        detail.viewModel.getFeedbackPage().setValue(page);
        TaskListResultInfo.ListBean row = page.getRlt_data().getList().get(0);
        assertEquals("1", row.getAdmiration_count());
        assertEquals("1", row.getAdmiration_status());
        assertEquals("1", row.getComment_count());
        assertTrue(waitFor(() -> HomeTestSupport.shows(detail.getWindow().getDecorView(), "已有1人完成")));
        // Tom taps Lily's clock-in in the list: it opens; a tap on its like takes his like back.
        View clockIn = rowShowing(detail.findViewById(R.id.rv), "Lily read");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // (SingleClickListener drops a tap within a second of boot)
        HomeTestSupport.tap(clockIn.findViewById(R.id.ll_base));
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(TaskCompleteDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(feedbackId, opened.getStringExtra("id"));
        HomeTestSupport.tap(clockIn.findViewById(R.id.ll_like));
        assertTrue(waitFor(() -> asked("systemutil/common/admiredel.json", "product_detail_id", feedbackId)
                && server.store().find("admires", "product_detail_id", feedbackId) == null));
        // Replies are on: the header's own complete button stays hidden with its box (the bottom bar's serves).
        assertFalse(detail.headerBinding.tvComplete.isShown());
        // The clock-in's header (shared with the class message's) shows one 返回, and its back leaves.
        assertTrue(HomeTestSupport.shows((android.view.View) a.findViewById(R.id.iv_back).getParent(), "返回"));
        HomeTestSupport.tap(a.findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }
}
