package com.galredex.pbook.activity.courseactivity.followread;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Stepmodelinfo;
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

/** A follow-read step lists its sentence from the server; a recording of it is uploaded and kept on the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FollowReadActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void listsSentenceAndUploadsRecording() throws Exception {
        HomeTestSupport.logIn("10001");
        // The sentence's audio plays for half a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        FollowReadActivity a = StepTestSupport.open(FollowReadActivity.class, StepTestSupport.step("10001", "p601", "s6015"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6015")));
        // The replies as the server answered them (the app's network layer ends in its error branch).
        a.presenter.onSuccessAfterNet("/course/stepmodel.json", StepTestSupport.models("s6015"), null);
        assertTrue(waitFor(() -> asked("course/gethomework.json", "step_id", "s6015", "customer_id", "10001")));
        a.presenter.onSuccessAfterNet("/course/gethomework.json", StepTestSupport.reply(Ans4Gethomework.class, "course/gethomework.json", "customer_id", "10001", "step_id", "s6015"), null);
        // The sentence and the end page.
        assertEquals(2, a.presenter.stepModels.size());
        Stepmodelinfo sentence = a.presenter.stepModels.get(0);
        assertEquals("The duck can swim.", sentence.getModel_text());
        // The sentence recorded, as the recorder leaves it (the speech service is a stand-in), is uploaded.
        sentence.getCustomModelInfoBean().iatResult = "The duck can swim";
        File recording = File.createTempFile("duck", ".mp3");
        Files.write(recording.toPath(), new byte[]{1, 2, 3});
        a.presenter.uploadHomework(sentence, recording.getPath());
        assertTrue(waitFor(() -> server.store().find("homework_items", "homework_desc", "The duck can swim") != null));
        assertEquals("m627", server.store().find("homework_items", "homework_desc", "The duck can swim").get("model_id").getAsString());
        // The sentence's hand-in as the server answers it next: the recording comes back, scored by
        // the words said (all four).
        a.presenter.onSuccessAfterNet("/course/gethomework.json", StepTestSupport.reply(Ans4Gethomework.class, "course/gethomework.json", "customer_id", "10001", "step_id", "s6015"), "PRD:m627");
        assertTrue(sentence.getCustomModelInfoBean().isHomeworkFinished);
        assertTrue(sentence.getCustomModelInfoBean().homeworkItem.getPath().startsWith(server.baseUrl() + "/pic/user/"));
        assertEquals(100, sentence.getCustomModelInfoBean().total_score);
        // The sentence's row offers its record button (录音); the end row hides the sentence's buttons.
        View open = a.adapter.getView(0, null, a.binding.listview), end = a.adapter.getView(1, null, a.binding.listview);
        assertEquals("录音", ((TextView) open.findViewById(R.id.word_img_dorecord)).getText().toString());
        // Nothing is recording: the seconds of a recording are hidden with their stop area.
        assertEquals(View.GONE, ((View) open.findViewById(R.id.dorecoding_leftime).getParent()).getVisibility());
        assertEquals(View.GONE, ((View) end.findViewById(R.id.lay_titile).getParent()).getVisibility());
        // The other children's picture: its word names the screen that its tap opens.
        android.view.ViewGroup box = (android.view.ViewGroup) a.binding.otherchildimg.getParent();
        assertEquals(java.util.List.of("其他小朋友录音"), HomeTestSupport.texts(box.getChildAt(box.indexOfChild(a.binding.otherchildimg) + 1)));
        HomeTestSupport.tap(a.binding.otherchildimg);
        assertTrue(HomeTestSupport.started(a, com.galredex.pbook.activity.courseactivity.homeworkrecord.OtherChildRecordActivity.class));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }
}
