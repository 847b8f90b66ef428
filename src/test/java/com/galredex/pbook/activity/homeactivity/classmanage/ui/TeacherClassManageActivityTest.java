package com.galredex.pbook.activity.homeactivity.classmanage.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Job 53: a teacher's screens ask for the classes they lead and for a class's tasks. */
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

        Intent i = new Intent().putExtra("leaderId", "10002").putExtra("classId", "c1");
        TeacherTaskOrMessageListActivity list = Robolectric.buildActivity(TeacherTaskOrMessageListActivity.class, i).setup().get();
        assertTrue(waitFor(() -> asked("org/leader/gettaskpage.json", "class_id", "c1", "leader_id", "10002")));
    }
}
