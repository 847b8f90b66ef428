package com.galredex.pbook.activity.courseactivity.recommendedcourse.rmdcoursev2;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.myactivity.MyNewMySettingActivityTest.withText;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.courseactivity.recommendedcourse.rmdshare.RmdCourseDialogActivity;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.scholarship.Ans4RmdCoursePackagelistBean;

import app.config.AppConfig;
import app.util2.CommonUtils;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The screen asks for the single courses to recommend, and for the packages on their tab; a package's share link carries its code for the user. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RmdCourseListActivityV2Test {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void listsRecommendableCourses() throws Exception {
        HomeTestSupport.logIn("10001");
        RmdCourseListActivityV2 a = Robolectric.buildActivity(RmdCourseListActivityV2.class).setup().get();
        // The single-course tab shows first; the package tab loads when chosen.
        assertTrue(waitFor(() -> asked("course/myrecommendcourselist.json", "customer_id", "10001", "page_id", "1")));
        assertTrue(HomeTestSupport.shows(a.findViewById(R.id.btn_single), "单个课程"));
        assertTrue(HomeTestSupport.shows(a.findViewById(R.id.btn_package), "课程套餐"));
        HomeTestSupport.tap(a.findViewById(R.id.btn_package));
        assertTrue(waitFor(() -> asked("coursegroup/myrecommendcoursegrouplist.json", "customer_id", "10001", "page_id", "1")));
        // The packages as the server answered them (the app's network layer ends in its error branch):
        // recommending the package opens the share dialog, whose link carries the app's code of the
        // package (seed group 201) and the user.
        a.packageFragment.onAfterNet("/coursegroup/myrecommendcoursegrouplist.json", StepTestSupport.reply(Ans4RmdCoursePackagelistBean.class,
                "coursegroup/myrecommendcoursegrouplist.json", "customer_id", "10001", "page_id", "1"), null, null);
        assertTrue(waitFor(() -> a.packageFragment.recyclerView.getChildCount() > 0));
        View recommend = a.packageFragment.recyclerView.getChildAt(0).findViewById(R.id.txt4);
        assertTrue(HomeTestSupport.shows(recommend, "推荐得奖学金"));
        HomeTestSupport.tap(recommend);
        RmdCourseDialogActivity share = Robolectric.buildActivity(RmdCourseDialogActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        String qcode = CommonUtils.fileHelper.encodeIds("2", "201", "10001");
        assertFalse(qcode.isEmpty());
        assertEquals(AppConfig.mobileBaseUrl + "/coursegroup/coursegroupmerge.do?qcode=" + qcode, share.shareUrl);
        // A typed search brings up its clear, whose word says 清除, and the tap empties the search.
        EditText search = a.findViewById(R.id.tv_search);
        search.setText("abc");
        View clear = a.findViewById(R.id.iv_clear);
        assertTrue(HomeTestSupport.shows((View) clear.getParent(), "清除"));
        HomeTestSupport.tap(clear);
        assertEquals("", search.getText().toString());
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    @Test
    public void packagesPageOnAndRetryTheFailedPage() throws Exception {
        HomeTestSupport.logIn("10001");
        // Eleven packages: ten on the first page, one on the second.
        for (int i = 0; i < 10; i++) {
            JsonObject g = server.store().table("course_groups").get(0).deepCopy();
            g.addProperty("group_id", "29" + i);
            g.addProperty("group_name", "Storybook pack " + i);
            server.store().insert("course_groups", g);
        }
        RmdCourseListActivityV2 a = Robolectric.buildActivity(RmdCourseListActivityV2.class).setup().get();
        HomeTestSupport.tap(a.findViewById(R.id.btn_package));
        String list = "coursegroup/myrecommendcoursegrouplist.json";
        assertTrue(waitFor(() -> asked(list, "customer_id", "10001", "page_id", "1")));
        a.packageFragment.onAfterNet("/" + list, StepTestSupport.reply(Ans4RmdCoursePackagelistBean.class,
                list, "customer_id", "10001", "page_id", "1"), null, null);
        // Scrolled to the end, the list asks for page 2 of 2.
        assertTrue(waitFor(() -> a.packageFragment.recyclerView.getChildCount() > 0));
        a.packageFragment.recyclerView.scrollToPosition(a.packageFragment.adapter.getItemCount() - 1);
        assertTrue(waitFor(() -> asked(list, "customer_id", "10001", "page_id", "2")));
        // Its reply takes the error branch; the retry asks for page 2 again.
        View[] retry = new View[1];
        assertTrue(waitFor(() -> (retry[0] = withText(a.packageFragment.recyclerView, "加载失败，请点我重试")) != null));
        // Clicked in place: tap() lays the list out anew at a shorter phone, where its last row drops out.
        ((View) retry[0].getParent()).performClick();
        // The list draws its next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(() -> server.store().served(list).stream().filter(r -> "2".equals(r.str("page_id"))).count() == 2));
        assertFalse(asked(list, "page_id", "3"));
    }
}
