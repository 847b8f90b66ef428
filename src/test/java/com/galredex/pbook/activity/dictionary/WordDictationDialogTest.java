package com.galredex.pbook.activity.dictionary;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Job 32: the dictation button of the words tab asks the server for today's words for the dictation. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WordDictationDialogTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void dictationAsksForTodaysWords() throws Exception {
        HomeTestSupport.logIn("10001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_main_tab_three).performClick();
        assertTrue(waitFor(() -> home.findViewById(R.id.tv_word_dictation) != null));
        home.findViewById(R.id.tv_word_dictation).performClick();
        // Without the header's good reply the book's id is unknown: the request goes without it.
        assertTrue(waitFor(() -> !server.store().served("lexicon/gettodaytaskword.json").isEmpty()));
        assertEquals("10001", server.store().served("lexicon/gettodaytaskword.json").get(0).str("customer_id"));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }
}
