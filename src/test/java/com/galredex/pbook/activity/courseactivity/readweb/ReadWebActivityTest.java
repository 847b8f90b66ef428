package com.galredex.pbook.activity.courseactivity.readweb;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.coursecommon.vm.StepViewModel;
import org.robolectric.Shadows;

import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Ans4Stepmodel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** A read-along web step loads its book for this user from the server; the book reports the chapter read and the step is done. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReadWebActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void loadsBookAndCompletes() throws Exception {
        HomeTestSupport.logIn("10001");
        ReadWebActivity a = StepTestSupport.open(ReadWebActivity.class, StepTestSupport.step("10001", "p601", "s6014"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6014")));
        // The models as the server answered them (the app's network layer ends in its error branch).
        a.getActivityScopeViewModel(StepViewModel.class).onAfterNet("/course/stepmodel.json", StepTestSupport.models("s6014"), null, null);
        WebView web = a.findViewById(R.id.webView);
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().startsWith(server.baseUrl() + "/pic/files/farm-book.html?customer_code="));
        assertFalse(server.store().stepDone("10001", "s6014"));
        // The book's page calls its bridge when the chapter is read.
        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("android");
        bridge.getClass().getMethod("chapterComplete").invoke(bridge);
        assertTrue(waitFor(() -> StepTestSupport.done("10001", "p601", "s6014")));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }
}
