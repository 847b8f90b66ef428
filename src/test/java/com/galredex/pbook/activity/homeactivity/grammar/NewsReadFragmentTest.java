/*
 * Runs the home screen's news tab under Robolectric's paused looper against the shared test
 * server, with the app's own reply check bypassed by handing the server's reply to the tab's view
 * model directly. The test waits for the tab's request, stores a chapter dated with the date the
 * app sent, and delivers the reply. It then opens level 1's page from the intent the icon started
 * and re-delivers the reply to see the icon change. Last, it picks level 2 through the card's
 * dialog.
 */
package com.galredex.pbook.activity.homeactivity.grammar;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.homeactivity.grammar.vm.NewsReadVM;
import com.galredex.pbook.bean.activity.grammar.GetNewsResponse;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The read tab asks for the day's graded news (the list follows only a good reply); a level's page opened marks it read; the card opens the level picked. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewsReadFragmentTest {

    /**
     * The server is started once for the whole class, so the store keeps what earlier steps
     * inserted or changed.
     */
    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void readTabAsksForTheNews() throws Exception {
        HomeTestSupport.logIn("10001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_main_tab_four).performClick();
        // waitFor polls until a served request carries this customer and a non-empty chapterDate;
        // the request is not assumed to be done when the click returns.
        assertTrue(waitFor(() -> server.store().served("ground/getstudynews.json").stream()
                .anyMatch(r -> "10001".equals(r.str("customer_id")) && !r.str("chapterDate").isEmpty())));
        // Today's news (three levels), as the server answers it (the app's reply check is blank): the
        // first level is not read yet; its page, opened from the level's icon, marks it read.
        String today = server.store().served("ground/getstudynews.json").get(0).str("chapterDate");
        // The three levels are kept in order, so level 1 is ch1a and level 2 is ch1b, as the page
        // and dialog checks below rely on.
        server.store().insert("study_news", JsonParser.parseString("{chapterId:'ch9',chapterName:'Pandas at home',chapterDesc:'The pandas play.',"
                + "chapterDate:'" + today + "',chapterWordnum:'90',chapterPicUrl:'{base}/pic/files/cover.png',levels:[{chapterId:'ch1a'},{chapterId:'ch1b'},{chapterId:'ch1c'}]}").getAsJsonObject());
        // The tab's fragment may sit inside another fragment's child manager, hence the recursive
        // search.
        NewsReadFragment news = find(home.getSupportFragmentManager().getFragments());
        NewsReadVM vm = news.getFragmentScopeViewModel(NewsReadVM.class);
        // The test fetches the reply with the same customer and date and passes it with null for
        // the remaining arguments.
        vm.onAfterNet("ground/getstudynews.json", StepTestSupport.reply(GetNewsResponse.class, "ground/getstudynews.json",
                "customer_id", "10001", "chapterDate", today), null, null);
        ImageView level1 = news.getView().findViewById(R.id.iv_lv1);
        assertEquals(R.drawable.icon_training_ground_header_lv1_0, shadowOf(level1.getDrawable()).getCreatedFromResId());
        // The icon takes clicks a second apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        level1.performClick();
        // Robolectric records a started intent without launching it, so the test builds the page
        // activity from that intent itself.
        NewsWebActivity page = Robolectric.buildActivity(NewsWebActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        String url = shadowOf(page.binding.webView).getLastLoadedUrl();
        assertTrue(url.startsWith(server.baseUrl() + "/appmobile/news/ch1a?customer_code="));
        // The page as the web view loads it.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Pandas go home"));
        }
        // The same request, asked again after the page was served, now reports level 1 read, so
        // the icon switches from the _0 to the _1 drawable.
        vm.onAfterNet("ground/getstudynews.json", StepTestSupport.reply(GetNewsResponse.class, "ground/getstudynews.json",
                "customer_id", "10001", "chapterDate", today), null, null);
        assertEquals(R.drawable.icon_training_ground_header_lv1_1, shadowOf(level1.getDrawable()).getCreatedFromResId());
        // The chapter card says the reading that it opens, and asks for the level: the level tapped is ticked, and confirmed opens.
        android.view.View card = news.getView().findViewById(R.id.ShadowLayout);
        assertTrue(HomeTestSupport.shows(card, "时闻阅读"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeTestSupport.tap(card);
        // Idling lets the dialog fragment's transaction run before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View levels = ((SelectLevelDialog) news.getChildFragmentManager().findFragmentByTag("SelectLevelDialog")).getView();
        assertTrue(HomeTestSupport.shows(levels.findViewById(R.id.level2), "等级2"));
        HomeTestSupport.tap(levels.findViewById(R.id.level2));
        assertTrue(levels.findViewById(R.id.select2).isShown());
        assertFalse(levels.findViewById(R.id.select1).isShown());
        assertEquals("确定", ((android.widget.TextView) levels.findViewById(R.id.confirm)).getText().toString());
        HomeTestSupport.tap(levels.findViewById(R.id.confirm));
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("url").contains("/appmobile/news/ch1b?customer_code="));
        // An empty list means no request reached a route the test server doesn't know.
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    /**
     * Searches depth first and returns null when no fragment matches; child managers are only read
     * on fragments that are added.
     */
    private static NewsReadFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof NewsReadFragment) return (NewsReadFragment) f;
            NewsReadFragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments()) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
