package com.galredex.pbook.activity.homeactivity.classmanage.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.MusicListAdapter;
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.TaskCourseListAdapter;
import com.galredex.pbook.activity.homeactivity.classmanage.vm.MusicTaskPublishVM;
import com.galredex.pbook.bean.activity.musiclibrary.GetMusicListResponse;
import com.galredex.pbook.bean.activity.musiclibrary.Music;
import com.galredex.pbook.bean.classmanage.ClassDetailForTeacherResultBean;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.homeactivity.classmanage.customer.IEditView;
import com.galredex.pbook.bean.classmanage.LearnTaskListResultBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** A teacher picks "page task" in the publish dialog, writes the task, publishes it to the class and adds a picture. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TaskPublishDialogTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void publishPageTask() throws Exception {
        HomeTestSupport.logIn("10002");
        Intent i = new Intent().putExtra("leaderId", "10002").putExtra("classId", "c2");
        TeacherTaskOrMessageListActivity list = Robolectric.buildActivity(TeacherTaskOrMessageListActivity.class, i).setup().get();
        HomeTestSupport.tap(list.findViewById(R.id.iv_add));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        HomeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_page_task));
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(TaskPublishEditActivity.class.getName(), edit.getComponent().getClassName());

        TaskPublishEditActivity a = Robolectric.buildActivity(TaskPublishEditActivity.class, edit).setup().get();
        find(a.findViewById(R.id.rich_edit_view), IEditView.class).setContent("Read page two aloud");
        ((EditText) a.findViewById(R.id.task_title_input)).setText("Page two");
        ((EditText) a.findViewById(R.id.task_desc_input)).setText("Read it to a parent");
        // The two ticks say what they turn on: the replies and the trial.
        assertEquals("回复", ((TextView) a.findViewById(R.id.word_select_icon)).getText().toString());
        assertEquals("试用", ((TextView) a.findViewById(R.id.word_select_try_icon)).getText().toString());
        HomeTestSupport.tap(a.findViewById(R.id.select_icon));
        HomeTestSupport.tap(a.findViewById(R.id.select_try_icon));
        a.findViewById(R.id.tv_publish).performClick();
        // The confirmation (a dialog, or a DialogX view over the screen) publishes on "确定".
        assertTrue(waitFor(() -> click(a.getWindow().getDecorView(), "确定")
                || (ShadowDialog.getLatestDialog() != null && click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"))));

        JsonArray tasks = server.store().find("classes", "class_id", "c2").getAsJsonArray("tasks");
        assertTrue(waitFor(() -> tasks.size() == 2));
        JsonObject task = tasks.get(1).getAsJsonObject();
        assertEquals("Page two", task.get("task_name").getAsString());
        assertTrue(task.get("task_info").getAsString().contains("Read page two aloud"));
        // The reply and trial ticks tapped above are sent with the task.
        assertEquals("1", task.get("can_reply").getAsString());
        assertEquals("1", task.get("trial_status").getAsString());

        // A picture for the task is uploaded for the class; the server keeps it and serves it back.
        File pic = new File(a.getCacheDir(), "page.jpg");
        Files.write(pic.toPath(), new byte[]{7, 8, 9});
        a.uploadMedia(pic, "0");
        assertTrue(waitFor(() -> server.store().find("class_files", "class_id", "c2") != null));
        assertTrue(asked("org/leader/uploadfile.json", "class_id", "c2", "leader_id", "10002"));
        String path = server.store().find("class_files", "class_id", "c2").get("path").getAsString().replace("{base}", server.baseUrl());
        try (InputStream in = new URL(path).openStream()) {
            assertArrayEquals(new byte[]{7, 8, 9}, in.readAllBytes());
        }
        // The system audio of the class is asked for: its image says 音频 and opens the list.
        assertEquals("音频", ((TextView) a.findViewById(R.id.word_iv_system_audio)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // (SingleClickListener drops clicks in the first second)
        HomeTestSupport.tap(a.findViewById(R.id.iv_system_audio));
        Robolectric.buildActivity(SelectSystemAudioActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        assertTrue(waitFor(() -> asked("org/leader/getclassresource.json", "class_id", "c2", "customer_id", "10002")));
        assertTrue(server.store().unknownEndpoints().isEmpty());
        // The recording panel and its 关闭 show only once 录音 is tapped (its permission granted), and 关闭 hides them.
        View hide = a.findViewById(R.id.iv_hide);
        assertFalse(hide.isShown());
        shadowOf(a.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        HomeTestSupport.tap(a.findViewById(R.id.iv_record));
        assertTrue(waitFor(hide::isShown));
        HomeTestSupport.tap(hide);
        assertFalse(hide.isShown());
    }

    /** A course task starts from the class's courses (the class detail as the server answers it). */
    @Test
    public void courseTaskListsClassCourses() throws Exception {
        HomeTestSupport.logIn("10002");
        Intent i = new Intent().putExtra("leaderId", "10002").putExtra("classId", "c1");
        CourseTaskPublishActivity a = Robolectric.buildActivity(CourseTaskPublishActivity.class, i).setup().get();
        assertTrue(waitFor(() -> asked("org/leader/classdetail.json", "class_id", "c1", "leader_id", "10002")));
        a.showTeacherDetail(StepTestSupport.reply(ClassDetailForTeacherResultBean.class, "org/leader/classdetail.json",
                "customer_id", "10002", "class_id", "c1", "leader_id", "10002").getRlt_data());
        TaskCourseListAdapter courses = (TaskCourseListAdapter) a.binding.gridView.getAdapter();
        assertEquals(1, courses.getCount());
        assertEquals("Phonics One", courses.getItem(0).getCourse_name());
        // No period chosen yet: the chosen period's picture does not show.
        assertFalse(a.binding.iv.isShown());
    }

    /** A course task starts from the course and period of the class's tasks, the first task's included. */
    @Test
    public void courseTaskTakesTheTasksCourse() throws Exception {
        HomeTestSupport.logIn("10002");
        Intent i = new Intent().putExtra("leaderId", "10002").putExtra("classId", "c2");
        TeacherTaskOrMessageListActivity list = Robolectric.buildActivity(TeacherTaskOrMessageListActivity.class, i).setup().get();
        // The class's task list as a good reply hands it on; only the first task has a course.
        list.showTaskList(new Gson().fromJson("{rlt_code:'00',rlt_data:{list:[{task_id:'t3',task_attrobj:'001001,p1'},{task_id:'t5'}]}}",
                LearnTaskListResultBean.class));
        HomeTestSupport.tap(list.findViewById(R.id.iv_add));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        HomeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_course_task));
        Intent course = shadowOf(list).getNextStartedActivity();
        assertEquals(CourseTaskPublishActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("001001", course.getStringExtra("courseId"));
        assertEquals("p1", course.getStringExtra("periodId"));
    }

    /** 确定 on the period wheel before any period has come keeps the wheel open with no period chosen. */
    @Test
    public void periodConfirmWithNoPeriods() throws Exception {
        HomeTestSupport.logIn("10002");
        Intent i = new Intent().putExtra("leaderId", "10002").putExtra("classId", "c1").putExtra("courseId", "001001");
        CourseTaskPublishActivity a = Robolectric.buildActivity(CourseTaskPublishActivity.class, i).setup().get();
        HomeTestSupport.tap(a.binding.llSelectCourse);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        HomeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.binding.rlCourse.isShown());
    }

    /** A music task lists the songs of the class's two courses; the songs tapped are published, and a member's task carries them. */
    @Test
    public void publishMusicTaskFromClassCourses() throws Exception {
        HomeTestSupport.logIn("10002");
        // A class of two courses, with a member.
        server.store().insert("classes", JsonParser.parseString("{class_id:'c9',class_name:'Songs',leader_id:'10002',course_list:'001001,006006',tasks:[]}").getAsJsonObject());
        server.store().insert("class_members", JsonParser.parseString("{class_id:'c9',customer_id:'10001',order_status:'1'}").getAsJsonObject());
        Intent i = new Intent().putExtra("leaderId", "10002").putExtra("classId", "c9");
        TeacherTaskOrMessageListActivity list = Robolectric.buildActivity(TeacherTaskOrMessageListActivity.class, i).setup().get();
        HomeTestSupport.tap(list.findViewById(R.id.iv_add));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        View option = ShadowDialog.getLatestDialog().findViewById(R.id.ll_music_task);
        // The option says what it opens, apart from the page task's 添加任务.
        assertTrue(HomeTestSupport.shows(option, "音乐任务"));
        HomeTestSupport.tap(option);
        Intent music = shadowOf(list).getNextStartedActivity();
        assertEquals(MusicTaskPublishActivity.class.getName(), music.getComponent().getClassName());

        MusicTaskPublishActivity a = Robolectric.buildActivity(MusicTaskPublishActivity.class, music).setup().get();
        MusicTaskPublishVM vm = new ViewModelProvider(a).get(MusicTaskPublishVM.class);
        assertTrue(waitFor(() -> asked("org/leader/classdetail.json", "class_id", "c9")));
        vm.onAfterNet("/org/leader/classdetail.json", StepTestSupport.reply(ClassDetailForTeacherResultBean.class, "org/leader/classdetail.json",
                "customer_id", "10002", "class_id", "c9", "leader_id", "10002"), null, null);
        // The screen asks for the songs of the class's courses, and is handed the server's answer.
        assertTrue(waitFor(() -> asked("coursemusic/getmusic.json", "playlist_id", "001001,006006")));
        vm.onAfterNet("coursemusic/getmusic.json", StepTestSupport.reply(GetMusicListResponse.class, "coursemusic/getmusic.json",
                "customer_id", "10002", "playlist_id", "001001,006006", "is_sys", "1"), null, null);
        MusicListAdapter songs = (MusicListAdapter) ((RecyclerView) a.findViewById(R.id.rv)).getAdapter();
        List<String> names = new ArrayList<>();
        for (Music m : songs.getData()) names.add(m.getSn());
        assertEquals(List.of("Watch: the A song", "Sing: Old farm"), names);

        // The songs are picked by tapping their rows where they show; once both are, the select-all says the word that undoes it.
        TextView all = a.findViewById(R.id.tv_all);
        assertEquals("全选", all.getText().toString());
        RecyclerView rv = a.findViewById(R.id.rv);
        for (int n = 0; n < 2; n++) {
            int row = n;
            assertTrue(waitFor(() -> rv.findViewHolderForAdapterPosition(row) != null));
            View song = rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cl_base);
            assertTrue(HomeTestSupport.shows(song, names.get(row)));
            HomeTestSupport.tap(song);
        }
        assertEquals("取消全选", all.getText().toString());
        ((EditText) a.findViewById(R.id.tv_task_title)).setText("Course songs");
        ((EditText) a.findViewById(R.id.tv_task_desc)).setText("Listen to the lesson songs");
        a.findViewById(R.id.tv_publish).performClick();
        assertTrue(waitFor(() -> click(a.getWindow().getDecorView(), "确定")
                || (ShadowDialog.getLatestDialog() != null && click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"))));
        JsonArray tasks = server.store().find("classes", "class_id", "c9").getAsJsonArray("tasks");
        assertTrue(waitFor(() -> tasks.size() == 1));
        JsonObject task = tasks.get(0).getAsJsonObject();
        assertEquals("s1011,s6001", task.get("task_attrsteps").getAsString());

        // The class's member gets the task's songs.
        GetMusicListResponse member = StepTestSupport.reply(GetMusicListResponse.class, "org/user/getmusictaskdetail.json",
                "customer_id", "10001", "task_id", task.get("task_id").getAsString());
        assertEquals(2, member.getRlt_data().getMusicList().size());
        assertEquals("Sing: Old farm", member.getRlt_data().getMusicList().get(1).getSn());
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }
}
