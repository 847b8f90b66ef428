package com.galredex.pbook.activity.dictionary;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.dictionary.bean.WordDictationBean;
import com.galredex.pbook.bean.activity.dictionary.LearningInfoResultBean;
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.view.ThesaurusView;

/**
 * The dictation button of the words tab asks the server for today's words for the dictation; the dialog
 * of the words names what each of its buttons dictates and starts that dictation.
 */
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
        Fragment words = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            for (Fragment c : f.getChildFragmentManager().getFragments())
                if (c instanceof ThesaurusView && c.getView() != null && c.getView().findViewById(R.id.tv_word_dictation) != null) words = c;
        // The seed plan's header as the presenter hands the server's reply on; its 听写 asks for the plan's book's words.
        ((ThesaurusView) words).showLearningInfo(StepTestSupport.reply(LearningInfoResultBean.class, "lexicon/gettaskindex.json",
                "customer_id", "10001").getRlt_data());
        assertEquals("听写", ((TextView) home.findViewById(R.id.tv_word_dictation)).getText().toString());
        HomeTestSupport.tap(home.findViewById(R.id.tv_word_dictation));
        assertTrue(waitFor(() -> !server.store().served("lexicon/gettodaytaskword.json").isEmpty()));
        assertEquals("10001", server.store().served("lexicon/gettodaytaskword.json").get(0).str("customer_id"));
        assertEquals("[]", server.store().unknownEndpoints().toString());

        // The words as the presenter hands a reply on: one of today's, one to review. The dialog's two buttons
        // say which words each one dictates; the review button opens the start screen with the review word.
        ((ThesaurusView) words).showTodayWords(Arrays.asList(word("apple", "1"), word("pear", "0")));
        Fragment shown = words;
        assertTrue(waitFor(() -> shown.getChildFragmentManager().findFragmentByTag("WordDictationDialog") != null
                && shown.getChildFragmentManager().findFragmentByTag("WordDictationDialog").getView() != null));
        View dialog = shown.getChildFragmentManager().findFragmentByTag("WordDictationDialog").getView();
        assertEquals("今日单词听写", ((TextView) dialog.findViewById(R.id.tv_today)).getText().toString());
        assertEquals("复习单词听写", ((TextView) dialog.findViewById(R.id.tv_review)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // (its listener takes no tap within a second of the last)
        HomeTestSupport.tap(dialog.findViewById(R.id.tv_review));
        Intent next;
        do next = shadowOf(home).getNextStartedActivity();
        while (next != null && (next.getComponent() == null || !WordDictationStartActivity.class.getName().equals(next.getComponent().getClassName())));
        ArrayList<WordDictationBean> sent = (ArrayList<WordDictationBean>) next.getSerializableExtra("data");
        assertEquals(1, sent.size());
        assertEquals("pear", sent.get(0).getWord());
        // Dictating, 查看单词 shows the word and hides, its word with it.
        WordDictationActivity dictation = Robolectric.buildActivity(WordDictationActivity.class, new Intent().putExtra("data", sent)).setup().get();
        HomeTestSupport.tap(dictation.binding.ivShow);
        assertTrue(dictation.binding.tvWord.isShown() && !dictation.findViewById(R.id.word_iv_show).isShown());
    }

    private static TodayLearnWordBean word(String key, String today) {
        TodayLearnWordBean.LearnWordBean w = new TodayLearnWordBean.LearnWordBean();
        w.setWord_key(key);
        TodayLearnWordBean b = new TodayLearnWordBean();
        b.setLearnWord(w);
        b.setIs_todayword(today);
        return b;
    }
}
