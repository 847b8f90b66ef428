package com.galredex.pbook.activity.courseactivity.draw;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Ans4Stepmodel;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Job 72: a trace step shows a page a word from the server; all traced and heard, the step is done. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DrawWordsActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void tracesWordsAndCompletes() throws Exception {
        HomeTestSupport.logIn("10001");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        DrawWordsActivity a = StepTestSupport.open(DrawWordsActivity.class, StepTestSupport.step("10001", "p601", "s6007"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6007")));
        // The models as the server answered them (the app's network layer ends in its error branch).
        a.onAfterNet("/course/stepmodel.json", StepTestSupport.models("s6007"), null, null);
        // The word and its mask make one page, with one grey apple.
        assertEquals(1, a.drawWordsList.size());
        assertEquals(1, a.binding.appleView.getChildCount());
        // The pass panel waits for the tracing.
        assertEquals(View.GONE, a.binding.layoutPass.getVisibility());
        assertFalse(a.binding.passRestart.isShown());
        // The page reports the word traced and plays its audio.
        a.completeCurrentItem();
        a.playAudio(a.drawWordsList.get(0).getAudio());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, a.binding.layoutPass.getVisibility());
        assertTrue(a.binding.passRestart.isShown());
        assertTrue(waitFor(() -> StepTestSupport.done("10001", "p601", "s6007")));
        // The panel's restart says so and starts the words over.
        assertTrue(HomeTestSupport.shows(a.binding.passRestart, "重新开始"));
        HomeTestSupport.tap(a.binding.passRestart);
        assertEquals(View.GONE, a.binding.layoutPass.getVisibility());
        // The close's word below it says where it goes, and its tap goes back.
        ViewGroup bar = (ViewGroup) a.binding.ivClose.getParent();
        assertEquals(List.of("返回"), HomeTestSupport.texts(bar.getChildAt(bar.indexOfChild(a.binding.ivClose) + 1)));
        HomeTestSupport.tap(a.binding.ivClose);
        assertTrue(a.isFinishing());
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }
}
