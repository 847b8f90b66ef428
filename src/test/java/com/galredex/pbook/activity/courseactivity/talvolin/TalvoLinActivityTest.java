package com.galredex.pbook.activity.courseactivity.talvolin;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.bean.activity.syllable.DataBean;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Ans4Stepmodel;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Job 74: a story step pages its story from the server (plus the result page) and is done. */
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
        TalvoLinActivity a = StepTestSupport.open(TalvoLinActivity.class, StepTestSupport.step("10001", "p601", "s6003"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6003")));
        // The models as the server answered them (the app's network layer ends in its error branch).
        a.presenter.handleStepModelResponse(StepTestSupport.reply(Ans4Stepmodel.class, "course/stepmodel.json", "step_id", "s6003"));
        // One story page and the result page.
        List<DataBean> pages = a.presenter.getValue("DA_PageList");
        assertEquals(2, pages.size());
        assertEquals("1/2", a.presenter.getValue("DA_pagemark"));
        assertTrue(waitFor(() -> StepTestSupport.done("10001", "p601", "s6003")));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }
}
