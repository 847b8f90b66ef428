package com.galredex.pbook.activity.courseactivity.syllablestep;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.courseactivity.syllablestep.fragmen.SyllableFragment;
import com.galredex.pbook.activity.courseactivity.syllablestep.syllablerlt.SyllableRltActivity;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.activity.syllable.SyllableItemBean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikResultBean;
import com.galredex.pbook.bean.activity.syllable.SyllableUItemBean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** A syllable step pages its words from the server; the last page hands in the score and the step is done. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SyllableActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void pagesSyllablesAndHandsIn() throws Exception {
        HomeTestSupport.logIn("10001");
        SyllableActivity a = StepTestSupport.open(SyllableActivity.class, StepTestSupport.step("10001", "p601", "s6008"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6008")));
        // The models as the server answered them (the app's network layer ends in its error branch),
        // taken in as loadStepModel's callback does.
        a.pageData.handleStepModelAnswer(StepTestSupport.models("s6008"));
        a.dataList.addAll((List) a.pageData.getValue("DA_PageList"));
        a.adapter.notifyDataSetChanged();
        assertEquals(1, a.dataList.size());
        assertEquals("1/1", a.pageData.getValue("DA_pagemark"));
        // The word's bracketed syllables are the ones to find, each on the line of its syllable.
        List<SyllableItemBean> words = (List<SyllableItemBean>) a.dataList.get(0).objMap.get("DA_Syllable_WordList");
        assertEquals(2, words.size());
        assertTrue(words.get(0).isFiltered());
        assertEquals("ti", words.get(0).getWord());
        assertEquals("2", words.get(1).getLinepos());
        // The page shows its page mark, its word line and a tile a syllable, on screen.
        assertTrue(waitFor(() -> a.adapter.fragmentMap.get(0) != null));
        assertEquals("1/1", ((TextView) a.findViewById(R.id.txt1)).getText().toString());
        SyllableFragment page = a.adapter.fragmentMap.get(0);
        assertTrue(page.pictureView.lineLayout.getChildCount() > 0);
        assertFalse(page.pictureView.unitItems.isEmpty());
        for (SyllableUItemBean tile : page.pictureView.unitItems) {
            assertTrue(tile.getLay().isShown());
        }
        // A syllable found (as the page records a tap) is reported with the hand-in.
        a.logger.addStudyInfo("m611", "1");
        a.goNextPage();
        assertTrue(waitFor(() -> StepTestSupport.done("10001", "p601", "s6008")));
        assertTrue(waitFor(() -> "50:0".equals(StepTestSupport.handedIn("10001", "s6008"))));
        assertTrue(waitFor(() -> server.store().find("study_infos", "model_id", "m611") != null));
        assertEquals("1", server.store().find("study_infos", "model_id", "m611").get("trigger_info").getAsString());
        assertEquals("10001", server.store().find("study_infos", "model_id", "m611").get("customer_id").getAsString());
        assertTrue(server.store().unknownEndpoints().isEmpty());
        // The result screen as the hand-in opens it (its reply ends in the error branch): the stars and its picture.
        CyroVikResultBean result = new CyroVikResultBean();
        result.allNum = 1;
        result.m_stepinfo = (com.galredex.pbook.bean.course.Stepinfo) a.pageData.getValue("DA_StepInfo");
        SyllableRltActivity.start(a, result);
        SyllableRltActivity rlt = Robolectric.buildActivity(SyllableRltActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> ((ImageView) rlt.findViewById(R.id.img1)).getDrawable() != null));
        // Its close says so and closes the result (the other result screen's close, over it, is not its own).
        assertTrue(shows(rlt.findViewById(R.id.lay1), "关闭"));
        HomeTestSupport.tap(rlt.findViewById(R.id.lay1));
        assertTrue(rlt.isFinishing());
    }
}
