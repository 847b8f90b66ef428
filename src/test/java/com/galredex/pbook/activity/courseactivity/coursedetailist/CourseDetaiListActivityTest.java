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
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.WebViewActivity;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.courseactivity.coursedetailist.dialog.AddTeacherDialog;
import com.galredex.pbook.activity.homeactivity.scan.ScanActivity;
import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.classmanage.QueryCourseBuyResult;
import com.galredex.pbook.bean.course.Ans4UpdateCustomStudyDateBean;
import com.galredex.pbook.bean.activity.scancoursebook.Ans4scancoursebookBean;
import com.galredex.pbook.bean.course.Ans4Lessonlist;
import com.galredex.pbook.bean.course.Ans4Periodlist;
import com.galredex.pbook.activity.courseactivity.stephome.StepListActivity;
import com.galredex.pbook.widget.PullToRefreshListView;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;

import com.galredex.pbook.activity.courseactivity.coursedetailist.recycler.Lessionlist2Activity;
import com.galredex.pbook.activity.courseactivity.coursedetails.CoursedetailsWebDescActivity;
import com.galredex.pbook.activity.courseactivity.coursedetails.CoursedetaisActivity;
import com.galredex.pbook.activity.courseactivity.coursedetails.StudyReportWebView;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.Intent2LessonList2Bean;
import com.galredex.pbook.bean.course.StudyReportWebViewBean;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.net.HttpRequester;
import app.user.GxtCacheHelper;
import app.util2.CommonUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import popup.ChangeTimePopup;

