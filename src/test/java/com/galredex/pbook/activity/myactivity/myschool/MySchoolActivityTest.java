/*
 * Walks the school screens reached from MySchoolActivity, building each with Robolectric from the
 * Intent its parent started, and checks which channel requests reach the test server. The channel
 * id 'ch1' given in the first Intent is expected to carry through the tuition, student-manage and
 * student-list screens into their requests. StudyProgressActivity is built from a hand-made Intent
 * carrying the extras the student list would use. The last check confirms that no request hit an
 * endpoint the server doesn't know.
 */
package com.galredex.pbook.activity.myactivity.myschool;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.myactivity.myscholarship.MyScholarshipListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * My school asks for its channel's tuition; its tuition (with the headmaster's bonuses),
 * student and study progress screens ask for the channel's.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MySchoolActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void asksForTuition() throws Exception {
        HomeTestSupport.logIn("10001");
        // The channelId extra drives every request below; the channelName is expected to show on
        // screen.
        Intent i = new Intent().putExtra("channelId", "ch1").putExtra("channelName", "Sunshine School");
        MySchoolActivity a = Robolectric.buildActivity(MySchoolActivity.class, i).setup().get();
        assertTrue(waitFor(() -> asked("channel/getchannelfee.json", "channel_id", "ch1")));
        assertTrue(HomeTestSupport.shows(a.getWindow().getDecorView(), "Sunshine School"));
        a.findViewById(R.id.rl_tuition_manage).performClick();
        Intent tuition = shadowOf(a).getNextStartedActivity();
        // The click on rl_tuition_manage must start TuitionManageActivity with the same channel
        // id.
        assertEquals(TuitionManageActivity.class.getName(), tuition.getComponent().getClassName());
        assertEquals("ch1", tuition.getStringExtra("channelId"));
        // The tuition's details: the headmaster's bonuses of the channel.
        TuitionManageActivity t = Robolectric.buildActivity(TuitionManageActivity.class, tuition).setup().get();
        t.findViewById(R.id.tv_detail).performClick();
        // The bonus list is built from the Intent the tuition screen's detail button started, so
        // its channel id comes from there.
        Robolectric.buildActivity(MyScholarshipListActivity.class, shadowOf(t).getNextStartedActivity()).setup();
        // The headmaster bonus request carries both the channel and the logged-in customer, 10001.
        assertTrue(waitFor(() -> asked("scholarship/headmasterbonus.json", "channel_id", "ch1", "customer_id", "10001")));

        // Students: the manage screen opens the student list, which asks for the channel's students.
        a.findViewById(R.id.rl_student_manage).performClick();
        Intent manage = shadowOf(a).getNextStartedActivity();
        StudentManageActivity m = Robolectric.buildActivity(StudentManageActivity.class, manage).setup().get();
        // A tap on the manage screen's rl opens the student list, which is then built from the
        // Intent it started.
        m.findViewById(R.id.rl).performClick();
        Robolectric.buildActivity(MyStudentActivity.class, shadowOf(m).getNextStartedActivity()).setup();
        assertTrue(waitFor(() -> asked("channel/getchannelcustomer.json", "channel_id", "ch1")));
        // A student's progress, opened as the student list opens it.
        Intent student = new Intent().putExtra("channelId", "ch1").putExtra("customer_id", "10002");
        // The student's 10002, passed as customer_id, is expected on the request as
        // channel_customer_id.
        Robolectric.buildActivity(StudyProgressActivity.class, student).setup();
        assertTrue(waitFor(() -> asked("channel/getchannelcustomerprocess.json", "channel_id", "ch1", "channel_customer_id", "10002")));
        assertEquals("[]", HomeTestSupport.server.store().unknownEndpoints().toString());
    }
}
