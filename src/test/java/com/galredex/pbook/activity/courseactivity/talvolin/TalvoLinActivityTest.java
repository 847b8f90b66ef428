package com.galredex.pbook.activity.courseactivity.talvolin;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.galredex.pbook.activity.myactivity.MyNewMySettingActivityTest.withText;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.courseactivity.read.ReadActivity;
import com.galredex.pbook.activity.courseactivity.solravan.SolraVanActivity;
import com.galredex.pbook.activity.courseactivity.solravan.SolraVanFragment;
import com.galredex.pbook.bean.activity.bookstory.TeeItemBean;
import com.galredex.pbook.bean.activity.syllable.DataBean;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Stepmodelinfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A story step pages its story from the server (plus the result page with its picture and buttons) and is done; a drag-to-match page opens; a read step shows its pages. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TalvoLinActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void pagesStoryAndCompletes() throws Exception {
        HomeTestSupport.logIn("10001");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        TalvoLinActivity a = StepTestSupport.open(TalvoLinActivity.class, StepTestSupport.step("10001", "p601", "s6003"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6003")));
        // The models as the server answered them (the app's network layer ends in its error branch).
        a.presenter.handleStepModelResponse(StepTestSupport.reply(Ans4Stepmodel.class, "course/stepmodel.json", "step_id", "s6003"));
        // One story page and the result page.
        List<DataBean> pages = a.presenter.getValue("DA_PageList");
        assertEquals(2, pages.size());
        assertEquals("1/2", a.presenter.getValue("DA_pagemark"));
        // Its title bar: the page mark and the close button.
        assertTrue(waitFor(() -> "1/2".equals(((TextView) a.findViewById(R.id.txt1)).getText().toString())));
        assertTrue(waitFor(() -> StepTestSupport.done("10001", "p601", "s6003")));
        assertTrue(server.store().unknownEndpoints().isEmpty());
        // The result page: its picture and its again / close buttons; again goes back to the first page.
        // The pages go to the pager as the screen's step-model callback puts them there.
        a.pageList.clear();
        a.pageList.addAll(pages);
        a.adapter.notifyDataSetChanged();
        a.pager.setCurrentItem(1);
        assertTrue(waitFor(() -> a.adapter.fragments.get(1) != null && a.adapter.fragments.get(1).rootView != null));
        View result = a.adapter.fragments.get(1).rootView;
        assertTrue(waitFor(() -> result.isShown()));
        assertNotNull(((ImageView) result.findViewById(R.id.gifimg)).getDrawable());
        assertTrue(result.findViewById(R.id.img3).isShown() && result.findViewById(R.id.img3).hasOnClickListeners());
        assertTrue(HomeTestSupport.shows(result, "重新开始"));
        result.findViewById(R.id.img2).performClick();
        assertEquals(0, a.pager.getCurrentItem());
        a.findViewById(R.id.img1).performClick();
        assertTrue(a.isFinishing());
    }

    /** A story read word by word with a word said twice in a row: each gets its own place in the text. */
    @Test
    public void repeatedWordsGetTheirOwnPlaces() throws Exception {
        HomeTestSupport.logIn("10001");
        TalvoLinActivity a = StepTestSupport.open(TalvoLinActivity.class, StepTestSupport.step("10001", "p601", "s6003"));
        Stepmodelinfo m = new Stepmodelinfo();
        m.setModel_text("妈 妈 好");
        m.setModel_timestamp("0,500,1000");
        List<TeeItemBean> words = a.presenter.buildTeeItems(m);
        assertEquals(0, words.get(0).start);
        assertEquals(2, words.get(1).start);
        assertEquals(2, words.get(1).end);
        assertEquals(4, words.get(2).start);
    }

    /**
     * The read step (type 40) as StepDispatcher opens it: its text shows word by word on the portrait pages, with
     * the listen button, its words in rows that all show; its marked word opens the word's picture.
     */
    @Test
    public void readStepShowsItsPages() throws Exception {
        HomeTestSupport.logIn("10001");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ReadActivity a = StepTestSupport.open(ReadActivity.class, StepTestSupport.step("10001", "p601", "s6016"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6016")));
        // The models as the server answered them (the app's network layer ends in its error branch).
        List<Stepmodelinfo> models = StepTestSupport.models("s6016").getRlt_data();
        // A page of some thirty words (the server's is six): they flow in rows, so all show.
        models.get(0).setModel_text(models.get(0).getModel_text() + " The hen and the pig and the dog and the cat live"
                + " there too, and they play in the sun by the big red barn all day. They sleep at night.");
        a.showStepModels(models);
        View pages = a.findViewById(R.id.viewPager_portrait);
        View[] cow = new View[1];
        assertTrue(waitFor(() -> (cow[0] = withText(pages, "cow ")) != null));
        assertTrue(shows(pages, "farm. "));
        // One page: its arrows stay INVISIBLE, keeping their room, so they carry no word (it would stay shown).
        assertTrue(a.findViewById(R.id.word_iv_n) == null && a.findViewById(R.id.word_iv_p) == null);
        // The page's words flow in rows: its last word lies within its list, which does not scroll (FlowLayoutManager).
        ViewGroup words = (ViewGroup) cow[0].getParent().getParent();
        View last = words.getChildAt(words.getChildCount() - 1);
        HomeTestSupport.tap(last);
        assertTrue(last.getBottom() <= words.getHeight());
        HomeTestSupport.tap(a.findViewById(R.id.iv_listen_top));
        HomeTestSupport.tap(cow[0]);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** A drag-to-match page (step type 15; the server has no such step, so its models are handed in): two rows to drag into their lines. */
    @Test
    public void dragPageOpens() throws Exception {
        HomeTestSupport.logIn("10001");
        SolraVanActivity a = StepTestSupport.open(SolraVanActivity.class, StepTestSupport.step("10001", "p601", "s6003"));
        List<Stepmodelinfo> models = new ArrayList<>();
        for (String group : new String[] {"101", "102", "102", "102", "103", "103", "103", "104"}) {
            Stepmodelinfo m = new Stepmodelinfo();
            m.setModel_group(group);
            m.setModel_pic(server.baseUrl() + "/pic/files/cover.png");
            m.setModel_audio("");
            m.setModel_text("cow");
            models.add(m);
        }
        Ans4Stepmodel answer = new Ans4Stepmodel();
        answer.setRlt_data(models);
        a.onSuccessAfterNet("/course/stepmodel.json", answer, null);
        assertEquals(1, a.pageBeans.size());
        SolraVanFragment[] page = new SolraVanFragment[1];
        assertTrue(waitFor(() -> a.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SolraVanFragment && (page[0] = (SolraVanFragment) f).getView() != null)));
        assertTrue(page[0].oneOneDrag.isShown() && page[0].twoTwoDrag.isShown() && page[0].twoLay.isShown());
        assertFalse(page[0].allImg.isShown()); // the whole picture shows once both lines are matched
    }
}
