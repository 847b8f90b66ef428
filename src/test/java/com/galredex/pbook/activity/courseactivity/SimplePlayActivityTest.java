package com.galredex.pbook.activity.courseactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.courseactivity.coursecommon.vm.StepViewModel;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.widget.simpleplay.SpeedDialogV;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import xyz.doikki.videoplayer.player.BaseVideoView;

/** A video step asks for its video; leaving it records the step done. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SimplePlayActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void asksVideoAndCompletesOnBack() throws Exception {
        HomeTestSupport.logIn("10001");
        // As StepDispatcher sends it for step type 1.
        Stepinfo step = new Stepinfo();
        step.setCourse_id("001001");
        step.setPeriod_id("p101");
        step.setStep_id("s1011");
        step.setStep_name("Watch: the A song");
        step.setStep_type("1");
        step.setStep_status("0");
        step.setMultiple(true);
        SimplePlayActivity a = Robolectric.buildActivity(SimplePlayActivity.class, new Intent().putExtra("stepinfo", step)).setup().get();
        // The video is asked for; the reply helper reads the code under a hidden (blank) key, so
        // its error branch runs and nothing plays.
        assertTrue(waitFor(() -> !server.store().served("course/stepmodel.json").isEmpty()));
        assertEquals("s1011", server.store().served("course/stepmodel.json").get(0).str("step_id"));
        assertFalse(server.store().stepDone("10001", "s1011"));
        // Back: the step is recorded done, then the screen closes.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(waitFor(() -> server.store().stepDone("10001", "s1011") && a.isFinishing()));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /** A step already done is not sent again: leaving just closes. */
    @Test
    public void doneStepIsNotSentAgain() throws Exception {
        HomeTestSupport.logIn("10001");
        Stepinfo step = new Stepinfo();
        step.setCourse_id("001001");
        step.setPeriod_id("p101");
        step.setStep_id("s1011");
        step.setStep_type("1");
        step.setStep_status("1");
        step.setMultiple(true);
        SimplePlayActivity a = Robolectric.buildActivity(SimplePlayActivity.class, new Intent().putExtra("stepinfo", step)).setup().get();
        int sent = server.store().served("course/stepcomplete.json").size();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
        Thread.sleep(500);
        assertEquals(sent, server.store().served("course/stepcomplete.json").size());
    }
    /** The video of a course whose order is open plays on repeat: the order's auto-play setting, on until changed. */
    @Test
    public void openOrderVideoRepeats() throws Exception {
        HomeTestSupport.logIn("10002");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        assertEquals("0", StepTestSupport.step("10002", "p101", "s1011").getVideo_auto_play());
        // Tom's order of the course, set paid by the test (payment is an outside service).
        StepTestSupport.reply(Response.class, "course/courseorder.json", "customer_id", "10002", "course_id", "001001", "package_id", "101");
        server.store().find("orders", "customer_id", "10002").addProperty("order_status", "1");
        Stepinfo step = StepTestSupport.step("10002", "p101", "s1011");
        assertEquals("1", step.getVideo_auto_play());
        SimplePlayActivity a = StepTestSupport.open(SimplePlayActivity.class, step);
        assertTrue(waitFor(() -> !server.store().served("course/stepmodel.json").isEmpty()));
        // The video as the server answers it (the app's network layer ends in its error branch).
        a.getActivityScopeViewModel(StepViewModel.class).getStepModels().setValue(StepTestSupport.models("s1011").getRlt_data());
        Field looping = BaseVideoView.class.getDeclaredField("mIsLooping");
        looping.setAccessible(true);
        assertTrue((boolean) looping.get(a.videoView));
        // A tap on the video shows the portrait bar; its speed opens the speed panel, and a speed chosen
        // there closes it and shows on the bar.
        HomeTestSupport.tap(a.binding.viewHolder);
        HomeTestSupport.tap(a.binding.verticalBar.tv_speed);
        shadowOf(Looper.getMainLooper()).idle();
        SpeedDialogV panel = (SpeedDialogV) a.speedDialog;
        assertTrue(panel.isAdded());
        HomeTestSupport.tap(panel.binding.threeLayout);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(panel.isAdded());
        assertEquals("1.25X", a.binding.verticalBar.tv_speed.getText().toString());
        // Its 返回 (beside 投屏, above the bar) leaves the video.
        HomeTestSupport.tap(a.binding.videoBtnClose);
        assertTrue(waitFor(() -> a.isFinishing()));
        // The portrait bar's next, previous and play mode are hidden here (their handlers are empty), and so are their words.
        for (int word : new int[]{com.galredex.pbook.R.id.word_iv_next, com.galredex.pbook.R.id.word_iv_previous, com.galredex.pbook.R.id.word_iv_play_model})
            assertFalse(a.binding.verticalBar.findViewById(word).isShown());
        // Turned, the landscape bar shows no play mode (its handler here is empty), nor the mode's word.
        android.content.res.Configuration land = new android.content.res.Configuration(a.getResources().getConfiguration());
        land.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        a.onConfigurationChanged(land);
        HomeTestSupport.tap(a.binding.ivScreen);
        assertEquals(0, a.binding.horizontalBar.findViewById(com.galredex.pbook.R.id.word_iv_play_model).getWidth());
    }
}
