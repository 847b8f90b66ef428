/*
 * Robolectric tests drive the reading-comprehension step against a local server that is started
 * once for the class and shared by all its tests. Each test logs in, opens step s6011, waits until
 * the server has been asked for the step's models, and then feeds the models reply straight into
 * the activity's StepViewModel. From there the test works the screen with taps and page changes.
 * One test answers and submits, then checks that the step is recorded done and the hand-in is
 * stored. The other three reshape the models to check question order by group number, a question's
 * title after paging away and back, and the pager's height on a far page. Because the looper is
 * paused, posted UI work runs only when the main looper is idled.
 */
package com.galredex.pbook.activity.courseactivity.readingcomprehension;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.texts;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static com.galredex.pbook.activity.myactivity.MyNewMySettingActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.coursecommon.vm.StepViewModel;

import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Stepmodelinfo;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** A reading step shows its text and question from the server; answered and submitted, the hand-in is kept and the step is done. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReadingComprehensionActivityTest {

    /**
     * The server is shared by every test in the class, so each test logs in again itself rather
     * than relying on state from another test.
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
    public void readsAnswersAndSubmits() throws Exception {
        HomeTestSupport.logIn("10001");
        ReadingComprehensionActivity a = StepTestSupport.open(ReadingComprehensionActivity.class, StepTestSupport.step("10001", "p601", "s6011"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6011")));
        // The models as the server answered them (the app's network layer ends in its error branch).
        Ans4Stepmodel models = StepTestSupport.models("s6011");
        a.getActivityScopeViewModel(StepViewModel.class).onAfterNet("/course/stepmodel.json", models, null, null);
        // The result is not checked; the call is only there to wait once before the screen is
        // read.
        waitFor(() -> true);
        assertTrue(shows(a.getWindow().getDecorView(), "A cow lives on the farm."));
        assertTrue(shows(a.findViewById(R.id.tv_start), "开始"));
        HomeTestSupport.tap(a.findViewById(R.id.tv_start));
        // The question's options show on its page; the right one is tapped.
        View[] right = new View[1];
        // A lambda can only capture effectively final locals, so the one-slot array carries the
        // found option view out of the wait condition.
        assertTrue(waitFor(() -> (right[0] = withText(a.findViewById(R.id.viewPager), "A. On the farm")) != null));
        // SingleClickListener drops clicks within a second of boot (Robolectric's clock starts at 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The option is tapped only after the clock has moved past the first second, so the tap is
        // not dropped.
        HomeTestSupport.tap(right[0]);
        assertTrue(shows(a.findViewById(R.id.tv_submit), "提交"));
        HomeTestSupport.tap(a.findViewById(R.id.tv_submit));
        // The step must be recorded done on the server before the hand-in is read back from it.
        assertTrue(waitFor(() -> StepTestSupport.done("10001", "p601", "s6011")));
        assertEquals("50:1", StepTestSupport.handedIn("10001", "s6011"));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    @Test
    public void questionTwoComesBeforeQuestionTen() throws Exception {
        HomeTestSupport.logIn("10001");
        ReadingComprehensionActivity a = StepTestSupport.open(ReadingComprehensionActivity.class, StepTestSupport.step("10001", "p601", "s6011"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6011")));
        // The step's question as group 2, and a question of group 10 after it.
        Ans4Stepmodel models = StepTestSupport.models("s6011");
        // Only the models that already have a group move to group 2, so ungrouped models in the
        // reply stay as they are.
        for (Stepmodelinfo m : models.getRlt_data()) if (m.getModel_group() != null) m.setModel_group("2");
        Stepmodelinfo question = new Stepmodelinfo();
        question.setModel_id("m690");
        question.setModel_group("10");
        question.setModel_practice_group("1");
        question.setModel_text("What does the cow eat?");
        Stepmodelinfo option = new Stepmodelinfo();
        option.setModel_id("m691");
        option.setModel_group("10");
        option.setModel_text("Grass");
        option.setModel_validity("1");
        // The new question and its option share group 10 and follow the step's own models, so the
        // reply lists group 10 after group 2.
        models.getRlt_data().add(question);
        models.getRlt_data().add(option);
        a.getActivityScopeViewModel(StepViewModel.class).onAfterNet("/course/stepmodel.json", models, null, null);
        waitFor(() -> true);
        HomeTestSupport.tap(a.findViewById(R.id.tv_start));
        ViewPager pager = a.findViewById(R.id.viewPager);
        // Waiting for group 10's text makes sure both question pages have been built before the
        // first page is inspected.
        assertTrue(waitFor(() -> shows(pager, "What does the cow eat?")));
        // The first page asks group 2's question, numbered 1.
        View first = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        // Sorted as strings, "10" would come before "2". Sorted as numbers, 2 comes before 10. The
        // first page carrying group 2's question, numbered 1, shows that the order is numeric. On
        // failure, the page's texts are printed.
        assertTrue(texts(first).toString(), shows(first, "1. Where does the cow live?"));
    }

    @Test
    public void aQuestionKeepsItsTitleWhenPagedBackTo() throws Exception {
        HomeTestSupport.logIn("10001");
        ReadingComprehensionActivity a = StepTestSupport.open(ReadingComprehensionActivity.class, StepTestSupport.step("10001", "p601", "s6011"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6011")));
        // The step's question, then six more (groups 2 to 7), each with one option.
        Ans4Stepmodel models = StepTestSupport.models("s6011");
        // With the step's own question, groups 2 to 7 make seven pages at indices 0 to 6. The ids
        // run from m692 to m697 for the questions and from m682 to m687 for their options.
        for (int g = 2; g <= 7; g++) {
            Stepmodelinfo question = new Stepmodelinfo();
            question.setModel_id("m69" + g);
            question.setModel_group(String.valueOf(g));
            question.setModel_practice_group("1");
            question.setModel_text("Question " + g);
            Stepmodelinfo option = new Stepmodelinfo();
            option.setModel_id("m68" + g);
            option.setModel_group(String.valueOf(g));
            option.setModel_text("Answer " + g);
            models.getRlt_data().add(question);
            models.getRlt_data().add(option);
        }
        a.getActivityScopeViewModel(StepViewModel.class).onAfterNet("/course/stepmodel.json", models, null, null);
        waitFor(() -> true);
        HomeTestSupport.tap(a.findViewById(R.id.tv_start));
        ViewPager pager = a.findViewById(R.id.viewPager);
        assertTrue(waitFor(() -> shows(pager, "1. Where does the cow live?")));
        // On to the seventh question (the first page's view is let go), then back to the first.
        pager.setCurrentItem(6, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Each jump is followed by a second of idling so the pager can settle and build the page
        // before it is read.
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View[] first = new View[1];
        // The view is read back through the adapter's getItem(0) inside the wait, and the array
        // slot keeps it for the assertion that follows.
        assertTrue(waitFor(() -> (first[0] = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView()) != null));
        assertTrue(texts(first[0]).toString(), shows(first[0], "1. Where does the cow live?"));
    }

    /** Paged on past the kept pages (the first page's view is let go), the pager still takes the height of the page shown. */
    @Test
    public void thePagerFitsThePageShownAfterPagingOn() throws Exception {
        HomeTestSupport.logIn("10001");
        ReadingComprehensionActivity a = StepTestSupport.open(ReadingComprehensionActivity.class, StepTestSupport.step("10001", "p601", "s6011"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6011")));
        // The step's question, then six more (groups 2 to 7), each with one option.
        Ans4Stepmodel models = StepTestSupport.models("s6011");
        // These seven pages match the ones in the test above, so here too index 6 lies beyond the
        // pages the pager keeps.
        for (int g = 2; g <= 7; g++) {
            Stepmodelinfo question = new Stepmodelinfo();
            question.setModel_id("m69" + g);
            question.setModel_group(String.valueOf(g));
            question.setModel_practice_group("1");
            question.setModel_text("Question " + g);
            Stepmodelinfo option = new Stepmodelinfo();
            option.setModel_id("m68" + g);
            option.setModel_group(String.valueOf(g));
            option.setModel_text("Answer " + g);
            models.getRlt_data().add(question);
            models.getRlt_data().add(option);
        }
        a.getActivityScopeViewModel(StepViewModel.class).onAfterNet("/course/stepmodel.json", models, null, null);
        waitFor(() -> true);
        HomeTestSupport.tap(a.findViewById(R.id.tv_start));
        ViewPager pager = a.findViewById(R.id.viewPager);
        assertTrue(waitFor(() -> shows(pager, "1. Where does the cow live?")));
        // Only one page change is made here, straight to the last page, and the first page is not
        // revisited.
        pager.setCurrentItem(6, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View seventh = ((FragmentPagerAdapter) pager.getAdapter()).getItem(6).getView();
        assertTrue(shows(seventh, "Question 7"));
        // A zero height is reported on its own, with the measured height in the message, before
        // the equality check below.
        assertTrue("pager height " + pager.getHeight(), pager.getHeight() > 0);
        // The pager must match the shown page's measured height, not the height of a page it has
        // let go.
        assertEquals(seventh.getHeight(), pager.getHeight());
    }
}
