package com.galredex.pbook.activity.homeactivity.paperlist;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.homeactivity.pagedetails.PaperDetailsActivity;
import com.galredex.pbook.bean.activity.paperdetails.Ans4PaperDetailBean;
import com.galredex.pbook.bean.data.PapercommentRltData;
import com.galredex.pbook.bean.intent.NewspaperListActivityIntentBean;
import com.galredex.pbook.bean.response.PapercommentResponse;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The featured column asks for its papers and a paper is read, its web block the page of its blocks. */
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
     * (blank) key, so both screens take their error branch and draw no paper; given the replies,
     * the paper screen's web block loads a page of that paper's own title and blocks.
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
        PaperDetailsActivity spring = Robolectric.buildActivity(PaperDetailsActivity.class, new Intent().putExtra("paperid", "pa3")).setup().get();
        assertTrue(waitFor(() -> "1".equals(server.store().find("papers", "paper_id", "pa3").get("paper_review_times").getAsString())));

        // A paper of paper_style "0" shows its web block: the page of that paper's own blocks.
        server.store().insert("papers", JsonParser.parseString("{\"paper_id\": \"pa9\", \"paper_title\": \"Autumn walk\", \"paper_belong\": \"5\","
                + " \"paper_style\": \"0\", \"models\": [{\"paper_model_type\": \"2\", \"paper_model_text\": \"Red and yellow leaves fall.\"}]}").getAsJsonObject());
        String springPage = preview(spring, "pa3");
        assertTrue(springPage.contains("Weekly pick: spring books") && springPage.contains("<p>Five picture books about spring.</p>"));
        String autumnPage = preview(Robolectric.buildActivity(PaperDetailsActivity.class, new Intent().putExtra("paperid", "pa9")).setup().get(), "pa9");
        assertTrue(autumnPage.contains("Autumn walk") && autumnPage.contains("<p>Red and yellow leaves fall.</p>"));
        assertFalse(autumnPage.contains("spring"));

        // Its back (返回) leaves the paper, as its Back key does.
        assertEquals("返回", ((TextView) spring.findViewById(R.id.word_left_img)).getText().toString());
        HomeTestSupport.tap(spring.findViewById(R.id.left_img));
        assertTrue(spring.isFinishing());
    }

    /**
     * The page the paper screen's web block loads, once the screen has the server's replies to its
     * detail and comment requests (handed to its presenter where the app's callback would).
     */
    private static String preview(PaperDetailsActivity a, String paperId) throws Exception {
        // The screen's own requests are answered and their error branch has run.
        assertTrue(waitFor(() -> asked("systemutil/readingpaper/commentlist.json", "product_detail_id", paperId)));
        a.presenter.onAfterNet("/readingpaper/paperdetail.json", StepTestSupport.reply(Ans4PaperDetailBean.class,
                "readingpaper/paperdetail.json", "customer_id", "10001", "paper_id", paperId), null, null);
        a.presenter.onAfterNet("/systemutil/readingpaper/commentlist.json", StepTestSupport.reply(PapercommentResponse.class,
                "systemutil/readingpaper/commentlist.json", "customer_id", "10001", "product_detail_id", paperId), null, null);
        assertTrue(waitFor(() -> a.adapter.webView != null));
        String url = shadowOf(a.adapter.webView).getLastLoadedUrl();
        assertTrue(url.startsWith(server.baseUrl()));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A comment on a paper and a reply to it are kept; the paper's comments hold the reply. */
    @Test
    public void commentsAndReplies() throws Exception {
        HomeTestSupport.logIn("10001");
        PaperDetailsActivity a = Robolectric.buildActivity(PaperDetailsActivity.class, new Intent().putExtra("paperid", "pa3")).setup().get();
        a.binding.commentBanner.uploadComment("", "Lovely books");
        assertTrue(StepTestSupport.serverHas(() -> server.store().find("paper_comments", "comment", "Lovely books") != null));
        // The app's handling of the upload's reply reads a hidden (blank) reply key and throws.
        assertTrue(StepTestSupport.uploadReplyThrows());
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
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /** A reply that quotes words is kept as typed. */
    @Test
    public void replyWithQuotesIsKept() throws Exception {
        HomeTestSupport.logIn("10001");
        server.store().insert("paper_comments", JsonParser.parseString("{\"comment_id\": \"pc90\", \"paper_id\": \"pa1\","
                + " \"parent_comment_id\": \"\", \"customer_id\": \"10002\", \"comment\": \"Lovely\"}").getAsJsonObject());
        PaperDetailsActivity a = Robolectric.buildActivity(PaperDetailsActivity.class, new Intent().putExtra("paperid", "pa1")).setup().get();
        a.binding.commentBanner.showReplyMode(a, "pc90_>GXT<_Lily", a.handler);
        a.binding.commentBanner.submitSubComment("She said \"spring\" twice");
        assertTrue(StepTestSupport.serverHas(() -> server.store().find("paper_comments", "comment", "She said \"spring\" twice") != null));
    }

    /** A picture picked for a comment (a plain absolute path) shows in the comment's photo button. */
    @Test
    public void pickedPictureShows() throws Exception {
        PaperDetailsActivity a = Robolectric.buildActivity(PaperDetailsActivity.class, new Intent().putExtra("paperid", "pa1")).setup().get();
        File picture = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(37, 23, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        a.binding.commentBanner.showPicture(picture.getAbsolutePath());
        assertTrue(waitFor(() -> a.binding.commentBanner.photoButton.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) a.binding.commentBanner.photoButton.getDrawable()).getBitmap().getWidth() == 37));
    }

    /** When a paper's comments fail to load, its refresh spinner stops. */
    @Test
    public void failedCommentsEndTheRefresh() throws Exception {
        HomeTestSupport.logIn("10001");
        PaperDetailsActivity a = Robolectric.buildActivity(PaperDetailsActivity.class, new Intent().putExtra("paperid", "pa2")).setup().get();
        assertTrue(waitFor(() -> asked("systemutil/readingpaper/commentlist.json", "product_detail_id", "pa2")));
        assertTrue(waitFor(() -> !a.binding.refreshLayout.isRefreshing()));
    }
}
