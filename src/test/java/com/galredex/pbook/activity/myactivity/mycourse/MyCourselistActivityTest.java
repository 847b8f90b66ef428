package com.galredex.pbook.activity.myactivity.mycourse;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** My courses ask the server for the courses being studied, page 1; the search's clear button empties it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyCourselistActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void asksForStudiedCourses() throws Exception {
        HomeTestSupport.logIn("10001");
        MyCourselistActivity a = Robolectric.buildActivity(MyCourselistActivity.class).setup().get();
        assertTrue(waitFor(() -> asked("V3/course/myLessonRecommend.json", "customer_id", "10001", "study_status", "1", "page_id", "1")));
        // The first list's reply is handled before the tabs switch (its hidden check makes it an error, which shows the empty view).
        NowStudyCourseFragment studied = (NowStudyCourseFragment) a.fragments.get(0);
        assertTrue(waitFor(() -> studied.adapter.getEmptyViewCount() == 1));
        // The finished courses' tab (已完成) asks for the courses whose every step is done.
        assertTrue(HomeTestSupport.shows(a.binding.courseStatusCut.rlEnd, "已完成"));
        HomeTestSupport.tap(a.binding.courseStatusCut.rlEnd);
        assertTrue(waitFor(() -> asked("V3/course/myLessonRecommend.json", "customer_id", "10001", "study_status", "0", "course_status", "1")));
        // While the search holds text its clear button shows, with its word; a tap empties the search.
        a.binding.etSearch.setText("farm");
        assertTrue(HomeTestSupport.shows((android.view.View) a.binding.ivClear.getParent(), "清空"));
        HomeTestSupport.tap(a.binding.ivClear);
        assertEquals("", a.binding.etSearch.getText().toString());
        assertEquals(android.view.View.GONE, a.binding.ivClear.getVisibility());
        // The course kind's label opens its choices; 儿童课程 shows on the label and the lists ask for that kind.
        HomeTestSupport.tap(a.binding.tvCourseType);
        android.widget.PopupWindow kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(kinds != null && kinds.isShowing());
        HomeTestSupport.tap(kinds.getContentView().findViewById(R.id.ll_child));
        assertEquals("儿童课程", a.binding.tvCourseType.getText().toString());
        assertTrue(waitFor(() -> asked("V3/course/myLessonRecommend.json", "account_type", "2")));

        // Adding a course (as the studied courses' page opens it): 添加 sends the course that the list hands on as ticked.
        AddCourseActivity add = Robolectric.buildActivity(AddCourseActivity.class).setup().get();
        assertEquals("添加", ((TextView) add.findViewById(R.id.tv_confirm)).getText().toString());
        add.onSelectionChanged(new ArrayList<>(Arrays.asList("001001")));
        HomeTestSupport.tap(add.findViewById(R.id.tv_confirm));
        assertTrue(waitFor(() -> asked("course/updateOrderStudyStatus.json", "course_id", "001001", "study_status", "1")));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }
}
