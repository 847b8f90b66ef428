package com.galredex.pbook.activity.courseactivity.repeatread2;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** A repeat-read step lists its sentences from the server and is recorded done. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RepeatreadActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void listsSentencesAndCompletes() throws Exception {
        HomeTestSupport.logIn("10001");
        RepeatreadActivity a = StepTestSupport.open(RepeatreadActivity.class, StepTestSupport.step("10001", "p101", "s1013"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s1013")));
        // The models as the server answered them (the app's network layer ends in its error branch).
        a.onAfterNet("/course/stepmodel.json", StepTestSupport.reply(Ans4Stepmodel.class, "course/stepmodel.json", "step_id", "s1013"), null, null);
        assertTrue(waitFor(() -> a.adapter.getData().size() == 2));
        // A sentence of this video step plays its own video (model_resources).
        a.prepareCurrentItem();
        assertEquals(server.baseUrl() + "/pic/files/tone.wav", a.videoLayout.videoUrl);
        assertTrue(waitFor(() -> StepTestSupport.done("10001", "p101", "s1013")));
        // A sentence's play of the user's own recording shows its word 播放录音 with it; nothing is recorded yet, as its tap says.
        assertTrue(waitFor(() -> a.findViewById(R.id.img_myrecord) != null));
        View mine = a.findViewById(R.id.img_myrecord);
        TextView mineWord = ((View) mine.getParent()).findViewById(R.id.word_img_myrecord);
        HomeTestSupport.tap(mine);
        assertEquals("播放录音", mineWord.getText().toString());
        assertTrue(mineWord.isShown() && mineWord.getWidth() > 0);
        assertEquals("您还没有录制作业", ShadowToast.getTextOfLatestToast());
        // Nothing is recording: the seconds of a recording are hidden with their stop area.
        assertFalse(((View) mine.getParent().getParent()).findViewById(R.id.dorecoding_leftime).isShown());
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /** Offline when the sentences' answer comes: the refresh spinner stops and the error is told. */
    @Test
    public void offlineAnswerStopsRefreshing() throws Exception {
        HomeTestSupport.logIn("10001");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RepeatreadActivity a = StepTestSupport.open(RepeatreadActivity.class, StepTestSupport.step("10001", "p101", "s1013"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s1013")));
        assertTrue(waitFor(() -> !a.binding.m.isRefreshing()));
        // The network layer's error for it, while offline, is told.
        NetErrorBean lost = new NetErrorBean();
        lost.msg = "网络连接已断开";
        a.onAfterNet("/course/stepmodel.json", null, lost, null);
        assertTrue(ShadowToast.showedToast("网络连接已断开"));
    }
}
