package com.galredex.pbook.activity.homeactivity.paperlist;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.homeactivity.pagedetails.PaperDetailsActivity;
import com.galredex.pbook.bean.intent.NewspaperListActivityIntentBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Job 58: the featured column asks for its papers and a paper is read. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewspaperListActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    /**
     * The featured column asks for its papers; a paper (as a list item opens it) asks for its
     * detail, which the server counts as a read. The reply helper reads the code under a hidden
     * (blank) key, so both screens take their error branch and draw no paper.
     */
    @Test
    public void asksColumnAndReadsPaper() throws Exception {
        HomeTestSupport.logIn("10001");
        // As FragmentRadio opens the featured column.
        NewspaperListActivityIntentBean bean = new NewspaperListActivityIntentBean();
        bean.paper_belong = "5";
        Robolectric.buildActivity(NewspaperListActivity.class, new Intent().putExtra("GEC_INTENT_KEY", bean)).setup();
        assertTrue(waitFor(() -> !server.store().served("readingpaper/paperlist.json").isEmpty()));
        assertEquals("5", server.store().served("readingpaper/paperlist.json").get(0).str("paper_belong"));

        // As the list's item click opens it.
        Robolectric.buildActivity(PaperDetailsActivity.class, new Intent().putExtra("paperid", "pa3")).setup();
        assertTrue(waitFor(() -> "1".equals(server.store().find("papers", "paper_id", "pa3").get("paper_review_times").getAsString())));
    }
}
