package com.galredex.pbook.activity.courseactivity.tflow.flow.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.courseactivity.tflow.exercise.adapter.ExerciseType2_2Adapter;
import com.galredex.pbook.activity.courseactivity.tflow.exercise.ui.ExerciseActivity;
import com.galredex.pbook.activity.courseactivity.tflow.exercise.ui.ExerciseType12Fragment;
import com.galredex.pbook.activity.courseactivity.tflow.exercise.ui.ExerciseType15Fragment;
import com.galredex.pbook.activity.courseactivity.tflow.exercise.ui.ExerciseType2_2Fragment;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import pbook.server.Req;
import progress.ProgressCache;

/** The teaching flow asks the server for its pages and exercises, which are answered by tapping them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TeachingFlowActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    /**
     * As StepDispatcher opens it: the flow's pages and exercises are asked for. The reply helper
     * reads the code under a hidden (blank) key, so the error branch shows the reply's message and
     * no page is built (the step is recorded done only after the last page's exercise).
     */
    @Test
    public void asksForFlowPages() throws Exception {
        HomeTestSupport.logIn("10001");
        Stepinfo step = new Stepinfo();
        step.setCourse_id("005005");
        step.setPeriod_id("p501");
        step.setStep_id("s5012");
        step.setStep_name("Learn: red");
        step.setStep_type("36");
        step.setStep_status("0");
        step.setMultiple(true);
        TeachingFlowActivity a = Robolectric.buildActivity(TeachingFlowActivity.class, new Intent().putExtra("stepinfo", step)).setup().get();
        assertTrue(waitFor(() -> "success".equals(ShadowToast.getTextOfLatestToast())));
        Req asked = server.store().served("course/stepmodel.json").get(0);
        assertEquals("s5012", asked.str("step_id"));
        assertEquals("36", asked.str("step_type"));
        assertFalse(shows(a.getWindow().getDecorView(), "An apple is red."));
        assertFalse(server.store().stepDone("10001", "s5012"));

        // The models as the server answers them: one teaching page whose exercises (a choice, type "2",
        // then a video, type "12") open on their own pages.
        a.onStepModelsLoaded(StepTestSupport.models("s5012").getRlt_data());
        assertEquals(1, a.fragments.size());
        a.openExercise(a.flowBeans.get(0));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ExerciseActivity.class.getName(), open.getComponent().getClassName());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ExerciseActivity exercise = Robolectric.buildActivity(ExerciseActivity.class, open).setup().get();
        assertEquals(2, exercise.fragments.size());
        assertTrue(exercise.fragments.get(0) instanceof ExerciseType2_2Fragment);
        // The two pictures stand side by side; a tap on the sky is wrong and stays, a tap on the apple leads to the
        // video, which plays; at its end the replay (重新播放) shows, and its tap plays it again.
        RecyclerView pictures = exercise.fragments.get(0).getView().findViewById(R.id.rv);
        HomeTestSupport.tap(picture(pictures, "sky.png"));
        assertEquals(2, pictures.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, exercise.getCurrentPage());
        HomeTestSupport.tap(picture(pictures, "apple.png"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, exercise.getCurrentPage());
        ExerciseType12Fragment video = (ExerciseType12Fragment) exercise.fragments.get(1);
        assertTrue(waitFor(() -> video.videoView != null && video.videoView.isPlaying()));
        assertFalse(video.binding.replayView.isShown());
        // Its bar starts hidden; a touch on 播放控制 shows it.
        assertFalse(video.binding.videoController.isShown());
        assertTrue(shows(video.binding.clickView, "播放控制"));
        HomeTestSupport.tap(video.binding.clickView);
        assertTrue(video.binding.videoController.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(video.videoView.isPlaying());
        assertEquals("重新播放", ((TextView) video.getView().findViewById(R.id.word_replay_view)).getText().toString());
        // Its bar shows no speed: nothing here handles it.
        assertTrue(video.binding.videoController.isShown() && !video.binding.videoController.findViewById(R.id.tv_speed).isShown());
        HomeTestSupport.tap(video.binding.replayView);
        assertTrue(waitFor(() -> video.videoView.isPlaying()));
        assertFalse(video.binding.replayView.isShown());
        // Its restart button shows only on the completion panel, not during the flow.
        assertFalse(a.findViewById(R.id.btn_restart).isShown());
        // Its exit button leaves the flow, as its back does.
        TextView exit = a.findViewById(R.id.btn_exit);
        assertEquals("返回", exit.getText().toString());
        HomeTestSupport.tap(exit);
        assertTrue(a.isFinishing());
        assertTrue(server.store().unknownEndpoints().isEmpty());

        // Exercise type 15 (s5013): once the answers' sounds have played, a touch on a picture (as the window takes it) picks it.
        step.setStep_id("s5013");
        TeachingFlowActivity order = Robolectric.buildActivity(TeachingFlowActivity.class, new Intent().putExtra("stepinfo", step)).setup().get();
        order.onStepModelsLoaded(StepTestSupport.models("s5013").getRlt_data());
        order.openExercise(order.flowBeans.get(0));
        ExerciseActivity pick = Robolectric.buildActivity(ExerciseActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        ExerciseType15Fragment type15 = (ExerciseType15Fragment) pick.fragments.get(0);
        RecyclerView answers = type15.getView().findViewById(R.id.rv);
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return answers.getChildCount() == 2 && type15.adapter.getEnabled();
        }));
        View apple = answers.getChildAt(0).findViewById(R.id.iv);
        int[] at = new int[2];
        apple.getLocationInWindow(at);
        float x = at[0] + apple.getWidth() / 2f, y = at[1] + apple.getHeight() / 2f;
        pick.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        pick.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(answers.getChildAt(0).findViewById(R.id.iv_mc).isShown());
        // the second, partly past a phone's edge, is reached by scrolling the answers sideways
        HomeTestSupport.tap(answers.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(answers.getChildAt(1).findViewById(R.id.iv_mc).isShown());
    }

    /** The exercise screen made again (the phone turned): its page is the fragment the pager shows. */
    @Test
    public void recreatedExerciseActsOnShownPage() throws Exception {
        HomeTestSupport.logIn("10001");
        Stepinfo step = new Stepinfo();
        step.setCourse_id("005005");
        step.setPeriod_id("p501");
        step.setStep_id("s5012");
        step.setStep_type("36");
        TeachingFlowActivity a = Robolectric.buildActivity(TeachingFlowActivity.class, new Intent().putExtra("stepinfo", step)).setup().get();
        a.onStepModelsLoaded(StepTestSupport.models("s5012").getRlt_data());
        a.openExercise(a.flowBeans.get(0));
        ActivityController<ExerciseActivity> exercise = Robolectric.buildActivity(ExerciseActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        exercise.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exercise.get().pagerAdapter.getFragment(0).isAdded());
        assertTrue(exercise.get().pagerAdapter.getFragment(0).getView() != null);
    }

    /** Two teaching points in one group, each with its choice: each page gets its own choice and no empty one. */
    @Test
    public void eachTeachingPointKeepsItsOwnChoice() throws Exception {
        HomeTestSupport.logIn("10001");
        Stepinfo step = new Stepinfo();
        step.setCourse_id("005005");
        step.setPeriod_id("p501");
        step.setStep_id("s5012");
        step.setStep_type("36");
        TeachingFlowActivity a = Robolectric.buildActivity(TeachingFlowActivity.class, new Intent().putExtra("stepinfo", step)).setup().get();
        List<Stepmodelinfo> models = new ArrayList<>();
        models.add(model("0", null, null, "Colours"));
        models.add(model("1", "13", null, "An apple is red."));
        models.add(model("1", "2", "1", "Which one is red?"));
        models.add(model("1", null, "2", "apple"));
        models.add(model("1", "13", null, "The sky is blue."));
        models.add(model("1", "2", "1", "Which one is blue?"));
        models.add(model("1", null, "2", "sky"));
        a.onStepModelsLoaded(models);
        assertEquals(2, a.flowBeans.size());
        assertEquals(1, a.flowBeans.get(0).getExercises().size());
        assertEquals(1, a.flowBeans.get(1).getExercises().size());
        assertEquals("Which one is blue?", a.flowBeans.get(1).getExercises().get(0).getText());
    }

    /** Two chat exercises (type 11) and then a choice: the chats stay one page, before the choice. */
    @Test
    public void chatRunStaysBeforeTheNextExercise() throws Exception {
        HomeTestSupport.logIn("10001");
        Stepinfo step = new Stepinfo();
        step.setStep_id("s5012");
        step.setStep_type("36");
        TeachingFlowActivity a = Robolectric.buildActivity(TeachingFlowActivity.class, new Intent().putExtra("stepinfo", step)).setup().get();
        List<Stepmodelinfo> models = new ArrayList<>();
        models.add(model("0", null, null, "Colours"));
        models.add(model("1", "13", null, "An apple is red."));
        models.add(model("1", "11", "1", "Hello!"));
        models.add(model("1", "11", "1", "How are you?"));
        models.add(model("1", "2", "1", "Which one is red?"));
        models.add(model("1", null, "2", "apple"));
        a.onStepModelsLoaded(models);
        a.openExercise(a.flowBeans.get(0));
        ExerciseActivity exercise = Robolectric.buildActivity(ExerciseActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(2, exercise.exerciseInfos.size());
        assertEquals("Which one is red?", exercise.exerciseInfos.get(1).getText());
        assertEquals(2, exercise.exerciseInfos.get(0).getSubExercises().size());
    }

    /** Exercise type 15: a wrong order checked, then the exercise left before its fade ends: the page closes cleanly. */
    @Test
    public void leavingDuringTheWrongAnswerFade() throws Exception {
        HomeTestSupport.logIn("10001");
        Stepinfo step = new Stepinfo();
        step.setCourse_id("005005");
        step.setPeriod_id("p501");
        step.setStep_id("s5013");
        step.setStep_type("36");
        TeachingFlowActivity order = Robolectric.buildActivity(TeachingFlowActivity.class, new Intent().putExtra("stepinfo", step)).setup().get();
        // its two pictures with sounds of their own, so that the order counts
        List<Stepmodelinfo> models = StepTestSupport.models("s5013").getRlt_data();
        for (Stepmodelinfo m : models) {
            if ("sky".equals(m.getModel_text())) m.setModel_audio(m.getModel_audio() + "?sky");
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        order.onStepModelsLoaded(models);
        order.openExercise(order.flowBeans.get(0));
        ActivityController<ExerciseActivity> pick = Robolectric.buildActivity(ExerciseActivity.class, shadowOf(order).getNextStartedActivity()).setup();
        ExerciseType15Fragment type15 = (ExerciseType15Fragment) pick.get().fragments.get(0);
        RecyclerView answers = type15.getView().findViewById(R.id.rv);
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return answers.getChildCount() == 2 && type15.adapter.getEnabled();
        }));
        // the answers picked in the reverse of the order heard
        for (int i = 1; i >= 0; i--) {
            HomeTestSupport.tap(answers.getChildAt(type15.adapter.getData().indexOf(type15.getAnswerBeans().get(i))));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        HomeTestSupport.tap(type15.getView().findViewById(R.id.iv_check));
        pick.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(pick.get().isDestroyed());
    }

    /** Two pages without exercises, both done: leaving then keeps no progress, so the next visit starts at the first page. */
    @Test
    public void leavingAfterTheLastPageKeepsNoProgress() throws Exception {
        HomeTestSupport.logIn("10001");
        Stepinfo step = new Stepinfo();
        step.setCourse_id("005005");
        step.setPeriod_id("p501");
        step.setStep_id("s5013");
        step.setStep_type("36");
        TeachingFlowActivity a = Robolectric.buildActivity(TeachingFlowActivity.class, new Intent().putExtra("stepinfo", step)).setup().get();
        assertTrue(waitFor(() -> "success".equals(ShadowToast.getTextOfLatestToast())));
        List<Stepmodelinfo> models = new ArrayList<>();
        models.add(model("0", null, null, "Colours"));
        models.add(model("1", "13", null, "An apple is red."));
        models.add(model("1", "13", null, "The sky is blue."));
        a.onStepModelsLoaded(models);
        assertEquals(2, a.flowBeans.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeTestSupport.tap(a.findViewById(R.id.btn_next));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, a.getCurrentPosition());
        HomeTestSupport.tap(a.findViewById(R.id.btn_next));
        assertTrue(waitFor(() -> a.findViewById(R.id.layout_complete).isShown() && ProgressCache.getInstance().get(a.progressKey) == null));
        HomeTestSupport.tap(a.findViewById(R.id.btn_exit));
        assertTrue(a.isFinishing());
        Thread.sleep(500);
        assertNull(ProgressCache.getInstance().get(a.progressKey));
    }

    private static Stepmodelinfo model(String group, String practiceType, String practiceGroup, String text) {
        Stepmodelinfo m = new Stepmodelinfo();
        m.setModel_group(group);
        m.setModel_practice_type(practiceType);
        m.setModel_practice_group(practiceGroup);
        m.setModel_text(text);
        return m;
    }

    /** The tapped part of the picture answer whose picture is this file. */
    private static View picture(RecyclerView pictures, String file) throws Exception {
        ExerciseType2_2Adapter adapter = (ExerciseType2_2Adapter) pictures.getAdapter();
        int at = 0;
        while (!adapter.answerBeans.get(at).getPic().endsWith(file)) at++;
        int position = at;
        assertTrue(waitFor(() -> pictures.findViewHolderForAdapterPosition(position) != null));
        return pictures.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_base);
    }
}
