package com.galredex.pbook.activity.dictionary;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static com.galredex.pbook.activity.homeactivity.mstest.ui.MyCompetitionActivityTest.asked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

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

/** Job 28: the words tab asks for the word books and the plan; a new plan set on the settings screen is kept on the server. */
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
