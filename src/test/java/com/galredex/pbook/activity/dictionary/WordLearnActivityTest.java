package com.galredex.pbook.activity.dictionary;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.started;
import static com.galredex.pbook.activity.homeactivity.mstest.ui.MyCompetitionActivityTest.asked;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.dictionary.type3.ChoiceFragment;
import com.galredex.pbook.activity.dictionary.type3.CutFragment;
import com.galredex.pbook.activity.dictionary.type3.LexiconType3Activity;
import com.galredex.pbook.activity.dictionary.type3.LexiconType3WordListActivity;
import com.galredex.pbook.activity.dictionary.type3.adapter.ChoiceAdapter;
import com.galredex.pbook.activity.dictionary.type3.adapter.CutAdapter;
import com.galredex.pbook.activity.dictionary.adapter.TextOptionsAdapter;
import com.galredex.pbook.activity.dictionary.adapter.TodayWordAdapter;
import com.galredex.pbook.activity.dictionary.bean.WordLearnBean;
import com.galredex.pbook.activity.dictionary.viewmodel.TodayWordViewModel;
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordCompletedRequestBean;
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordRequestBean;
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordResultBean;
import com.galredex.pbook.bean.classmanage.CommonResultBean;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import app.schedule.WordLearningRecordManager;
import model.CutItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The quiz (type 1), the memorize screen (type 2) and the type-3 list each ask
 * for today's words of their word book, as the words tab opens them (the book's id as thesaurusId);
 * the quiz and the memorize round hand in the answers, the type-3 exercises reach the cut exercise, where a word
 * is cut by a finger's drag and handed in.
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

    /**
     * The quiz shows a page a word of the server's words (the reply handed over where the
     * presenter would) and hands in each word's first answer, tapped on the meaning shown, which the
     * server keeps; the server's answer opens the result.
     */
    @Test
    public void quizHandsInTheAnswers() throws Exception {
        HomeTestSupport.logIn("10001");
        WordLearnActivity a = Robolectric.buildActivity(WordLearnActivity.class, new Intent().putExtra("thesaurusId", "L1")).setup().get();
        assertTrue(waitFor(() -> asked("lexicon/gettodaytaskword.json", "lexicon_id", "L1")));
        a.presenter.onAfterNet(TodayLearnWordRequestBean.NET_TYPE, StepTestSupport.reply(TodayLearnWordResultBean.class,
                "lexicon/gettodaytaskword.json", "lexicon_id", "L1", "customer_id", "10001"), null, null);
        // Today's three new words, each answered by tapping the meaning shown: apple 苹果, ball 苹果 (wrong) then 球, cat 猫.
        String[][] answers = {{"苹果"}, {"苹果", "球"}, {"猫"}};
        for (int i = 0; i < answers.length; i++) {
            assertEquals(i, a.binding.vp.getCurrentItem());
            for (String meaning : answers[i]) choose(a.pagerAdapter.fragmentsByPosition.get(i).optionList, meaning);
        }
        assertTrue(waitFor(() -> learned("10001", "L1").size() == 3));
        assertEquals("[w1=1, w2=2, w3=1]", statuses("10001", "L1"));
        a.presenter.onAfterNet(TodayLearnWordCompletedRequestBean.NET_TYPE, StepTestSupport.reply(CommonResultBean.class,
                "lexicon/completetodaytaskword.json", "lexicon_id", "L1", "customer_id", "10001", "complete_words", "[]"), null, null);
        assertTrue(started(a, WordLearnResultActivity.class));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    /**
     * When the hand-in of the last answer ends in the error branch (as the real reply does), the answers
     * stay kept for the next hand-in, and the close button still offers to hand them in and leave. (The words of a
     * trial of a book that the user has no plan for, so that the other cases' hand-ins don't change them.)
     */
    @Test
    public void quizKeepsTheAnswersWhenTheHandInFails() throws Exception {
        HomeTestSupport.logIn("10002");
        WordLearningRecordManager.getInstance().clearRecords();
        WordLearnActivity a = Robolectric.buildActivity(WordLearnActivity.class, new Intent().putExtra("thesaurusId", "L1")).setup().get();
        a.showReviewWords(StepTestSupport.reply(TodayLearnWordResultBean.class, "lexicon/gettodaytaskword.json",
                "lexicon_id", "L1", "customer_id", "10002", "trial_status", "1").getRlt_data());
        int words = a.learnWords.size();
        assertTrue(words > 0);
        for (int i = 0; i < words; i++) {
            RecyclerView options = a.pagerAdapter.fragmentsByPosition.get(i).optionList;
            choose(options, answer(options, true));
        }
        assertTrue(waitFor(() -> HomeTestSupport.asked("lexicon/completetodaytaskword.json", "customer_id", "10002", "lexicon_id", "L1")));
        assertTrue(waitFor(() -> a.binding.loadingView.getVisibility() == View.GONE));
        int kept = WordLearningRecordManager.getInstance().getRecords().size();
        WordLearningRecordManager.getInstance().clearRecords();
        assertEquals(words, kept);
        HomeTestSupport.tap(a.binding.ivClose);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(HomeTestSupport.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还未完成本次学习，是否现在退出?"));
    }

    /**
     * The memorize screen lists today's new words of the server's reply, the cards lead to
     * the picture round (a word's meaning, then the word for its meaning), a missed word is asked
     * again, and the round's words are handed in: the server keeps the missed one as wrong.
     */
    @Test
    public void memorizeHandsInTheWords() throws Exception {
        HomeTestSupport.logIn("10002");
        ExerciseAndListMergeActivity a = Robolectric.buildActivity(ExerciseAndListMergeActivity.class, new Intent().putExtra("thesaurusId", "L2")).setup().get();
        assertTrue(waitFor(() -> asked("lexicon/gettodaytaskword.json", "lexicon_id", "L2")));
        a.getActivityScopeViewModel(TodayWordViewModel.class).onAfterNet(TodayLearnWordRequestBean.NET_TYPE, StepTestSupport.reply(
                TodayLearnWordResultBean.class, "lexicon/gettodaytaskword.json", "lexicon_id", "L2", "customer_id", "10002"), null, null);
        assertEquals("今日单词(3)", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        TodayWordAdapter list = (TodayWordAdapter) ((RecyclerView) a.findViewById(R.id.rv_word_list)).getAdapter();
        assertEquals("[sun, moon, star]", list.getData().stream().map(w -> w.getLearnWord().getWord_key()).collect(Collectors.toList()).toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The confirm names the screen it opens, the word cards.
        assertEquals("记忆单词", ((TextView) a.findViewById(R.id.tv_confirm)).getText().toString());
        HomeTestSupport.tap(a.findViewById(R.id.tv_confirm));
        MemorizeWordsActivity cards = Robolectric.buildActivity(MemorizeWordsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 3; i++) cards.findViewById(R.id.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ExerciseAndListMergeActivity round = Robolectric.buildActivity(ExerciseAndListMergeActivity.class, shadowOf(cards).getNextStartedActivity()).setup().get();
        RecyclerView options = round.findViewById(R.id.rv);
        // sun's meaning missed; the five other questions right, then sun's two asked again.
        choose(options, answer(options, false));
        for (int i = 0; i < 7; i++) choose(options, answer(options, true));
        assertTrue(waitFor(() -> learned("10002", "L2").size() == 3));
        assertEquals("[w21=2, w22=1, w23=1]", statuses("10002", "L2"));
        // The server's answer ends the round; the next one spells the words: sun, tapped on the tiles that show its letters.
        round.getActivityScopeViewModel(TodayWordViewModel.class).onAfterNet(TodayLearnWordCompletedRequestBean.NET_TYPE, StepTestSupport.reply(CommonResultBean.class,
                "lexicon/completetodaytaskword.json", "lexicon_id", "L2", "customer_id", "10002", "complete_words", "[]"), null, null);
        for (String letter : new String[] {"s", "u", "n"}) choose(options, letter);
        assertEquals("[s, u, n]", HomeTestSupport.texts(round.findViewById(R.id.ll_show_off_words)).toString());
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    /** Taps the option (or spelling tile) that shows this text, past the tap guard, and waits for the next question. */
    private static void choose(RecyclerView options, String text) throws Exception {
        assertTrue(waitFor(() -> options.getChildCount() == options.getAdapter().getItemCount()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View option = null;
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i), base = row.findViewById(R.id.ll_base) != null ? row.findViewById(R.id.ll_base) : row.findViewById(R.id.rl_base);
            if (HomeTestSupport.texts(base).contains(text)) option = base;
        }
        assertNotNull("no option shows " + text, option);
        HomeTestSupport.tap(option);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The text of a right (or a wrong) option of the question shown. */
    private static String answer(RecyclerView options, boolean right) throws Exception {
        assertTrue(waitFor(() -> options.getChildCount() > 0));
        for (WordLearnBean.AnswerBean a : ((TextOptionsAdapter) options.getAdapter()).answers)
            if (a.isCorrect() == right) return a.getAnswerText();
        return null;
    }

    private static List<JsonObject> learned(String customerId, String lexiconId) {
        return server.store().where("word_learns", w -> customerId.equals(w.get("customer_id").getAsString())
                && lexiconId.equals(w.get("lexicon_id").getAsString()));
    }

    private static String statuses(String customerId, String lexiconId) {
        return learned(customerId, lexiconId).stream().map(w -> w.get("word_id").getAsString() + "=" + w.get("lexicon_status").getAsString())
                .sorted().collect(Collectors.toList()).toString();
    }

    @Test
    public void type3ListAsksForTodaysWords() throws Exception {
        HomeTestSupport.logIn("10002");
        TodayLearnWordResultBean words = StepTestSupport.reply(TodayLearnWordResultBean.class,
                "lexicon/gettodaytaskword.json", "lexicon_id", "L3", "customer_id", "10002");
        String first = words.getRlt_data().get(0).getLearnWord().getWord_key();
        // As the list opens with the words the server gives, at each phone size: 查看单词 shows the first word in the
        // one-word view (its 下一个 waits till then), and 开始学习 starts the practice.
        for (int[] phone : new int[][] {{393, 851}, {360, 740}}) {
            LexiconType3WordListActivity list = openType3List(words);
            assertFalse(list.findViewById(R.id.iv_next).isShown());
            assertEquals("查看单词", ((TextView) list.findViewById(R.id.tv_start)).getText().toString());
            touch(list.getWindow().getDecorView(), phone, list.findViewById(R.id.tv_start), list.findViewById(R.id.tv_start));
            assertTrue(list.findViewById(R.id.tv_word).isShown());
            assertEquals(first, ((TextView) list.findViewById(R.id.tv_word)).getText().toString());
            LexiconType3WordListActivity skip = openType3List(words);
            assertEquals("开始学习", ((TextView) skip.findViewById(R.id.tv_skip)).getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // (its SingleClickListener takes no click in the clock's first second)
            touch(skip.getWindow().getDecorView(), phone, skip.findViewById(R.id.tv_skip), skip.findViewById(R.id.tv_skip));
            assertTrue(phone[0] + "x" + phone[1], started(skip, LexiconType3Activity.class));
        }
        assertEquals("[]", server.store().unknownEndpoints().toString());
        // The exercises on the words the server gave: after the choice questions, the cut exercise lays out
        // the word's letters and cut points.
        LexiconType3Activity a = Robolectric.buildActivity(LexiconType3Activity.class, new Intent()
                .putExtra("thesaurusId", "L3").putExtra("allTodayLearnWords", words.getRlt_data())).setup().get();
        // Each choice question shows all its answers; the user taps the right one (a word once missed is kept as
        // not learned) until the cut exercise comes.
        for (int i = 0; i < 60 && !(a.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof CutFragment); i++) {
            Fragment question = a.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
            assertTrue(question instanceof ChoiceFragment);
            RecyclerView answers = question.getView().findViewById(R.id.rv_answer);
            assertTrue(waitFor(() -> answers.getChildCount() > 1 && answers.getChildCount() == answers.getAdapter().getItemCount()));
            int right = 0;
            while (!((ChoiceAdapter) answers.getAdapter()).getData().get(right).isCorrect()) right++;
            HomeTestSupport.tap(answers.getChildAt(right).findViewById(R.id.tv_answer));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        Fragment cutting = a.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        RecyclerView cells = cutting.getView().findViewById(R.id.rv);
        assertTrue(waitFor(() -> cells.getChildCount() > 0));
        // Its buttons say what they do: 拆分 shows the word's cut point (its scissors, hidden till then), 提交 checks the
        // cuts.
        assertTrue(HomeTestSupport.texts(cutting.getView()).containsAll(List.of("拆分", "提交")));
        // (rab|bit: the cut point is the sixth cell)
        cells.scrollToPosition(5);
        assertTrue(waitFor(() -> cells.findViewHolderForAdapterPosition(5) != null));
        assertEquals(View.INVISIBLE, cells.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.iv).getVisibility());
        // (the clock moves only as the test says, for the scissors flash a while and then hide again)
        ShadowChoreographer.setPaused(true);
        HomeTestSupport.tap(cutting.getView().findViewById(R.id.iv_cut));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, cells.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.iv).getVisibility());
        ShadowChoreographer.setPaused(false);
        String word = ((WordLearnBean) cutting.getArguments().getSerializable("wordLearnBean")).getWordId();
        assertEquals("[]", cutRecords(word));
        // A finger drags the scissors option to the cut point, at each phone size (重置 takes the first cut back);
        // 提交 then takes the word as right (1), and the next word's cut follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = a.getWindow().getDecorView(), view = cutting.getView();
        CutItem point = (CutItem) ((CutAdapter) cells.getAdapter()).getData().get(5);
        for (int[] phone : new int[][] {{360, 740}, {393, 851}}) {
            frame(root, phone);
            touch(root, phone, ((RecyclerView) view.findViewById(R.id.rv_option)).getChildAt(0), cells.findViewHolderForAdapterPosition(5).itemView);
            assertTrue("no cut placed at " + phone[0] + "x" + phone[1] + " dp", point.isDone());
            if (phone[0] == 360) touch(root, phone, view.findViewById(R.id.iv_reset), view.findViewById(R.id.iv_reset));
            assertEquals(phone[0] == 393, point.isDone());
        }
        touch(root, new int[] {393, 851}, view.findViewById(R.id.iv_confirm), view.findViewById(R.id.iv_confirm));
        assertEquals("[1]", cutRecords(word));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Fragment next = a.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertEquals("w32", ((WordLearnBean) next.getArguments().getSerializable("wordLearnBean")).getWordId());
        // 提交 with no cut made is a wrong answer, kept as that word's result (2).
        HomeTestSupport.tap(next.getView().findViewById(R.id.iv_confirm));
        assertEquals("[2]", cutRecords("w32"));
    }

    /** The type-3 word list as a word book opens it, given the server's words as its reply. */
    private static LexiconType3WordListActivity openType3List(TodayLearnWordResultBean words) throws Exception {
        LexiconType3WordListActivity list = Robolectric.buildActivity(LexiconType3WordListActivity.class, new Intent().putExtra("thesaurusId", "L3")).setup().get();
        assertTrue(waitFor(() -> asked("lexicon/gettodaytaskword.json", "lexicon_id", "L3")));
        list.getActivityScopeViewModel(TodayWordViewModel.class).onAfterNet(TodayLearnWordRequestBean.NET_TYPE, words, null, null);
        return list;
    }

    /** Lays the window out at a phone's size (dp), as a frame does between a finger's touches. */
    private static void frame(View root, int[] phone) {
        float density = root.getResources().getDisplayMetrics().density;
        int w = Math.round(phone[0] * density), h = Math.round(phone[1] * density);
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
    }

    /** A finger's down at from's middle, moves to to's middle and up there (a tap where they are one), sent to the window. */
    private static void touch(View root, int[] phone, View from, View to) {
        frame(root, phone);
        int[] at = new int[2], end = new int[2];
        from.getLocationInWindow(at);
        to.getLocationInWindow(end);
        float x = at[0] + from.getWidth() / 2f, y = at[1] + from.getHeight() / 2f;
        float dx = end[0] + to.getWidth() / 2f - x, dy = end[1] + to.getHeight() / 2f - y;
        for (int i = 0; i <= 5; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5, 0));
            frame(root, phone);
        }
        root.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The results that the type-3 exercises keep of a word for today. */
    private static String cutRecords(String word) {
        return WordLearningRecordManager.getInstance().getRecords().stream().filter(r -> word.equals(r.wordId))
                .map(r -> r.learnResult).collect(Collectors.toList()).toString();
    }
}