/** A course opens and asks the server for its lessons. */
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
     * its failure branch (a network-error toast) and lists no lesson. A date set in 修改时间's popup is
     * kept on the user's order of the course.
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
        // The course's share (分享) offers the course to send.
        assertTrue(shows(a.findViewById(R.id.share), "分享"));
        HomeTestSupport.tap(a.findViewById(R.id.share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        // With the lessons as the server answers them, the first row's change-time button says so and opens the date picker.
        a.onSuccessAfterNet("/course/periodlist.json", StepTestSupport.reply(Ans4Periodlist.class, "course/periodlist.json",
                "course_id", "001001", "customer_id", "10001"), null);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.list_view)).getRefreshableView();
        TextView changeTime = list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.txt_changetime);
        assertEquals("修改时间", changeTime.getText().toString());
        HomeTestSupport.tap(changeTime);
        PopupWindow picker = shadowOf(a.getApplication()).getLatestPopupWindow();
        assertTrue(picker instanceof ChangeTimePopup && picker.isShowing());
        ViewGroup content = (ViewGroup) picker.getContentView();
        ((DatePicker) content.getChildAt(0)).updateDate(2027, 2, 15);
        int asks = server.store().served("course/periodlist.json").size(), toasts = ShadowToast.shownToastCount();
        // 确定 shows whole in the popup's window laid out at each phone size, and is touched at its middle at 360x740.
        shadowOf(Looper.getMainLooper()).idle();
        View ok = content.getChildAt(1), window = ok.getRootView();
        float dp = a.getResources().getDisplayMetrics().density;
        for (int[] phone : new int[][] {{393, 851}, {360, 740}}) {
            window.measure(View.MeasureSpec.makeMeasureSpec(Math.round(phone[0] * dp), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.round(phone[1] * dp), View.MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            assertTrue(phone[0] + "x" + phone[1], ok.getHeight() > 0 && content.getTop() + ok.getBottom() <= phone[1] * dp);
        }
        int[] at = new int[2];
        ok.getLocationInWindow(at);
        Runnable touchOk = () -> {
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
                window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + ok.getWidth() / 2f, at[1] + ok.getHeight() / 2f, 0));
        };
        // With no order of the course the server refuses the date: the popup stays open with the server's message.
        touchOk.run();
        assertTrue(waitFor(() -> "No order for this course".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(picker.isShowing());
        assertEquals(asks, server.store().served("course/periodlist.json").size());
        // With the user's order of the course, the date set on the picker and 确定 touched is kept on the order
        // and its order reply gives it back; the popup closes on the reply and the list asks for its lessons again.
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "o-date-1");
        order.addProperty("customer_id", "10001");
        order.addProperty("course_id", "001001");
        order.addProperty("order_status", "1");
        server.store().insert("orders", order);
        touchOk.run();
        assertTrue(waitFor(() -> !picker.isShowing() && server.store().served("course/periodlist.json").size() > asks
                && ShadowToast.shownToastCount() > toasts + 1));
        assertEquals(new JsonPrimitive("2027-03-15"), order.get("custom_study_date"));
        assertTrue(asked("course/updatecustomstudydate.json", "customer_id", "10001", "course_id", "001001", "custom_study_date", "2027-03-15"));
        assertEquals("2027-03-15", StepTestSupport.reply(QueryCourseBuyResult.class, "course/qrycourseorder.json",
                "customer_id", "10001", "course_id", "001001").getRlt_data().getCustom_study_date());
        // A date that is no date is refused.
        assertEquals("04", StepTestSupport.reply(Ans4UpdateCustomStudyDateBean.class, "course/updatecustomstudydate.json",
                "customer_id", "10001", "course_id", "001001", "custom_study_date", "2027-02-30").getRlt_code());
        assertEquals(new JsonPrimitive("2027-03-15"), order.get("custom_study_date"));
    }

    /** The course's detail page: its lesson list and description say so, its share and back are reached; the column page's bar is not shown. */
    @Test
    public void courseDetailPageSaysItsButtons() throws Exception {
        CoursedetaisActivity d = Robolectric.buildActivity(CoursedetaisActivity.class,
                new Intent().putExtra("courseid", "001001")).setup().get();
        assertTrue(waitFor(() -> !server.store().served("course/coursedetail.json").isEmpty()));
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));  // (its reply's error branch)
        assertEquals("进入课程", d.getBuyButton().getText().toString());
        assertFalse(d.binding.bottomLayout.getRoot().isShown());
        assertEquals("查看详情", d.getDetailButton().getText().toString());
        HomeTestSupport.tap(d.getDetailButton());
        assertTrue(HomeTestSupport.started(d, CoursedetailsWebDescActivity.class));
        // Its share and back are reached on the phone.
        HomeTestSupport.tap(d.getShareButton());
        HomeTestSupport.tap(d.getBackButton());
        assertTrue(d.isFinishing());
    }

    /**
     * A lesson of the lesson list opened as Lessionlist2Activity opens it (its lessonid): the
     * list holds that lesson only, and a priced course's lesson is locked for a user without an order.
     */
    @Test
    public void lessonOfUnboughtCourseIsLocked() throws Exception {
        HomeTestSupport.logIn("10002");
        Intent i = new Intent().putExtra("courseid", "001001").putExtra("coursename", "Phonics One")
                .putExtra("lessionlistpos", 1).putExtra("lessonid", "p102");
        CourseDetaiListActivity a = Robolectric.buildActivity(CourseDetaiListActivity.class, i).setup().get();
        assertTrue(waitFor(() -> asked("course/periodlist.json", "course_id", "001001", "lesson_id", "p102")));
        // The lessons as the server answered them (the app's reply check is blank).
        a.onSuccessAfterNet("/course/periodlist.json", StepTestSupport.reply(Ans4Periodlist.class, "course/periodlist.json",
                "course_id", "001001", "customer_id", "10002", "lesson_id", "p102"), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shows(a.getWindow().getDecorView(), "Lesson 1: A and B"));
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.list_view)).getRefreshableView();
        View row = null;
        for (int k = 0; k < list.getChildCount(); k++) if (shows(list.getChildAt(k), "Lesson 2: C and D")) row = list.getChildAt(k);
        assertTrue(row.isShown());
        list.performItemClick(row, list.getPositionForView(row), 0);
        assertEquals("您还没有学到这里，请先完成前面的课程哦", ShadowToast.getTextOfLatestToast());
        assertFalse(HomeTestSupport.started(a, StepListActivity.class));
    }

    /**
     * The lesson list asks for the course's lessons; the study report it opens (filled as
     * openStudyReport fills it: the course and the logged-in user) is computed from the qcode the
     * screen builds: that user's lessons of that course, with their steps done and percent, and the
     * days with a step done, which the screen's share text takes from the page.
     */
    @Test
    public void lessonListAndStudyReport() throws Exception {
        HomeTestSupport.logIn("10001");
        Intent2LessonList2Bean lessons = new Intent2LessonList2Bean();
        lessons.courseId = "001001";
        lessons.courseName = "Phonics One";
        Robolectric.buildActivity(Lessionlist2Activity.class, new Intent().putExtra("GEC_INTENT_KEY", lessons)).setup();
        assertTrue(waitFor(() -> asked("course/lessonlist.json", "course_id", "001001", "customer_id", "10001")));

        for (String step : new String[]{"s1011", "s1012", "s1013"}) server.store().completeStep("10001", "001001", step);
        server.store().completeStep("10002", "001001", "s1011");
        StudyReportWebView lily = openReport("10001", "001001", "Phonics One");
        String lilyPage = page(lily);
        assertTrue(lilyPage.contains("Lesson 1: A and B</a>: 3 of 3 steps, 100%"));
        assertTrue(lilyPage.contains("Lesson 2: C and D</a>: 0 of 2 steps, 0%"));
        // Handed to the screen where its page-finished script would hand it.
        lily.new JsInterface().showSource(lilyPage);
        assertEquals("我在学霸之路上已经坚持(1)天了，来比比呀！", lily.shareText);

        String tomPage = page(openReport("10002", "001001", "Phonics One"));
        assertTrue(tomPage.contains("Lesson 1: A and B</a>: 1 of 3 steps, 33%"));
        String storyPage = page(openReport("10001", "002002", "Story Time"));
        assertTrue(storyPage.contains("The little seed</a>: 0 of 1 steps, 0%"));
        assertFalse(storyPage.contains("Lesson 1"));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /** The study report screen as Lessionlist2Activity.openStudyReport opens it for the user, logged in, and the course. */
    private static StudyReportWebView openReport(String customerId, String courseId, String courseName) {
        HomeTestSupport.logIn(customerId);
        StudyReportWebViewBean report = new StudyReportWebViewBean();
        report.courseid = courseId;
        report.customer_id = GxtCacheHelper.getLoginInfo().getCustomer_id();
        report.coursename = courseName;
        return Robolectric.buildActivity(StudyReportWebView.class, new Intent().putExtra("INTENT_VALUE", report)).setup().get();
    }

    /** The page of a web view screen that the lesson list starts, as the server serves it. */
    private static String page(Intent web) throws Exception {
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        try (InputStream in = new URL(web.getStringExtra("url")).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The page the screen's web view loads. */
    private static String page(StudyReportWebView web) throws Exception {
        String url = shadowOf(web.binding.webView).getLastLoadedUrl();
        assertTrue(url.startsWith(server.baseUrl()));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * As a scanned course book opens it: a course whose show_lesson is "1" opens as its
     * lesson list, which shows, beside each other, the rows to add the course's teacher, to read its guide
     * and tips, to see the study report and to share the course, each with its word, and its lessons to tap.
     */
    @Test
    public void scannedCourseOpensLessonListWithTeacherAndGuide() throws Exception {
        HomeTestSupport.logIn("10001");
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scan.onCodeScanned("BK001001", BarcodeFormat.CODE_128);
        assertTrue(waitFor(() -> !server.store().served("course/getcoursebookforscan.json").isEmpty()));
        // The book as the server answered it (the app's reply check is blank).
        scan.scanPresenter.onSuccessAfterNet("/course/getcoursebookforscan.json",
                StepTestSupport.reply(Ans4scancoursebookBean.class, "course/getcoursebookforscan.json", "book_code", "BK001001"), null);
        Intent open = shadowOf(scan).getNextStartedActivity();
        assertEquals(Lessionlist2Activity.class.getName(), open.getComponent().getClassName());

        // The lesson list's callback is handed the server's lesson list where the app's helper would.
        // It is handed in after the app's own (blank-checked) answer, which would overwrite it.
        INetinfo2Listener[] callback = new INetinfo2Listener[1];
        boolean[] answered = new boolean[1];
        HttpRequester helper = CommonUtils.stringHelper;
        CommonUtils.stringHelper = new HttpRequester() {
            @Override
            public void postJson(Request request, INetinfo2Listener listener) {
                callback[0] = listener;
                super.postJson(request, (url, response, error, attach) -> {
                    listener.onAfterNet(url, response, error, attach);
                    answered[0] = true;
                });
            }
        };
        Lessionlist2Activity lessons;
        try {
            lessons = Robolectric.buildActivity(Lessionlist2Activity.class, open).setup().get();
        } finally {
            CommonUtils.stringHelper = helper;
        }
        assertTrue(waitFor(() -> asked("course/lessonlist.json", "course_id", "001001", "customer_id", "10001")));
        assertTrue(waitFor(() -> answered[0]));
        callback[0].onAfterNet("course/lessonlist.json",
                StepTestSupport.reply(Ans4Lessonlist.class, "course/lessonlist.json", "course_id", "001001", "customer_id", "10001"), null, null);
        // Each row says what its tap does: the dialog that adds the course's teacher, ...
        assertTrue(shows(lessons.findViewById(R.id.rl_add_teacher), "添加老师"));
        HomeTestSupport.tap(lessons.findViewById(R.id.rl_add_teacher));
        assertTrue(waitFor(() -> lessons.getFragmentManager().findFragmentByTag(AddTeacherDialog.TAG) != null));
        assertEquals("cs1001", ((AddTeacherDialog) lessons.getFragmentManager().findFragmentByTag(AddTeacherDialog.TAG)).supportId);
        // ... the guide and the tips, on the pages the server serves, ...
        assertTrue(shows(lessons.findViewById(R.id.lay_xxjn), "学习指南"));
        HomeTestSupport.tap(lessons.findViewById(R.id.lay_xxjn));
        assertTrue(page(shadowOf(lessons).getNextStartedActivity()).contains("How to study Phonics One"));
        assertTrue(shows(lessons.findViewById(R.id.lay_zxls), "小贴士"));
        HomeTestSupport.tap(lessons.findViewById(R.id.lay_zxls));
        assertTrue(page(shadowOf(lessons).getNextStartedActivity()).contains("Tips for parents"));
        // ... the user's study report of the course, and the course's page to share.
        assertTrue(shows(lessons.findViewById(R.id.lay_xxbg), "学习报告"));
        HomeTestSupport.tap(lessons.findViewById(R.id.lay_xxbg));
        Intent report = shadowOf(lessons).getNextStartedActivity();
        assertEquals(StudyReportWebView.class.getName(), report.getComponent().getClassName());
        StudyReportWebViewBean bean = (StudyReportWebViewBean) report.getSerializableExtra("INTENT_VALUE");
        assertEquals("001001", bean.courseid);
        assertEquals("10001", bean.customer_id);
        assertTrue(shows(lessons.findViewById(R.id.share), "分享"));
        HomeTestSupport.tap(lessons.findViewById(R.id.share));
        Intent share = shadowOf(lessons).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("shareurl").endsWith("/mobile/course/show_001001.do?share="));
        // The lessons show below the course's progress ring; a tapped one opens that lesson.
        androidx.recyclerview.widget.RecyclerView list = lessons.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getChildCount() >= 2));
        HomeTestSupport.tap(list.getChildAt(1));
        Intent lesson = shadowOf(lessons).getNextStartedActivity();
        assertEquals(CourseDetaiListActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("p102", lesson.getStringExtra("lessonid"));
    }
}
