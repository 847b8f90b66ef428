/*
 * Robolectric tests, with the main looper paused, drive the song and sing-along step screens
 * against a local test server started once for the class. Each test logs in, opens the screen for
 * step s6001, waits until the server has been asked for that step's models, and then hands the
 * models to the screen itself. `ShadowMediaPlayer`'s media info provider, set per test, fixes how
 * long every source plays, which decides whether the song finishes or keeps playing. Steps are
 * marked done and requests logged in the server's store, which later assertions read.
 */
package com.galredex.pbook.activity.courseactivity.coursestep2;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.courseactivity.courselearnsing.CourseLearnSingActivity;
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
import org.robolectric.shadows.ShadowMediaPlayer;

/** A song step plays its audio from the server; played through, the step is done. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ListenMusicStep2ActivityTest {

    /**
     * All tests share one server, so it must be up before any `logIn` or model request.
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
    public void playsSongAndCompletes() throws Exception {
        HomeTestSupport.logIn("10001");
        // Every source plays for half a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ListenMusicStep2Activity a = StepTestSupport.open(ListenMusicStep2Activity.class, StepTestSupport.step("10001", "p601", "s6001"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6001")));
        // The models as the server answered them (the app's network layer ends in its error branch).
        a.onModelsLoaded(StepTestSupport.reply(Ans4Stepmodel.class, "course/stepmodel.json", "step_id", "s6001").getRlt_data());
        assertTrue(shows(a.getWindow().getDecorView(), "Old farm song"));
        assertTrue(a.getAudioPath().endsWith("tone.wav"));
        // Before the clock moves on, the step is not yet done, so the later check shows that
        // playing through is what marks it.
        assertFalse(server.store().stepDone("10001", "s6001"));
        // With the looper paused, time passes only here: one second outlasts the 500 ms source, so
        // the player reaches its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(() -> StepTestSupport.done("10001", "p601", "s6001")));
        // An empty list means the screen called only endpoints the test server knows.
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /** The play button pauses the playing song, and a second tap plays it on. */
    @Test
    public void playButtonPausesAndResumes() throws Exception {
        HomeTestSupport.logIn("10001");
        // Sixty seconds keeps the song playing through both taps, so `isPlaying` reflects only the
        // button.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ListenMusicStep2Activity a = StepTestSupport.open(ListenMusicStep2Activity.class, StepTestSupport.step("10001", "p601", "s6001"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6001")));
        a.onModelsLoaded(StepTestSupport.reply(Ans4Stepmodel.class, "course/stepmodel.json", "step_id", "s6001").getRlt_data());
        // Playback begins after the models arrive but not within that call, so the test waits for
        // it.
        assertTrue(waitFor(a::isPlaying));
        HomeTestSupport.tap(a.binding.playButton);
        assertFalse(a.isPlaying());
        HomeTestSupport.tap(a.binding.playButton);
        assertTrue(a.isPlaying());
    }

    /** The sing-along page (step type 13; the server's song step stands in, given the words the page sings): its words laid out in the page's font. */
    @Test
    public void singAlongLaysOutItsWords() throws Exception {
        HomeTestSupport.logIn("10001");
        CourseLearnSingActivity a = StepTestSupport.open(CourseLearnSingActivity.class, StepTestSupport.step("10001", "p601", "s6001"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6001")));
        Ans4Stepmodel models = StepTestSupport.models("s6001"); // the first model: the page's picture
        // A group-1 text model that reuses the picture's audio gives the page words to sing and
        // lay out.
        Stepmodelinfo words = new Stepmodelinfo();
        words.setModel_group("1");
        words.setModel_text("Old farm");
        words.setModel_audio(models.getRlt_data().get(0).getModel_audio());
        models.getRlt_data().add(words);
        // The endpoint path routes the reply as the network callback would; the third argument is
        // `null`.
        a.onSuccessAfterNet("/course/stepmodel.json", models, null);
        // The page's font must be loaded for the words to be laid out in it.
        assertNotNull(a.playController.typeface);
        assertTrue(shows(a.binding.dynamiclay, "Old farm"));
    }
}
