/*
 * Opens the simple word-memory step for user 10001 and feeds it step models rebuilt so that three
 * words share one page. It then takes the word-memory presenter of page 0, taps the card matching
 * the current word twice in a row, and lets the main looper run. The assertions check that the
 * question index advanced only once and the pager stayed on the first page.
 */
package com.galredex.pbook.activity.courseactivity.simplewordmem;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** The simple word-memory step deals the words of a page one by one; a right card moves on to the next word. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SimpleCyroVikActivityTest {

    /**
     * The shared test server starts once before the first test of the class and serves every
     * request the activity makes.
     */
    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    /** A second tap on the right card while its correct mark fades moves on one word, not two. */
    @Test
    public void secondTapDuringFadeMovesOnOnce() throws Exception {
        // Every media source reports a 500 ms duration with no preparation delay, so the word
        // sounds finish inside the idle window below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        HomeTestSupport.logIn("10001");
        SimpleCyroVikActivity a = StepTestSupport.open(SimpleCyroVikActivity.class, StepTestSupport.step("10001", "p601", "s6006"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6006")));
        // The seed's two words and a third put on one page (the seed's pages hold a word each).
        Ans4Stepmodel models = StepTestSupport.models("s6006");
        // A Gson round trip copies the second word, so renaming the copy leaves the original word
        // unchanged.
        Stepmodelinfo hen = new Gson().fromJson(new Gson().toJson(models.getRlt_data().get(1)), Stepmodelinfo.class);
        hen.setModel_text("hen");
        models.getRlt_data().add(hen);
        // Setting one group on all three models is what puts them on a single page; the count
        // check below depends on it.
        for (Stepmodelinfo m : models.getRlt_data()) m.setModel_group("1");
        a.onAfterNet("/course/stepmodel.json", models, null, null);
        assertTrue(waitFor(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentWordMemory)));
        CyroVikCardPage game = null;
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof FragmentWordMemory && ((FragmentWordMemory) f).getPageBean().pagePos == 0)
                game = ((FragmentWordMemory) f).group2Presenter;
        assertEquals(3, game.wordGroup.itemList.size());
        int right = 0;
        while (!game.currentWord.equals(game.beans.get(right).txt)) right++;
        game.cards.get(right).pictureImage.performClick();
        game.cards.get(right).pictureImage.performClick();
        // Three seconds covers the correct mark's fade; the word index of 1 and page 0 show one
        // advance, with words still left on the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, game.questionIndex);
        assertEquals(0, a.pager.getCurrentItem());
    }
}
