package com.galredex.pbook.activity.courseactivity.videointeractive.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Stepinfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Job 65: an interactive video step is recorded done and asks for its video and exercises. */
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
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }
}
