package com.galredex.pbook.activity.dictionary;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static com.galredex.pbook.activity.homeactivity.mstest.ui.MyCompetitionActivityTest.asked;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.dictionary.type3.CutFragment;
import com.galredex.pbook.activity.dictionary.type3.LexiconType3Activity;
import com.galredex.pbook.activity.dictionary.type3.LexiconType3WordListActivity;
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordResultBean;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Jobs 29, 30 and 31: the quiz (type 1), the memorize screen (type 2) and the type-3 list each ask
 * for today's words of their word book, as the words tab opens them (the book's id as thesaurusId);
 * the type-3 exercises reach the cut exercise.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WordLearnActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    /** Job 29. */
    @Test
    public void quizAsksForTodaysWords() throws Exception {
        HomeTestSupport.logIn("10001");
        Robolectric.buildActivity(WordLearnActivity.class, new Intent().putExtra("thesaurusId", "L1")).setup();
        assertTrue(waitFor(() -> asked("lexicon/gettodaytaskword.json", "lexicon_id", "L1")));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    /** Job 30. */
    @Test
    public void memorizeAsksForTodaysWords() throws Exception {
        HomeTestSupport.logIn("10002");
        Robolectric.buildActivity(ExerciseAndListMergeActivity.class, new Intent().putExtra("thesaurusId", "L2")).setup();
        assertTrue(waitFor(() -> asked("lexicon/gettodaytaskword.json", "lexicon_id", "L2")));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    /** Job 31. */
    @Test
    public void type3ListAsksForTodaysWords() throws Exception {
        HomeTestSupport.logIn("10002");
        Robolectric.buildActivity(LexiconType3WordListActivity.class, new Intent().putExtra("thesaurusId", "L3")).setup();
        assertTrue(waitFor(() -> asked("lexicon/gettodaytaskword.json", "lexicon_id", "L3")));
        assertEquals("[]", server.store().unknownEndpoints().toString());
        // The exercises on the words the server gave (the reply ends in the error branch): after the
        // choice questions, the cut exercise lays out the word's letters and cut points.
        TodayLearnWordResultBean words = StepTestSupport.reply(TodayLearnWordResultBean.class,
                "lexicon/gettodaytaskword.json", "lexicon_id", "L3", "customer_id", "10002");
        LexiconType3Activity a = Robolectric.buildActivity(LexiconType3Activity.class, new Intent()
                .putExtra("thesaurusId", "L3").putExtra("allTodayLearnWords", words.getRlt_data())).setup().get();
        for (int i = 0; i < 20 && !(a.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof CutFragment); i++) {
            a.scheduleNextQuestion(0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView cells = a.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getView().findViewById(R.id.rv);
        assertTrue(waitFor(() -> cells.getChildCount() > 0));
    }
}
