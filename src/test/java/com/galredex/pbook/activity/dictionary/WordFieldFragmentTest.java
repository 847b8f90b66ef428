package com.galredex.pbook.activity.dictionary;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static com.galredex.pbook.activity.homeactivity.mstest.ui.MyCompetitionActivityTest.asked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.activity.dictionary.AllThesaurusListResultBean;
import com.galredex.pbook.bean.activity.dictionary.LearningInfoResultBean;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The words tab asks for the word books and the plan, a tap on a book's card opens the book; a new plan set on
 * the settings screen is kept on the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WordFieldFragmentTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void wordsTabAsksAndPlanIsSaved() throws Exception {
        HomeTestSupport.logIn("10001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_main_tab_three).performClick();
        assertTrue(waitFor(() -> asked("lexicon/getlexiconpage.json", "customer_id", "10001")
                && asked("lexicon/gettaskindex.json", "customer_id", "10001")));
        // The first page of books as the server gave it, handed over once the real reply has ended in the error
        // branch (which shows its message and leaves the list): a tap on a book's card opens the book.
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > 0));
        AllThesaurusFragment books = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof WordFieldFragment) books = (AllThesaurusFragment) ((WordFieldFragment) f).fragments.get(0);
        books.showAllThesaurus(StepTestSupport.reply(AllThesaurusListResultBean.class, "lexicon/getlexiconpage.json",
                "customer_id", "10001", "page_id", "1").getRlt_data());
        RecyclerView list = books.recyclerView;
        list.scrollToPosition(2);
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(2) != null));
        View card = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl);
        assertTrue(HomeTestSupport.shows(card, "Spell it"));
        // (the test's clock starts near 0: the card's listener drops a tap in its first second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeTestSupport.tap(card);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ThesaurusDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The book, which the user has no plan for, as the server answers it (after the real reply's error branch):
        // 学习设置 asks whether to start it and, confirmed, opens the learning settings for it.
        int toasts = ShadowToast.shownToastCount();
        ThesaurusDetailActivity detail = Robolectric.buildActivity(ThesaurusDetailActivity.class, opened).setup().get();
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > toasts && asked("lexicon/gettaskindex.json", "lexicon_id", "L2")));
        detail.showLearningInfo(StepTestSupport.reply(LearningInfoResultBean.class, "lexicon/gettaskindex.json",
                "customer_id", "10001", "lexicon_id", "L2").getRlt_data());
        TextView settings = detail.findViewById(R.id.tv_learning_settings);
        assertEquals("学习设置", settings.getText().toString());
        HomeTestSupport.tap(settings);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(HomeTestSupport.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否启动新的词库学习？"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent start;
        do start = shadowOf(detail).getNextStartedActivity(); // (the screen's permission request comes first)
        while (start != null && (start.getComponent() == null || !LearningSettingsActivity.class.getName().equals(start.getComponent().getClassName())));
        assertEquals("L2", start.getStringExtra("thesaurusId"));

        // The extras the header's "modify plan" button passes for the seed plan (L1, 3 new and 2 reviews a day).
        Intent i = new Intent().putExtra("thesaurusId", "L1").putExtra("allWordNum", "5")
                .putExtra("setPlanNum", "3").putExtra("setReviewNum", "2");
        LearningSettingsActivity s = Robolectric.buildActivity(LearningSettingsActivity.class, i).setup().get();
        HomeTestSupport.tap(s.findViewById(R.id.ll_2));
        String perDay = ((TextView) s.findViewById(R.id.today2)).getText().toString();
        HomeTestSupport.tap(s.findViewById(R.id.tv_confirm));
        assertTrue(waitFor(() -> perDay.equals(server.store().find("lexicon_orders", "order_id", "lo1").get("planlearn_num").getAsString())));
        assertEquals("10", perDay);
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }
}
