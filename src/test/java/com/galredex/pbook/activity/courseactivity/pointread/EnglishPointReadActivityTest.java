package com.galredex.pbook.activity.courseactivity.pointread;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** A point-read step builds its page and points from the server and is recorded done. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EnglishPointReadActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void showsPointsAndCompletes() throws Exception {
        HomeTestSupport.logIn("10001");
        EnglishPointReadActivity a = StepTestSupport.open(EnglishPointReadActivity.class, StepTestSupport.step("10001", "p601", "s6002"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6002")));
        // The models as the server answered them (the app's network layer ends in its error branch).
        a.answerModel = StepTestSupport.reply(Ans4Stepmodel.class, "course/stepmodel.json", "step_id", "s6002");
        EnglishPointReadActivity.onDataLoaded(a);
        // The cover (group "0") is the home page; the two models of group "1" make the next page with
        // two points to tap, in read mode.
        assertTrue(a.readItems.size() == 2 && a.pager.getAdapter() == a.readAdapter);
        assertTrue(a.readItems.get(0).isHomePage());
        assertEquals("On the farm", a.readItems.get(0).getItemList().get(0).text);
        assertEquals(2, a.readItems.get(1).getItemList().size());
        assertEquals("pig", a.readItems.get(1).getItemList().get(1).text);
        // The cover offers its two modes (点读, 播放); 点读 turns to the first page.
        assertTrue(waitFor(() -> a.findViewById(R.id.lay_read) != null));
        assertEquals(java.util.List.of("点读"), HomeTestSupport.texts(a.findViewById(R.id.lay_read)));
        HomeTestSupport.tap(a.findViewById(R.id.lay_read));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(1, a.pager.getCurrentItem());
        // It is the last page: its next arrow hides, and the arrow's word with it.
        assertTrue(a.nextButton.getVisibility() == android.view.View.INVISIBLE && !a.findViewById(R.id.word_img3).isShown());
        assertTrue(waitFor(() -> StepTestSupport.done("10001", "p601", "s6002")));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /** A step of theme "2" plays the other set of sounds; the page still loads its models. */
    @Test
    public void themeTwoLoadsItsSounds() throws Exception {
        HomeTestSupport.logIn("10001");
        Stepinfo step = StepTestSupport.step("10001", "p601", "s6002");
        step.setStep_theme("2");
        EnglishPointReadActivity a = StepTestSupport.open(EnglishPointReadActivity.class, step);
        assertEquals(3, a.soundIds.size());
        assertNotNull(a.readAdapter); // made after the sounds, before the models are asked for
    }

    /** Three points of a page on one picture: the two the page loads at once each get their picture. */
    @Test
    public void pointsOnOnePictureAllShow() throws Exception {
        HomeTestSupport.logIn("10001");
        EnglishPointReadActivity a = StepTestSupport.open(EnglishPointReadActivity.class, StepTestSupport.step("10001", "p601", "s6002"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6002")));
        a.answerModel = StepTestSupport.reply(Ans4Stepmodel.class, "course/stepmodel.json", "step_id", "s6002");
        // A third point on the page's picture.
        Stepmodelinfo pig = a.answerModel.getRlt_data().get(2), hen = new Stepmodelinfo();
        hen.setModel_id("m604");
        hen.setModel_type(pig.getModel_type());
        hen.setModel_name("hen");
        hen.setModel_text("hen");
        hen.setModel_group(pig.getModel_group());
        hen.setModel_pic(pig.getModel_pic());
        hen.setModel_audio(pig.getModel_audio());
        hen.setModel_coordinate("110,20");
        a.answerModel.getRlt_data().add(hen);
        EnglishPointReadActivity.onDataLoaded(a);
        assertTrue(waitFor(() -> a.readAdapter.getFragmentAt(1) != null));
        FragmentPointRead4Read page = a.readAdapter.getFragmentAt(1);
        assertTrue(waitFor(() -> page.imageViews.size() == 3));
        for (String id : java.util.List.of("m602", "m603", "m604"))
            assertTrue(id + " shows no picture", waitFor(() -> page.imageViews.get(id).getDrawable() != null));
    }
}
