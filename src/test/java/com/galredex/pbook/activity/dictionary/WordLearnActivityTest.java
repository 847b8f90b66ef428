package com.galredex.pbook.activity.dictionary;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static com.galredex.pbook.activity.homeactivity.mstest.ui.MyCompetitionActivityTest.asked;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;

import android.content.Intent;

import com.galredex.pbook.activity.dictionary.type3.LexiconType3WordListActivity;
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
 * for today's words of their word book, as the words tab opens them (the book's id as thesaurusId).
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
    }
}
