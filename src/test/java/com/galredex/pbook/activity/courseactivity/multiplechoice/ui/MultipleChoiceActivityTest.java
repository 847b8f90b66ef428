package com.galredex.pbook.activity.courseactivity.multiplechoice.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galredex.pbook.activity.courseactivity.coursecommon.vm.StepViewModel;

import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Ans4Stepmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;

import com.galredex.pbook.activity.courseactivity.dragjudgment.ui.ResultCheckoutActivity;
import com.galredex.pbook.activity.courseactivity.hearing.ui.HearingActivity;
import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikResultBean;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.net.HttpRequester;
import app.presenter.StepDispatcher;
import app.util2.CommonUtils;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** A choice quiz builds its question from the server; answered by tapping, it hands in the score and the step is done. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MultipleChoiceActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void answersQuizAndHandsIn() throws Exception {
        HomeTestSupport.logIn("10001");
        // Answers without pictures show their words: a tap on the word pig marks the question wrong.
        MultipleChoiceActivity words = StepTestSupport.open(MultipleChoiceActivity.class, StepTestSupport.step("10001", "p601", "s6009"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6009")));
        Ans4Stepmodel noPictures = StepTestSupport.models("s6009");
        for (Stepmodelinfo m : noPictures.getRlt_data()) m.setModel_pic(null);
        // (the models as the server answered them: the app's network layer ends in its error branch)
        words.getActivityScopeViewModel(StepViewModel.class).onAfterNet("/course/stepmodel.json", noPictures, null, null);
        View pig = answer(words, "pig");
        assertTrue(shows(pig, "pig"));
        // (the test's clock starts near 0: the answers' listener drops a tap in its first second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeTestSupport.tap(pig);
        assertTrue(words.questions.get(0).isFlagged());

        int asks = server.store().served("course/stepmodel.json").size();
        MultipleChoiceActivity a = StepTestSupport.open(MultipleChoiceActivity.class, StepTestSupport.step("10001", "p601", "s6009"));
        assertTrue(waitFor(() -> server.store().served("course/stepmodel.json").size() > asks));
        a.getActivityScopeViewModel(StepViewModel.class).onAfterNet("/course/stepmodel.json", StepTestSupport.models("s6009"), null, null);
        assertEquals(1, a.questions.size());
        assertEquals("Who says moo?", a.questions.get(0).getTitle());
        assertEquals(2, a.questions.get(0).getAnswerList().size());
        // A tap on the cow's picture, the right answer, moves on; after the last question the score is handed in.
        HomeTestSupport.tap(answer(a, "cow"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(() -> StepTestSupport.done("10001", "p601", "s6009")));
        assertTrue(waitFor(() -> "50:1".equals(StepTestSupport.handedIn("10001", "s6009"))));

        // Opened again from the lesson, the done step asks for its hand-in first; with the server's
        // answer (the app's network layer ends in its error branch, which opens the quiz afresh) it
        // shows the result page with the one right answer handed in.
        INetinfo2Listener[] heard = new INetinfo2Listener[1];
        HttpRequester requester = CommonUtils.stringHelper;
        CommonUtils.stringHelper = new HttpRequester() {
            @Override
            public void postEncryptedJson(Request request, INetinfo2Listener listener, Object reflectObj) {
                heard[0] = listener;
                super.postEncryptedJson(request, listener, reflectObj);
            }
        };
        Stepinfo step = StepTestSupport.step("10001", "p601", "s6009");
        try {
            new StepDispatcher(new StepDispatcher.DispatchHost() {
                @Override public Activity onGetContext() { return a; }
                @Override public void onUnknownStep() { throw new AssertionError("step type 32 unknown"); }
            }).dispatchStep(step);
        } finally {
            CommonUtils.stringHelper = requester;
        }
        assertTrue(waitFor(() -> asked("course/gethomework.json", "step_id", "s6009", "customer_id", "10001")));
        heard[0].onAfterNet("/course/gethomework.json", StepTestSupport.reply(Ans4Gethomework.class, "course/gethomework.json",
                "customer_id", "10001", "step_id", "s6009"), null, step);
        Intent result = null;
        for (Intent next; (next = shadowOf(a).getNextStartedActivity()) != null; )
            if (ResultCheckoutActivity.class.getName().equals(next.getComponent().getClassName())) result = next;
        assertEquals(1, ((CyroVikResultBean) result.getSerializableExtra("bean")).yesNum);
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /** A listening quiz (the quiz's question and answers) shows each option as it plays; a tap on one answers the question. */
    @Test
    public void hearingOptionAnswers() throws Exception {
        HomeTestSupport.logIn("10001");
        int asks = server.store().served("course/stepmodel.json").size();
        HearingActivity a = StepTestSupport.open(HearingActivity.class, StepTestSupport.step("10001", "p601", "s6009"));
        assertTrue(waitFor(() -> server.store().served("course/stepmodel.json").size() > asks));
        a.getActivityScopeViewModel(StepViewModel.class).onAfterNet("/course/stepmodel.json", StepTestSupport.models("s6009"), null, null);
        assertTrue(waitFor(() -> a.pagerAdapter.fragments.get(0) != null && a.pagerAdapter.fragments.get(0).getView() != null));
        // The question's audio ends: the first option plays and shows its letter; its audio ends: the second one does.
        for (int i = 0; i < 2; i++) {
            a.onPlaybackComplete(null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        RecyclerView options = a.pagerAdapter.fragments.get(0).getView().findViewById(R.id.rv);
        assertTrue(waitFor(() -> options.findViewHolderForAdapterPosition(0) != null));
        // A and B show side by side, without scrolling; B answers the question.
        assertEquals("options shown", 2, options.getChildCount());
        HomeTestSupport.tap(options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_choice));
        assertTrue(a.beans.get(0).isLocked());
    }

    /** A last model without a group, after the question's models, still leaves the question built. */
    @Test
    public void lastModelWithoutGroupKeepsQuestion() throws Exception {
        HomeTestSupport.logIn("10001");
        int asks = server.store().served("course/stepmodel.json").size();
        MultipleChoiceActivity a = StepTestSupport.open(MultipleChoiceActivity.class, StepTestSupport.step("10001", "p601", "s6009"));
        assertTrue(waitFor(() -> server.store().served("course/stepmodel.json").size() > asks));
        Ans4Stepmodel models = StepTestSupport.models("s6009");
        models.getRlt_data().add(new Stepmodelinfo());
        a.getActivityScopeViewModel(StepViewModel.class).onAfterNet("/course/stepmodel.json", models, null, null);
        assertEquals(1, a.questions.size());
        assertEquals(2, a.questions.get(0).getAnswerList().size());
    }

    /** The tapped part of the answer (to the one question) whose word is this. */
    private static View answer(MultipleChoiceActivity a, String word) throws Exception {
        assertTrue(waitFor(() -> a.findViewById(R.id.rv) != null && ((RecyclerView) a.findViewById(R.id.rv)).getChildCount() == 2));
        int at = word.equals(a.questions.get(0).getAnswerList().get(0).getText()) ? 0 : 1;
        return ((RecyclerView) a.findViewById(R.id.rv)).findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.ll_base);
    }
}
