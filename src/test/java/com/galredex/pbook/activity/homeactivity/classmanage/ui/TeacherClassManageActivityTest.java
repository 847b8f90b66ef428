package com.galredex.pbook.activity.homeactivity.classmanage.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.TaskGroupListAdapter;
import com.galredex.pbook.bean.classmanage.ClassHomeResultBean;
import com.galredex.pbook.bean.classmanage.LearnTaskListResultBean;
import com.galredex.pbook.bean.classmanage.TaskGroupListResultBean;
import com.galredex.pbook.bean.classmanage.UnGroupTaskListResultBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A teacher's screens ask for the classes they lead and for a class's tasks, and group the tasks. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TeacherClassManageActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void manageClassTasks() throws Exception {
        HomeTestSupport.logIn("10002");
        Intent manage = new Intent().putExtra("leaderId", "10002");
        TeacherClassManageActivity a = Robolectric.buildActivity(TeacherClassManageActivity.class, manage).setup().get();
        assertTrue(waitFor(() -> asked("org/leader/getmyclasspage.json", "customer_id", "10002", "leader_id", "10002", "page_id", "1")));
        // The server's own reply is handled first (its hidden check makes it an error: a toast), then the page is handed on.
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        a.showClassHome(StepTestSupport.reply(ClassHomeResultBean.class, "org/leader/getmyclasspage.json", "customer_id", "10002", "leader_id", "10002", "page_id", "1").getRlt_data());
        // A tap on the class's row opens the class.
        View row = rowShowing(a.findViewById(R.id.recycler_view), "Morning Readers");
        HomeTestSupport.tap(row.findViewById(R.id.ll_base));
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(TeacherClassDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("c1", opened.getStringExtra("classId"));

        Intent i = new Intent().putExtra("leaderId", "10002").putExtra("classId", "c1");
        TeacherTaskOrMessageListActivity list = Robolectric.buildActivity(TeacherTaskOrMessageListActivity.class, i).setup().get();
        assertTrue(waitFor(() -> asked("org/leader/gettaskpage.json", "class_id", "c1", "leader_id", "10002")));
        assertTrue(HomeTestSupport.shows(list.findViewById(R.id.tv_sort), "顺序调节"));
        // A tap on a task's row (its number, name and text) opens the task.
        list.showTaskList(StepTestSupport.reply(LearnTaskListResultBean.class, "org/leader/gettaskpage.json", "customer_id", "10002", "leader_id", "10002", "class_id", "c1"));
        RecyclerView c1 = list.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> c1.getChildCount() > 1));
        View first = c1.getChildAt(0).findViewById(R.id.ll_base);
        assertTrue(HomeTestSupport.shows(first, "Read one page aloud"));
        HomeTestSupport.tap(first);
        Intent task = shadowOf(list).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("t1", task.getStringExtra("taskId"));
        // In the order mode the first task, dragged by its handle below the second, moves there; 确定 saves the order.
        HomeTestSupport.tap(list.findViewById(R.id.tv_sort));
        shadowOf(Looper.getMainLooper()).idle();
        drag(list, c1.getChildAt(0).findViewById(R.id.iv_drag), c1.getChildAt(1).getHeight() * 1.5f);
        HomeTestSupport.tap(list.findViewById(R.id.tv_sort));
        assertTrue(waitFor(() -> asked("org/leader/updatetaskpos.json", "class_id", "c1", "task_pos_str", "t2,t1,t5")));
        assertEquals("t2", server.store().find("classes", "class_id", "c1").getAsJsonArray("tasks").get(0).getAsJsonObject().get("task_id").getAsString());
        // Class c2's music task (its songs) is edited in the music editor.
        TeacherTaskOrMessageListActivity songs = Robolectric.buildActivity(TeacherTaskOrMessageListActivity.class, new Intent(i).putExtra("classId", "c2")).setup().get();
        assertTrue(waitFor(() -> asked("org/leader/gettaskpage.json", "class_id", "c2", "leader_id", "10002")));
        songs.showTaskList(StepTestSupport.reply(LearnTaskListResultBean.class, "org/leader/gettaskpage.json", "customer_id", "10002", "leader_id", "10002", "class_id", "c2"));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tasks = songs.findViewById(R.id.recycler_view);
        assertTrue(HomeTestSupport.shows(tasks.getChildAt(0), "Sing the ABC song"));
        HomeTestSupport.tap(tasks.getChildAt(0).findViewById(R.id.iv_modify));
        assertTrue(HomeTestSupport.started(songs, MusicTaskPublishActivity.class));
    }

    private static List<JsonObject> groups() {
        return server.store().where("task_groups", g -> "c1".equals(g.get("class_id").getAsString()));
    }

    private static String groupOf(String taskId) {
        for (JsonElement e : server.store().find("classes", "class_id", "c1").getAsJsonArray("tasks"))
            if (taskId.equals(e.getAsJsonObject().get("task_id").getAsString()))
                return e.getAsJsonObject().has("task_group_id") ? e.getAsJsonObject().get("task_group_id").getAsString() : "";
        return null;
    }

    /** The teacher groups the class's tasks, reorders the groups and dissolves one. */
    @Test
    public void groupsTasks() throws Exception {
        HomeTestSupport.logIn("10002");
        // Each group is made on the add screen from the tasks in no group yet (the replies as the
        // server answered them: the app's network layer ends in its error branch).
        for (String[] g : new String[][]{{"Reading", "t1"}, {"Phonics", "t2"}}) {
            int before = server.store().served("org/leader/getungroupedorgtasklist.json").size();
            AddTaskActivity add = Robolectric.buildActivity(AddTaskActivity.class, new Intent().putExtra("classId", "c1").putExtra("taskGroupName", g[0])).setup().get();
            assertTrue(waitFor(() -> server.store().served("org/leader/getungroupedorgtasklist.json").size() > before));
            assertTrue(asked("org/leader/getungroupedorgtasklist.json", "class_id", "c1", "customer_id", "10002"));
            UnGroupTaskListResultBean free = StepTestSupport.reply(UnGroupTaskListResultBean.class, "org/leader/getungroupedorgtasklist.json", "customer_id", "10002", "class_id", "c1");
            assertTrue(free.getRlt_data().stream().anyMatch(t -> g[1].equals(t.getTask_id()))); // (in the order manageClassTasks may have saved)
            add.showTaskList(free.getRlt_data());
            add.adapter.addSelected(new ArrayList<>(List.of(g[1])));
            add.binding.tvCommit.performClick();
            assertTrue(waitFor(() -> !groupOf(g[1]).isEmpty()));
        }
        assertEquals("Reading", server.store().find("task_groups", "task_group_id", groupOf("t1")).get("task_group_name").getAsString());

        TaskGroupManageActivity manage = Robolectric.buildActivity(TaskGroupManageActivity.class, new Intent().putExtra("classId", "c1")).setup().get();
        assertTrue(waitFor(() -> asked("org/leader/getorgtaskgrouplist.json", "class_id", "c1", "customer_id", "10002")));
        manage.showGroupList(StepTestSupport.reply(TaskGroupListResultBean.class, "org/leader/getorgtaskgrouplist.json", "customer_id", "10002", "class_id", "c1").getRlt_data());
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        TaskGroupListAdapter adapter = (TaskGroupListAdapter) list.getAdapter();
        assertEquals("Reading", adapter.getData().get(0).getTask_group_name());
        assertEquals("t1", adapter.getData().get(0).getOrgtasklist().get(0).getTask_id());
        // As the screen opens, its add button opens the add screen for the next group (as the groups above were made).
        HomeTestSupport.tap(manage.findViewById(R.id.add_button));
        Intent add = shadowOf(manage).getNextStartedActivity();
        assertEquals(AddTaskActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("任务组3", add.getStringExtra("taskGroupName"));
        // A tap on the group's header folds its task list away.
        HomeTestSupport.tap(rowShowing(list, "Reading").findViewById(R.id.cl_base));
        assertEquals(View.GONE, rowShowing(list, "Reading").findViewById(R.id.listview).getVisibility());
        // Phonics dragged above Reading; leaving the order mode saves it. In the order mode the rows' images, and their words, are hidden.
        manage.findViewById(R.id.sort_button).performClick();
        assertEquals(0, laidOutWidth(list, R.id.word_iv_delete));
        list.requestLayout();
        drag(manage, list.getChildAt(0).findViewById(R.id.cl_base), list.getChildAt(1).getHeight() * 1.5f);
        manage.findViewById(R.id.sort_button).performClick();
        assertTrue(waitFor(() -> asked("org/leader/updatetaskgrouppos.json", "task_group_pos_str", groupOf("t2") + "," + groupOf("t1"))));
        assertEquals("1", server.store().find("task_groups", "task_group_id", groupOf("t2")).get("task_group_pos").getAsString());
        // Dissolving the first group (Phonics), through the row's image that says so, leaves its task in no group.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("解散该组", ((TextView) row.findViewById(R.id.word_iv_delete)).getText().toString());
        assertTrue(laidOutWidth(list, R.id.word_iv_delete) > 0);
        HomeTestSupport.tap(row.findViewById(R.id.iv_delete));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), manage.getString(R.string.confirm));
        assertTrue(waitFor(() -> groups().size() == 1));
        assertEquals("", groupOf("t2"));
        assertEquals("Reading", groups().get(0).get("task_group_name").getAsString());
        // Only the class's teacher sees its tasks; the refusal carries no data.
        assertNull(StepTestSupport.reply(UnGroupTaskListResultBean.class, "org/leader/getungroupedorgtasklist.json", "customer_id", "10001", "class_id", "c1").getRlt_data());
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /** A pull to refresh on the add screen shows the class's free tasks once, not again below the first load. */
    @Test
    public void addScreenRefreshShowsTasksOnce() throws Exception {
        HomeTestSupport.logIn("10002");
        AddTaskActivity add = Robolectric.buildActivity(AddTaskActivity.class, new Intent().putExtra("classId", "c1")).setup().get();
        UnGroupTaskListResultBean free = StepTestSupport.reply(UnGroupTaskListResultBean.class, "org/leader/getungroupedorgtasklist.json", "customer_id", "10002", "class_id", "c1");
        assertTrue(free.getRlt_data().size() > 0);
        add.showTaskList(free.getRlt_data());
        add.onRefresh();
        add.showTaskList(free.getRlt_data());
        assertEquals(free.getRlt_data().size(), add.adapter.getData().size());
    }

    /** Drags by a touch sent to the window at the middle of the handle, held past the drag delay, then moved dy px down. */
    private static void drag(Activity a, View handle, float dy) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        int[] at = new int[2];
        handle.getLocationInWindow(at);
        float x = at[0] + handle.getWidth() / 2f, y = at[1] + handle.getHeight() / 2f;
        a.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
        Thread.sleep(150); // (held past the adapters' DRAG_DELAY_MS)
        for (int i = 0; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            a.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        a.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The width of a view of the list's first row, the list laid out at a phone's size. */
    private static int laidOutWidth(RecyclerView list, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2200);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id).getWidth();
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
}
