package com.galredex.pbook.activity.courseactivity.cyrovik;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.courseactivity.cyrovik.wordmemrlt.CyroVikResultActivity;
import com.galredex.pbook.activity.courseactivity.flashcard.FlashcardActivity;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikGroup1Bean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ans4submithomework;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** A word-memory step pages its words from the server, a pad with its picture a word; the last page hands in the score and the step is done. */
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
        // Each page the pager made lays out a pad a word, each with its picture.
        assertTrue(waitFor(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentWordMemory)));
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof FragmentWordMemory)) continue;
            CyroVikPageController2 game = ((FragmentWordMemory) f).groupTwoController;
            assertEquals(game.group2Bean.itemList.size(), game.shuffledBeans.size());
            for (CyroVikGroup1Bean word : game.shuffledBeans) assertTrue(word.randomimg.endsWith("cover.png"));
        }
        for (int i = 0; i < pages; i++) a.goNextPage();
        assertTrue(waitFor(() -> StepTestSupport.done("10001", "p601", "s6006")));
        assertTrue(waitFor(() -> "50:0".equals(StepTestSupport.handedIn("10001", "s6006"))));
        // The hand-in's reply as the server answered it (its id) opens the result page, whose "again"
        // starts the homework over: the hand-in is dropped.
        String id = server.store().find("homework", "step_id", "s6006").get("homework_id").getAsString();
        a.onHomeworkSubmitted(null, new Gson().fromJson("{\"rlt_code\": \"00\", \"rlt_data\": \"" + id + "\"}", Ans4submithomework.class));
        Intent result = null;
        for (Intent next; (next = shadowOf(a).getNextStartedActivity()) != null; )
            if (CyroVikResultActivity.class.getName().equals(next.getComponent().getClassName())) result = next;
        CyroVikResultActivity r = Robolectric.buildActivity(CyroVikResultActivity.class, result).setup().get();
        r.findViewById(R.id.next_btn).performClick();
        assertTrue(waitFor(() -> asked("course/refreshhomework.json", "step_id", "s6006", "customer_id", "10001")));
        assertNull(StepTestSupport.handedIn("10001", "s6006"));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /** A second tap on the right pad while its yes-mark fades moves on one word, not two. */
    @Test
    public void secondTapDuringFadeMovesOnOnce() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        HomeTestSupport.logIn("10001");
        WordMemoryActivity a = StepTestSupport.open(WordMemoryActivity.class, StepTestSupport.step("10001", "p601", "s6006"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6006")));
        // The seed's two words and a third put on one page (the seed's pages hold a word each).
        Ans4Stepmodel models = StepTestSupport.models("s6006");
        Stepmodelinfo hen = new Gson().fromJson(new Gson().toJson(models.getRlt_data().get(1)), Stepmodelinfo.class);
        hen.setModel_text("hen");
        models.getRlt_data().add(hen);
        for (Stepmodelinfo m : models.getRlt_data()) m.setModel_group("1");
        a.onAfterNet("/course/stepmodel.json", models, null, null);
        assertTrue(waitFor(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentWordMemory)));
        CyroVikPageController2 game = null;
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof FragmentWordMemory && ((FragmentWordMemory) f).groupTwoController.host.getPageBean().pagePos == 0)
                game = ((FragmentWordMemory) f).groupTwoController;
        assertEquals(3, game.group2Bean.itemList.size());
        int right = 0;
        while (!game.currentTxt.equals(game.shuffledBeans.get(right).txt)) right++;
        game.pads.get(right).pic_img.performClick();
        game.pads.get(right).pic_img.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, game.itemIndex);
        assertEquals(0, a.pager.getCurrentItem());
    }

    /**
     * Flash cards (step type 9; the seed has none, so its cards are handed to the screen as a good reply hands them
     * on): five cards a page; the one arrow turns on from the first page and back from the last. The code makes it
     * INVISIBLE on a single page, where a word under it would stay: it has none.
     */
    @Test
    public void flashCardArrowTurnsPages() throws Exception {
        HomeTestSupport.logIn("10001");
        Stepinfo step = new Stepinfo();
        step.setStep_id("s6099");
        step.setStep_type("9");
        FlashcardActivity a = StepTestSupport.open(FlashcardActivity.class, step);
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6099")));
        StringBuilder cards = new StringBuilder();
        for (int i = 1; i <= 11; i++) cards.append(i > 1 ? "," : "").append("{model_id:'c").append(i).append("',model_type:'2',model_text:'card ").append(i).append("'}");
        a.mediaHelper.onAfterNet("/course/stepmodel.json", new Gson().fromJson("{rlt_code:'00',rlt_data:[" + cards + "]}", Ans4Stepmodel.class), null, null);
        assertEquals(3, a.pages.size());
        assertTrue(shows(a.findViewById(R.id.word_box_centersu), "翻页"));
        assertFalse(a.binding.leftSu.isShown()); // (the first page's arrows are not yet bound)
        HomeTestSupport.tap(a.binding.centerSu);
        assertEquals(1, a.binding.pager.getCurrentItem());
        HomeTestSupport.tap(a.binding.rightSu);
        assertEquals(2, a.binding.pager.getCurrentItem());
        HomeTestSupport.tap(a.binding.centerSu);
        assertEquals(1, a.binding.pager.getCurrentItem());
    }
}
