package com.galredex.pbook.activity.courseactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;



import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.config.AppConfig;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.homeworkpic.HomeworkVideoActivity;
import com.galredex.pbook.activity.courseactivity.homeworkpic.HomeworkpicActivity;
import com.galredex.pbook.activity.courseactivity.homeworkpic.NewHomeworkPicActivity;
import com.galredex.pbook.activity.courseactivity.homeworkvideo.VideoPlayActivity;
import com.galredex.pbook.activity.courseactivity.homeworkrecord.MyHomeworkRecordActivity;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.homeworkrecord.Ans4HomeworkRecordBean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.google.gson.JsonParser;

import com.luck.picture.lib.entity.LocalMedia;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A text homework step shows its task, asks for it and the past hand-ins; the text handed in is kept on the server, as are all the pictures of a photo hand-in; the past hand-ins show their text and the teacher's comment. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TexthomeworkTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void handsInText() throws Exception {
        HomeTestSupport.logIn("10001");
        // A photo hand-in keeps every picture; the user's hand-in as the server answers it next shows them all.
        HomeworkpicActivity pic = StepTestSupport.open(HomeworkpicActivity.class, StepTestSupport.step("10001", "p102", "s1022"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s1022")));
        // The models as the server answered them (the app's network layer ends in its error branch).
        pic.showStepModel(StepTestSupport.models("s1022"));
        for (String name : new String[]{"dog1.jpg", "dog2.jpg"}) {
            File file = new File(pic.getCacheDir(), name);
            Files.write(file.toPath(), name.getBytes());
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setAndroidQToPath(file.getPath());
            pic.newMedia.add(media);
        }
        // Its submit (提交), with the user's hand-ins as the server answers them (none yet), hands the pictures in.
        pic.showHomework(StepTestSupport.reply(Ans4Gethomework.class, "course/gethomework.json", "customer_id", "10001", "step_id", "s1022"));
        assertEquals("提交", ((TextView) ((ViewGroup) pic.findViewById(R.id.right_one_img)).getChildAt(0)).getText().toString());
        HomeTestSupport.tap(pic.findViewById(R.id.right_one_img));
        assertTrue(waitFor(() -> server.store().where("homework_items", i -> "s1022".equals(i.get("step_id").getAsString())).size() == 2));
        pic.showHomework(StepTestSupport.reply(Ans4Gethomework.class, "course/gethomework.json", "customer_id", "10001", "step_id", "s1022"));
        assertEquals(2, pic.homeworkIds.size());
        // Not reviewed yet: the teacher's review, with its voice player, stays hidden.
        assertFalse(pic.findViewById(R.id.radio).isShown());
        try (InputStream in = new URL(pic.displayMedia.get(1).getPath()).openStream()) {
            assertEquals("dog2.jpg", new String(in.readAllBytes()));
        }

        // The text homework, by a user whose earlier hand-in the teacher reviewed.
        HomeTestSupport.logIn("10002");
        Texthomework a = StepTestSupport.open(Texthomework.class, StepTestSupport.step("10002", "p102", "s1021"));
        assertTrue(shows(a.getWindow().getDecorView(), "Write about a cat"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s1021") && asked("course/gethistoryhomework.json")));
        // The past hand-ins open on their own screen, which its back row closes.
        a.binding.historyBtn.performClick();
        MyHomeworkRecordActivity past = Robolectric.buildActivity(MyHomeworkRecordActivity.class,
                org.robolectric.Shadows.shadowOf(a).getNextStartedActivity()).setup().get();
        assertTrue(past.findViewById(R.id.header_left).isShown());
        past.findViewById(R.id.header_left).performClick();
        assertTrue(past.isFinishing());
        // The user's hand-ins as the server answered them (the app's network layer ends in its error branch).
        a.homeworkResult = StepTestSupport.reply(Ans4Gethomework.class, "course/gethomework.json", "customer_id", "10002", "step_id", "s1021");
        a.needsRefresh = "4".equals(a.homeworkResult.getRlt_data().getStatus()); // reviewed: an edit lets it be handed in again
        a.binding.homeworkDescEt.setText("A cat sits on a mat.");
        assertEquals("提交", a.binding.submitBtn.getText().toString());
        HomeTestSupport.tap(a.binding.submitBtn);
        // "2 chances left": confirmed, the text is uploaded.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.confirm));
        // Only the server is polled: the app's handling of the upload's reply reads a hidden (blank)
        // reply key and throws on the main looper.
        long end = System.currentTimeMillis() + 10000;
        while (server.store().find("homework_items", "homework_desc", "A cat sits on a mat.") == null && System.currentTimeMillis() < end)
            Thread.sleep(20);
        assertEquals("s1021", server.store().find("homework_items", "homework_desc", "A cat sits on a mat.").get("step_id").getAsString());
        assertTrue(StepTestSupport.uploadReplyThrows());
        // Its callback hands it in.
        a.submitHomework(a.stepId, a.courseId);
        assertTrue(StepTestSupport.serverHas(() -> server.store().where("homework", h -> "10002".equals(h.get("customer_id").getAsString())).size() == 2));
        // A second text, handed in with the last chance.
        a.homeworkResult = StepTestSupport.reply(Ans4Gethomework.class, "course/gethomework.json", "customer_id", "10002", "step_id", "s1021");
        a.binding.homeworkDescEt.setText("The cat is black.");
        a.binding.submitBtn.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.confirm));
        assertTrue(StepTestSupport.serverHas(() -> server.store().find("homework_items", "homework_desc", "The cat is black.") != null));
        assertTrue(StepTestSupport.uploadReplyThrows());
        a.submitHomework(a.stepId, a.courseId);
        assertTrue(StepTestSupport.serverHas(() -> server.store().where("homework", h -> "10002".equals(h.get("customer_id").getAsString())).size() == 3));
        // The past hand-ins, newest first: each text handed in, and the reviewed one with the teacher's comment.
        a.binding.historyBtn.performClick();
        past = Robolectric.buildActivity(MyHomeworkRecordActivity.class, org.robolectric.Shadows.shadowOf(a).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> asked("course/gethistoryhomework.json", "customer_id", "10002", "step_id", "s1021")));
        past.onSuccessAfterNet("/course/gethistoryhomework.json", StepTestSupport.reply(Ans4HomeworkRecordBean.class,
                "course/gethistoryhomework.json", "customer_id", "10002", "step_id", "s1021"), null);
        ListView list = past.listView.getRefreshableView();
        assertTrue(waitFor(() -> list.getChildCount() >= 2));
        // The records came: the loading animation goes with its box.
        assertFalse(past.findViewById(R.id.loadingIv).isShown());
        View second = list.getChildAt(0), mine = list.getChildAt(1);
        assertEquals("已提交", shown(second, R.id.homework_status));
        assertEquals("The cat is black.", shown(second, R.id.homework_text));
        assertEquals("已提交", shown(mine, R.id.homework_status));
        assertEquals("A cat sits on a mat.", shown(mine, R.id.homework_text));
        assertEquals(null, shown(mine, R.id.teacherdesc));
        assertTrue(waitFor(() -> list.getChildCount() >= 3));
        View reviewed = list.getChildAt(2);
        assertEquals("已批阅", shown(reviewed, R.id.homework_status));
        assertEquals("A cat sat.", shown(reviewed, R.id.homework_text));
        assertEquals("Ms Green", shown(reviewed, R.id.teachername));
        assertEquals("Well done!", shown(reviewed, R.id.teacherdesc));
        assertFalse(shows(reviewed, "送花")); // (its ratings show their content: nothing there sends a flower)
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /** A picture homework step (type 43) asks for the past hand-ins of its own course and step. */
    @Test
    public void pictureHomeworkAsksForItsHistory() throws Exception {
        HomeTestSupport.logIn("10001");
        Stepinfo step = StepTestSupport.step("10001", "p102", "s1022");
        StepTestSupport.open(NewHomeworkPicActivity.class, step);
        assertTrue(waitFor(() -> asked("course/gethistoryhomework.json", "course_id", step.getCourse_id(), "step_id", "s1022")));
    }

    /** Submit tapped while the user's hand-ins have not come (here the network layer ends in its error branch): a toast, no crash. */
    @Test
    public void submitBeforeHomeworkArrives() throws Exception {
        HomeTestSupport.logIn("10001");
        Texthomework a = StepTestSupport.open(Texthomework.class, StepTestSupport.step("10001", "p102", "s1021"));
        a.binding.homeworkDescEt.setText("A cat.");
        HomeTestSupport.tap(a.binding.submitBtn);
        assertTrue(ShadowToast.showedToast("不能成功获取作业状态"));
    }

    /**
     * A reviewed hand-in offers a flower for the teacher; once given, the server's next answer shows
     * it given.
     */
    @Test
    public void sendsFlowerForReview() throws Exception {
        HomeTestSupport.logIn("10001");
        // While the teacher is reviewing the hand-in, the comment's button tells so.
        server.store().insert("homework", JsonParser.parseString("{homework_id:'h8',customer_id:'10001',course_id:'001001',"
                + "step_id:'s1021',homework_desc:'A cat.',submit_date:'2024-04-01 10:00:00',status:'3'}").getAsJsonObject());
        Texthomework a = StepTestSupport.open(Texthomework.class, StepTestSupport.step("10001", "p102", "s1021"));
        a.homeworkResult = StepTestSupport.reply(Ans4Gethomework.class, "course/gethomework.json", "customer_id", "10001", "step_id", "s1021");
        assertEquals("查看评语", a.binding.commentBtn.getText().toString());
        HomeTestSupport.tap(a.binding.commentBtn);
        assertEquals("老师还没有批改完成哟，稍后再来!", ShadowToast.getTextOfLatestToast());
        server.store().insert("homework", JsonParser.parseString("{homework_id:'h9',customer_id:'10001',course_id:'001001',"
                + "step_id:'s1021',homework_desc:'A cat naps.',submit_date:'2024-04-02 10:00:00',status:'4',teacher_name:'Ms Green'}").getAsJsonObject());
        // The hand-ins as the server answers them (the app's network layer ends in its error branch).
        a.homeworkResult = StepTestSupport.reply(Ans4Gethomework.class, "course/gethomework.json", "customer_id", "10001", "step_id", "s1021");
        a.showFlower();
        ImageView flower = a.findViewById(R.id.flowerimg2);
        assertTrue(flower.isShown());
        assertEquals(R.drawable.homework_songhua, shadowOf(flower.getDrawable()).getCreatedFromResId());
        flower.performClick();
        assertTrue(waitFor(() -> asked("course/sendflower.json", "hc_id", "h9", "customer_id", "10001")));
        // The app marks it given on the reply.
        assertTrue(waitFor(() -> R.drawable.homework_yisong == shadowOf(flower.getDrawable()).getCreatedFromResId()));
        a.homeworkResult = StepTestSupport.reply(Ans4Gethomework.class, "course/gethomework.json", "customer_id", "10001", "step_id", "s1021");
        a.showFlower();
        assertEquals(R.drawable.homework_yisong, shadowOf(flower.getDrawable()).getCreatedFromResId());
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /**
     * A video homework step, opened as StepDispatcher opens one (type 28): the video the camera hands back shows its
     * image, which says 视频播放 and opens it for playing; the player's delete drops it, and with it the image's word.
     */
    @Test
    public void videoHomeworkPlaysRecording() throws Exception {
        HomeTestSupport.logIn("10001");
        Stepinfo step = StepTestSupport.step("10001", "p102", "s1021");
        step.setStep_type("28");
        ActivityController<HomeworkVideoActivity> screen = Robolectric.buildActivity(HomeworkVideoActivity.class,
                new Intent().putExtra("stepinfo", step).putExtra("isfirst", true)).setup();
        HomeworkVideoActivity a = screen.get();
        assertTrue(waitFor(() -> asked("course/gethomework.json", "customer_id", "10001", "step_id", "s1021")));
        // The shooting picture (录像) opens the camera.
        assertEquals("录像", ((TextView) a.findViewById(R.id.word_iv_shooting)).getText().toString());
        shadowOf(a.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.WRITE_EXTERNAL_STORAGE");
        HomeTestSupport.tap(a.findViewById(R.id.iv_shooting));
        assertTrue(waitFor(() -> HomeTestSupport.started(a, com.galredex.pbook.activity.courseactivity.homeworkvideo.CameraActivity.class)));
        TextView word = a.findViewById(R.id.word_iv_play);
        assertFalse(shown(word));
        File video = new File(a.getCacheDir(), "cat.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        screen.newIntent(new Intent(a, HomeworkVideoActivity.class).putExtra("videoPath", video.getPath()));
        assertEquals("视频播放", word.getText().toString());
        HomeTestSupport.tap(a.findViewById(R.id.iv_play));
        assertTrue(shown(word));
        ShadowActivity.IntentForResult play = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(VideoPlayActivity.class.getName(), play.intent.getComponent().getClassName());
        assertEquals(video.getPath(), play.intent.getStringExtra("videoPath"));
        shadowOf(a).receiveResult(play.intent, VideoPlayActivity.RESULT_DELETE, null);
        assertFalse(shown(word));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /** A video homework's submit, tapped before the user's hand-ins are answered, leaves the screen up. */
    @Test
    public void videoSubmitBeforeHomeworkReply() throws Exception {
        HomeTestSupport.logIn("10001");
        Stepinfo step = StepTestSupport.step("10001", "p102", "s1021");
        step.setStep_type("28");
        HomeworkVideoActivity a = Robolectric.buildActivity(HomeworkVideoActivity.class,
                new Intent().putExtra("stepinfo", step).putExtra("isfirst", true)).setup().get();
        HomeTestSupport.tap(a.findViewById(R.id.subhomeworklay));
        assertFalse(a.isFinishing());
    }

    /** A step-model answer that is no success and carries an empty message still ends in the failure toast. */
    @Test
    public void stepModelEmptyFailureShowsToast() throws Exception {
        HomeTestSupport.logIn("10001");
        Texthomework a = StepTestSupport.open(Texthomework.class, StepTestSupport.step("10001", "p102", "s1021"));
        assertTrue(waitFor(() -> ShadowToast.showedToast("获取试题失败")));
        ShadowToast.reset();
        // An answer whose (blank-keyed) code and message are both empty.
        HttpServer blank = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        blank.createContext("/", ex -> {
            byte[] body = "{\"\":\"\"}".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        blank.start();
        String base = AppConfig.apiBaseUrl;
        AppConfig.apiBaseUrl = "http://127.0.0.1:" + blank.getAddress().getPort() + "/app/intf/";
        try {
            a.getStepModel("s1021");
            assertTrue(waitFor(() -> ShadowToast.showedToast("获取试题失败")));
        } finally {
            AppConfig.apiBaseUrl = base;
            blank.stop(0);
        }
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

    /** The text of a row's text view, null while it is not shown. */
    private static String shown(View row, int id) {
        TextView v = row.findViewById(id);
        return v.isShown() ? v.getText().toString() : null;
    }

    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
