package com.galredex.pbook.activity.homeactivity.paperlist;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.homeactivity.pagedetails.PaperDetailsActivity;
import com.galredex.pbook.bean.data.PapercommentRltData;
import com.galredex.pbook.bean.intent.NewspaperListActivityIntentBean;
import com.galredex.pbook.bean.response.PapercommentResponse;

import java.net.HttpURLConnection;
import java.net.URL;

import app.config.AppConfig;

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

    /** Job 58: a comment on a paper and a reply to it are kept; the paper's comments hold the reply; its preview page is served. */
    @Test
    public void commentsAndReplies() throws Exception {
        HomeTestSupport.logIn("10001");
        PaperDetailsActivity a = Robolectric.buildActivity(PaperDetailsActivity.class, new Intent().putExtra("paperid", "pa3")).setup().get();
        a.binding.commentBanner.uploadComment("", "Lovely books");
        assertTrue(StepTestSupport.serverHas(() -> server.store().find("paper_comments", "comment", "Lovely books") != null));
        String commentId = server.store().find("paper_comments", "comment", "Lovely books").get("comment_id").getAsString();
        // Replying to it, as a tap on the comment opens the reply input.
        a.binding.commentBanner.showReplyMode(a, commentId + "_>GXT<_Lily", a.handler);
        a.binding.commentBanner.submitSubComment("Me too");
        assertTrue(StepTestSupport.serverHas(() -> server.store().find("paper_comments", "comment", "Me too") != null));
        assertEquals(commentId, server.store().find("paper_comments", "comment", "Me too").get("parent_comment_id").getAsString());

        PapercommentRltData comments = StepTestSupport.reply(PapercommentResponse.class, "systemutil/readingpaper/commentlist.json",
                "customer_id", "10001", "product_detail_id", "pa3").getRlt_data();
        assertEquals(1, comments.getTotal());
        assertEquals(1, comments.getCommentList().get(0).getSub_comment_count());
        assertEquals("Me too", comments.getCommentList().get(0).getCommentBean().get(0).getComment());
        // The paper's preview page (its web block) is served.
        HttpURLConnection c = (HttpURLConnection) new URL(AppConfig.websiteUrl + "/huisharingadmin/paper/preview.do?paper_id=pa3").openConnection();
        assertEquals(200, c.getResponseCode());
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }
}
