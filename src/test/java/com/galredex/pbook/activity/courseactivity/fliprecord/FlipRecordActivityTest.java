package com.galredex.pbook.activity.courseactivity.fliprecord;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.galredex.pbook.R;

import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.CustomModelInfoBean;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;

import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Ans4Stepmodel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A flip-record step builds its cards from the server's models and the user's hand-ins; a recorded card is uploaded. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FlipRecordActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void buildsCardsFromModelsAndHandIns() throws Exception {
        HomeTestSupport.logIn("10001");
        FlipRecordActivity a = StepTestSupport.open(FlipRecordActivity.class, StepTestSupport.step("10001", "p601", "s6005"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6005")));
        // The replies as the server answered them (the app's network layer ends in its error branch).
        a.onAfterNet("/course/stepmodel.json", StepTestSupport.models("s6005"), null, null);
        // Not a trial: the hand-ins are asked for next.
        assertTrue(waitFor(() -> asked("course/gethomework.json", "step_id", "s6005", "customer_id", "10001")));
        a.onAfterNet("/course/gethomework.json", StepTestSupport.reply(Ans4Gethomework.class, "course/gethomework.json", "customer_id", "10001", "step_id", "s6005"), null, null);
        // One card and the result page; none recorded yet.
        assertEquals(2, a.pages.size());
        assertEquals("The pig is pink", a.pages.get(0).txt);
        assertEquals("已完成0/1", a.getTitleView().getText().toString());
        // The card recorded, as the recorder leaves it (the speech service is a stand-in), is uploaded.
        Stepmodelinfo card = a.playbackHelper.findStepModel("m606");
        CustomModelInfoBean said = new CustomModelInfoBean();
        said.iatResult = "The pig is pink";
        card.setCustomModelInfoBean(said);
        File recording = File.createTempFile("card", ".mp3");
        Files.write(recording.toPath(), new byte[]{1, 2, 3});
        a.uploadAudio(card, recording.getPath());
        assertTrue(waitFor(() -> server.store().find("homework_items", "homework_desc", "The pig is pink") != null));
        assertEquals("m606", server.store().find("homework_items", "homework_desc", "The pig is pink").get("model_id").getAsString());
        // The card's hand-in as the server answers it next: recorded, scored by the words said.
        a.onAfterNet("/course/gethomework.json", StepTestSupport.reply(Ans4Gethomework.class, "course/gethomework.json", "customer_id", "10001", "step_id", "s6005"), null, "PRD:m606");
        assertEquals("已完成1/1", a.getTitleView().getText().toString());
        assertEquals(Integer.valueOf(100), a.pages.get(0).total_score);
        assertTrue(a.pages.get(0).homeworkItem.getPath().startsWith(server.baseUrl() + "/pic/user/"));
        assertFalse(server.store().stepDone("10001", "s6005"));
        assertTrue(server.store().unknownEndpoints().isEmpty());
        // The end page shows its own views, not the card's: its replay says so and goes back to the first card.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        a.getPageViewPager().setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        View end = a.adapter.fragments.get(1).rootView;
        assertFalse(shows(end, "录音"));
        assertTrue(shows(end, "重新开始"));
        // Every card is done, so the way to the unfinished ones (去完成) is hidden with its panel.
        assertFalse(end.findViewById(R.id.tofinish).isShown());
        HomeTestSupport.tap(end.findViewById(R.id.replaytxt));
        assertEquals(0, a.getPageViewPager().getCurrentItem());
    }

    /** Before the first hand-in the hand-ins reply may carry no list at all: the cards are built all the same. */
    @Test
    public void buildsCardsWhenNoHandInListCame() throws Exception {
        HomeTestSupport.logIn("10001");
        FlipRecordActivity a = StepTestSupport.open(FlipRecordActivity.class, StepTestSupport.step("10001", "p601", "s6005"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6005")));
        a.onAfterNet("/course/stepmodel.json", StepTestSupport.models("s6005"), null, null);
        assertTrue(waitFor(() -> asked("course/gethomework.json", "step_id", "s6005", "customer_id", "10001")));
        a.onAfterNet("/course/gethomework.json", new Gson().fromJson("{\"rlt_data\":{\"status\":\"0\",\"submit_times\":\"0\"}}", Ans4Gethomework.class), null, null);
        assertEquals(2, a.pages.size());
        assertEquals("已完成0/1", a.getTitleView().getText().toString());
    }

    /** A card that says a one-letter word twice in a row lights the second one at its own place. */
    @Test
    public void repeatedWordLightsItsOwnPlace() throws Exception {
        HomeTestSupport.logIn("10001");
        FlipRecordActivity a = StepTestSupport.open(FlipRecordActivity.class, StepTestSupport.step("10001", "p601", "s6005"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6005")));
        a.onAfterNet("/course/stepmodel.json", StepTestSupport.models("s6005"), null, null);
        assertTrue(waitFor(() -> asked("course/gethomework.json", "step_id", "s6005", "customer_id", "10001")));
        a.onAfterNet("/course/gethomework.json", StepTestSupport.reply(Ans4Gethomework.class, "course/gethomework.json", "customer_id", "10001", "step_id", "s6005"), null, null);
        assertTrue(waitFor(() -> a.adapter.fragments.get(0) != null && a.adapter.fragments.get(0).practicePresenter != null));
        FragmentFlipRecord card = a.adapter.fragments.get(0);
        card.pageBean.txt = "a a apple";
        card.pageBean.timestamp = "0,400,800";
        card.practicePresenter.parseTeeItems();
        assertEquals(2, card.practicePresenter.tees.get(1).start);
    }
}
