package com.galredex.pbook.activity.courseactivity.spellwords.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galredex.pbook.activity.courseactivity.coursecommon.vm.StepViewModel;

import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.courseactivity.groupingcourse.GroupingCourseActivity;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Ans4Stepmodel;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** A spelling game pages its words from the server; the last word hands in the score and the step is done. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SpellWordsActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void spellsWordsAndHandsIn() throws Exception {
        HomeTestSupport.logIn("10001");
        SpellWordsActivity a = StepTestSupport.open(SpellWordsActivity.class, StepTestSupport.step("10001", "p601", "s6010"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6010")));
        // The models as the server answered them (the app's network layer ends in its error branch).
        a.getActivityScopeViewModel(StepViewModel.class).onAfterNet("/course/stepmodel.json", StepTestSupport.models("s6010"), null, null);
        assertEquals(1, a.spellWordsList.size());
        assertEquals("#c#o#w#", a.spellWordsList.get(0).getText());
        // The user fills the two blanks by touching their tiles, which stand side by side below the word.
        assertTrue(waitFor(() -> a.pagerAdapter.fragments.get(0) != null && a.pagerAdapter.fragments.get(0).getView() != null));
        ViewGroup tiles = (ViewGroup) ((ViewGroup) a.pagerAdapter.fragments.get(0).getView()).getChildAt(2);
        for (String letter : new String[]{"c", "w"}) {
            for (int i = 0; i < tiles.getChildCount(); i++) {
                if (letter.contentEquals(((TextView) tiles.getChildAt(i)).getText())) HomeTestSupport.tap(tiles.getChildAt(i));
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // (the right word goes on after a second)
        assertTrue(waitFor(() -> StepTestSupport.done("10001", "p601", "s6010")));
        assertTrue(waitFor(() -> "50:1".equals(StepTestSupport.handedIn("10001", "s6010"))));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /** The grouping game (step type 27; the server's spelling step stands in) loads its sounds and asks for its models. */
    @Test
    public void groupingAsksForItsModels() throws Exception {
        HomeTestSupport.logIn("10001");
        int asks = server.store().served("course/stepmodel.json").size();
        GroupingCourseActivity a = StepTestSupport.open(GroupingCourseActivity.class, StepTestSupport.step("10001", "p601", "s6010"));
        assertEquals(6, a.soundIds.size());
        // The pass panel's 重新开始 waits, with the panel, for the game's end.
        assertFalse(a.binding.passRestart.isShown());
        assertTrue(waitFor(() -> server.store().served("course/stepmodel.json").size() > asks));
    }
}
