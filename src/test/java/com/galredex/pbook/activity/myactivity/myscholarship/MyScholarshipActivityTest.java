/*
 * Checks the scholarship screen against the test server started once for the class: its summary
 * request with the logged-in customer, the introduction button that starts a page by its url, and
 * that a scholarship list handed to the view model twice shows its one entry once.
 */
package com.galredex.pbook.activity.myactivity.myscholarship;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** My scholarship asks for the user's scholarship summary; its introduction opens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyScholarshipActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void asksForScholarship() throws Exception {
        HomeTestSupport.logIn("10001");
        MyScholarshipActivity a = Robolectric.buildActivity(MyScholarshipActivity.class).setup().get();
        // The summary must be asked for with customer 10001, the customer logged in just before.
        assertTrue(waitFor(() -> asked("scholarship/myscholarship.json", "customer_id", "10001")));
        // The introduction says what it opens, and a tap opens the introduction's page.
        android.view.View intro = a.findViewById(com.galredex.pbook.R.id.btn_intro);
        assertTrue(HomeTestSupport.shows(intro, "奖学金说明"));
        // (its listener takes clicks a second apart)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        HomeTestSupport.tap(intro);
        // The started Intent is recorded, not launched; only the end of its url extra is checked,
        // leaving its start free.
        assertTrue(org.robolectric.Shadows.shadowOf(a).getNextStartedActivity().getStringExtra("url").endsWith("/html/course/courseintro_RECOMMED.html"));
        // The list printing as "[]" means no request went to an endpoint the server does not know.
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    @Test
    public void listRepliedTwiceShowsItOnce() throws Exception {
        HomeTestSupport.logIn("10001");
        MyScholarshipActivity a = Robolectric.buildActivity(MyScholarshipActivity.class).setup().get();
        com.galredex.pbook.activity.myactivity.myscholarship.viewmodel.MyScholarshipViewModel vm =
                a.getActivityScopeViewModel(com.galredex.pbook.activity.myactivity.myscholarship.viewmodel.MyScholarshipViewModel.class);
        // The reply is built from the server's own answer for page 1, so it holds the one entry
        // seeded for customer 10001.
        com.galredex.pbook.bean.course.scholarship.Ans4ScholarshipListBean list = com.galredex.pbook.activity.courseactivity.StepTestSupport.reply(
                com.galredex.pbook.bean.course.scholarship.Ans4ScholarshipListBean.class, "scholarship/scholarshiplist.json", "customer_id", "10001", "page_id", "1");
        // The list arrives again (the summary asked for it once more): its one entry shows once.
        vm.onAfterNet("/scholarship/scholarshiplist.json", list, null, null);
        // The same reply object is handed in a second time, and the adapter is still expected to
        // hold a single row.
        vm.onAfterNet("/scholarship/scholarshiplist.json", list, null, null);
        androidx.recyclerview.widget.RecyclerView rows = a.findViewById(com.galredex.pbook.R.id.recycler_view);
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }
}
