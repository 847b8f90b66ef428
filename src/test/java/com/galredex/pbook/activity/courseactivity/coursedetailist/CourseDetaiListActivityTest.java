package com.galredex.pbook.activity.courseactivity.coursedetailist;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galredex.pbook.activity.courseactivity.coursedetailist.recycler.Lessionlist2Activity;
import com.galredex.pbook.activity.courseactivity.coursedetails.StudyReportWebView;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.Intent2LessonList2Bean;
import com.galredex.pbook.bean.course.StudyReportWebViewBean;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** Job 59: a course opens and asks the server for its lessons. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CourseDetaiListActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    /**
     * As CourseDetaiListActivity.start opens it (course id and name): the lesson list is asked for
     * the course. The reply helper reads the code under a hidden (blank) key, so the screen takes
     * its failure branch (a network-error toast) and lists no lesson.
     */
    @Test
    public void asksLessonsOfCourse() throws Exception {
        HomeTestSupport.logIn("10001");
        Intent i = new Intent().putExtra("courseid", "001001").putExtra("coursename", "Phonics One");
        CourseDetaiListActivity a = Robolectric.buildActivity(CourseDetaiListActivity.class, i).setup().get();
        assertTrue(waitFor(() -> !server.store().served("course/periodlist.json").isEmpty()));
        assertEquals("001001", server.store().served("course/periodlist.json").get(0).str("course_id"));
        assertTrue(waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(shows(a.getWindow().getDecorView(), "Lesson 1: A and B"));
    }

    /** Job 59: the lesson list asks for the course's lessons; the study report page it opens is served. */
    @Test
    public void lessonListAndStudyReport() throws Exception {
        HomeTestSupport.logIn("10001");
        Intent2LessonList2Bean lessons = new Intent2LessonList2Bean();
        lessons.courseId = "001001";
        lessons.courseName = "Phonics One";
        Robolectric.buildActivity(Lessionlist2Activity.class, new Intent().putExtra("GEC_INTENT_KEY", lessons)).setup();
        assertTrue(waitFor(() -> asked("course/lessonlist.json", "course_id", "001001", "customer_id", "10001")));

        StudyReportWebViewBean report = new StudyReportWebViewBean();
        report.courseid = "001001";
        report.customer_id = "10001";
        report.coursename = "Phonics One";
        StudyReportWebView web = Robolectric.buildActivity(StudyReportWebView.class, new Intent().putExtra("INTENT_VALUE", report)).setup().get();
        String url = shadowOf(web.binding.webView).getLastLoadedUrl();
        assertTrue(url.startsWith(server.baseUrl()));
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }
}
