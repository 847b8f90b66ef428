/*
 * Opens the clock-in book list for a logged-in seed user with page type "0" and checks that the
 * title reads the quick clock-in wording. The replacement server is started before the test and
 * stopped after it.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The book list of a reading clock-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchBookListActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    /** A page type other than "1" opens the quick clock-in page. */
    @Test
    public void quickClockInPageOpens() {
        HomeTestSupport.logIn("10001");
        Intent i = new Intent().putExtra("taskId", "t1").putExtra("pageType", "0");
        // setup() runs create, start and resume, so the title is set before the check.
        SearchBookListActivity a = Robolectric.buildActivity(SearchBookListActivity.class, i).setup().get();
        // The title is read through the screen's view binding.
        assertEquals("快速打卡", a.binding.tvTitle.getText().toString());
    }
}
