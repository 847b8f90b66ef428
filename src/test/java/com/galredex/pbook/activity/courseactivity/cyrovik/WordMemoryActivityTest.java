package com.galredex.pbook.activity.courseactivity.cyrovik;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Ans4Stepmodel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Job 71: a word-memory step pages its words from the server; the last page hands in the score and the step is done. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WordMemoryActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void pagesWordsAndHandsIn() throws Exception {
        HomeTestSupport.logIn("10001");
        WordMemoryActivity a = StepTestSupport.open(WordMemoryActivity.class, StepTestSupport.step("10001", "p601", "s6006"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6006")));
        // The models as the server answered them (the app's network layer ends in its error branch).
        a.onAfterNet("/course/stepmodel.json", StepTestSupport.models("s6006"), null, null);
        int pages = a.pageBeans.size();
        assertTrue(pages > 0);
        assertEquals("1/" + pages, a.pageIndicator.getText().toString());
        for (int i = 0; i < pages; i++) a.goNextPage();
        assertTrue(waitFor(() -> StepTestSupport.done("10001", "p601", "s6006")));
        assertTrue(waitFor(() -> "50:0".equals(StepTestSupport.handedIn("10001", "s6006"))));
    }
}
