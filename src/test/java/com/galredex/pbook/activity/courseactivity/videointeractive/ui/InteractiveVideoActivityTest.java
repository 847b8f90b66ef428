package com.galredex.pbook.activity.courseactivity.videointeractive.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;

import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** An interactive video step is recorded done and asks for its video and exercises, whose record buttons can be tapped. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InteractiveVideoActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    /**
     * As StepDispatcher.openInteractiveVideo opens it: the step is recorded done at once and its
     * video and exercises are asked for. The reply helper reads the code under a hidden (blank)
     * key, so the error branch runs and no video plays.
     */
    @Test
    public void completesAndAsksForExercises() throws Exception {
        HomeTestSupport.logIn("10001");
        Stepinfo step = new Stepinfo();
        step.setCourse_id("005005");
        step.setPeriod_id("p501");
        step.setStep_id("s5011");
        step.setStep_name("Video: which is red?");
        step.setStep_type("33");
        step.setStep_status("0");
        step.setMultiple(true);
        InteractiveVideoActivity a = Robolectric.buildActivity(InteractiveVideoActivity.class, new Intent().putExtra("stepinfo", step)).setup().get();
        assertTrue(waitFor(() -> server.store().stepDone("10001", "s5011")));
        assertTrue(waitFor(() -> !server.store().served("course/stepmodel.json").isEmpty()));
        assertEquals("s5011", server.store().served("course/stepmodel.json").get(0).str("step_id"));
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertTrue(a.interactiveData.getItems() == null || a.interactiveData.getItems().isEmpty());
        // The models as the server answers them: one exercise, due 300 ms into the video.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        a.showStepModels(StepTestSupport.models("s5011").getRlt_data());
        assertEquals(1, a.interactiveData.getItems().size());
        assertEquals(300, a.interactiveData.getItems().get(0).getTimePoint());
        assertEquals("Which one is red?", a.interactiveData.getItems().get(0).getExercises().get(0).getText());
        // At its time point the video opens the exercise as its handler does: the combination page's second
        // record button lies on the screen and starts recording in its ring.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoInteractiveActivity exercise = Robolectric.buildActivity(VideoInteractiveActivity.class,
                new Intent().putExtra("interactive", a.interactiveData.getItems().get(0).getExercises())).setup().get();
        CombinationFragment page = (CombinationFragment) exercise.fragments.get(0);
        assertTrue(waitFor(() -> page.getView() != null));
        // The exercise's audio (model_audio) shows the speaker, whose word 播放 spans it; its tap plays that audio.
        ImageView speaker = page.getView().findViewById(R.id.iv_speaker);
        TextView speakerWord = page.getView().findViewById(R.id.word_iv_speaker);
        HomeTestSupport.tap(speaker);
        assertEquals("播放", speakerWord.getText().toString());
        assertTrue(speakerWord.isShown() && speakerWord.getWidth() > 0);
        assertEquals(server.baseUrl() + "/pic/files/tone.wav", exercise.audioPlayer.getSourceUrl());
        assertTrue(speaker.getDrawable() instanceof AnimationDrawable);
        View record2 = page.getView().findViewById(R.id.iv_record2);
        assertFalse(page.CircularProgressView2.isShown()); // (the ring shows only while recording)
        // SingleClickListener drops clicks within a second of boot (Robolectric's clock starts at 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeTestSupport.tap(record2);
        assertTrue(waitFor(() -> page.mCurrentRecordCircularProgressView == page.CircularProgressView2));
        assertTrue(page.CircularProgressView2.isShown());
        assertFalse(record2.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, page.getView().findViewById(R.id.word_iv_record2).getWidth()); // its word (录音) goes with it
        // The ring's tap ends the recording (结束录音) and gives the record button back.
        assertEquals("结束录音", ((TextView) page.getView().findViewById(R.id.word_cpv2)).getText().toString());
        HomeTestSupport.tap(page.CircularProgressView2);
        assertTrue(record2.isShown());
        // An exercise without audio hides the speaker, and its word with it: it takes no room.
        a.interactiveData.getItems().get(0).getExercises().get(0).setAudio(null);
        VideoInteractiveActivity silent = Robolectric.buildActivity(VideoInteractiveActivity.class,
                new Intent().putExtra("interactive", a.interactiveData.getItems().get(0).getExercises())).setup().get();
        CombinationFragment quiet = (CombinationFragment) silent.fragments.get(0);
        assertTrue(waitFor(() -> quiet.getView() != null));
        View root = quiet.getView().getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        assertFalse(quiet.getView().findViewById(R.id.iv_speaker).isShown());
        assertEquals(0, quiet.getView().findViewById(R.id.word_iv_speaker).getWidth());
        assertEquals(0, quiet.getView().findViewById(R.id.word_box_iv_speaker).getHeight());
        // The video has ended meanwhile: its controls come up with the restart (重新播放), whose tap plays it again.
        View restart = a.findViewById(R.id.center_restart);
        assertTrue(waitFor(restart::isShown));
        TextView speed = a.findViewById(R.id.tv_speed); // (the speed, whose tap opens the speed choices, says 倍速)
        assertTrue(speed.isShown() && "倍速".equals(speed.getText().toString()));
        assertEquals("重新播放", ((TextView) a.findViewById(R.id.word_center_restart)).getText().toString());
        HomeTestSupport.tap(restart);
        assertFalse(restart.isShown());
        assertTrue(waitFor(() -> a.videoView.isPlaying()));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /** A video whose last exercise is a question of a group of its own keeps that exercise, due at its own time point. */
    @Test
    public void keepsALastExerciseOfItsOwnGroup() throws Exception {
        HomeTestSupport.logIn("10001");
        Stepinfo step = new Stepinfo();
        step.setCourse_id("005005");
        step.setPeriod_id("p501");
        step.setStep_id("s5011");
        step.setStep_type("33");
        InteractiveVideoActivity a = Robolectric.buildActivity(InteractiveVideoActivity.class, new Intent().putExtra("stepinfo", step)).setup().get();
        List<Stepmodelinfo> models = StepTestSupport.models("s5011").getRlt_data();
        models.get(0).setModel_timestamp("300,600");
        Stepmodelinfo blue = new Stepmodelinfo();
        blue.setModel_group("2");
        blue.setModel_practice_group("1");
        blue.setModel_practice_type("1");
        blue.setModel_text("Which one is blue?");
        models.add(blue);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        a.showStepModels(models);
        assertEquals(2, a.interactiveData.getItems().size());
        assertEquals(600, a.interactiveData.getItems().get(1).getTimePoint());
        assertEquals("Which one is blue?", a.interactiveData.getItems().get(1).getExercises().get(0).getText());
    }
}
