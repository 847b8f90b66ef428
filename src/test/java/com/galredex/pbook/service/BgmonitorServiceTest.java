/*
 * Drives BgmonitorService through broadcasts. The download helper sends IN_ACTION_COURSERES_DO
 * with a Lessonlistinfo under KEY_LESSON_OBJ, and the service reports through CourseResManager's
 * OUT_ACTION broadcasts. A lesson counts as done when UserSession.getLessonRes gives a restate of
 * STATE_FINISH_DOWNLOAD. Each test creates the service before sending, since an ordinary broadcast
 * reaches only receivers registered at that moment. Two tests edit a step in the server's store
 * and put the original value back in finally, so later tests see unchanged data.
 */
package com.galredex.pbook.service;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.danikula.videocache.extend.CourseResManager;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Lessonlistinfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;

import com.galredex.pbook.tools.UserSession;

/** The background monitor downloads the lessons asked for, one after another, with their resources as the server serves them; started again, it still counts them downloaded. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BgmonitorServiceTest {

    @BeforeClass
    public static void start() {
        // Started once for the class; lesson lists, steps and their files are all served from it.
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    /** Asks the monitor to download a lesson. */
    private static void download(String lessonId, String courseId, String name) {
        Lessonlistinfo lesson = new Lessonlistinfo();
        lesson.setLesson_id(lessonId);
        lesson.setCourse_id(courseId);
        lesson.setLesson_name(name);
        // The lesson carries only its id, course and name; the service is expected to fetch the
        // rest.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.galredex.pbook.intent.action.courseres.IN_ACTION_COURSERES_DO").putExtra("KEY_LESSON_OBJ", lesson));
    }

    private static boolean downloaded(String lessonId) {
        Lessonlistinfo lesson = UserSession.getLessonRes(lessonId);
        // False when the session has no record of the lesson, as well as while it is still
        // downloading.
        return lesson != null && lesson.getRestate() == CourseResManager.STATE_FINISH_DOWNLOAD;
    }

    @Test
    public void downloadsAskedLessonsOneAfterAnother() throws Exception {
        HomeTestSupport.logIn("10001");
        Application app = RuntimeEnvironment.getApplication();
        // Collects actions in the order they arrive, so their order can be checked.
        List<String> seen = new ArrayList<>();
        // Listens to just these two actions, so other progress broadcasts do not count toward the
        // expected two.
        IntentFilter f = new IntentFilter(CourseResManager.OUT_ACTION_COURSERES_DOWNLOADING);
        f.addAction(CourseResManager.OUT_ACTION_COURSERES_DOWNLOADWAIT);
        app.registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context c, Intent i) { seen.add(i.getAction()); }
        }, f);
        // Only created, not started with an intent; the lessons are asked for through broadcasts.
        ServiceController<BgmonitorService> c = Robolectric.buildService(BgmonitorService.class).create();
        // Lesson 2 of the course, whose models share two files, then a lesson of games (web steps' pages included), which waits.
        download("p102", "001001", "Lesson 2: C and D");
        download("p601", "006006", "Games of the farm");
        // The first lesson starts at once, and the second, sent while it runs, is reported as
        // waiting; hence DOWNLOADING comes first and DOWNLOADWAIT second.
        assertTrue(waitFor(() -> seen.size() == 2));
        assertEquals(CourseResManager.OUT_ACTION_COURSERES_DOWNLOADING, seen.get(0));
        assertEquals(CourseResManager.OUT_ACTION_COURSERES_DOWNLOADWAIT, seen.get(1));
        assertTrue(waitFor(() -> downloaded("p102") && downloaded("p601")));
        assertTrue(server.store().unknownEndpoints().isEmpty());
        // Destroyed before the second service is built, as on a restart of the app.
        c.destroy();
        // The app starts again: the new monitor checks the lessons' files where the cache server keeps them, and they stay downloaded.
        c = Robolectric.buildService(BgmonitorService.class).create();
        // Checked right after creation, with no wait, so the test expects the new service to
        // confirm the cached files as it is created.
        assertTrue(downloaded("p102") && downloaded("p601"));
        c.destroy();
    }

    @Test
    public void downloadsALessonWithAStepWithoutModels() throws Exception {
        HomeTestSupport.logIn("10001");
        // The second step of lesson 1 has no models (yet).
        JsonObject step = server.store().step("s1012");
        // The original models are kept so that finally can restore them even when an assertion
        // fails.
        JsonElement models = step.get("models");
        step.add("models", new JsonArray());
        try {
            ServiceController<BgmonitorService> c = Robolectric.buildService(BgmonitorService.class).create();
            download("p101", "001001", "Lesson 1: A and B");
            assertTrue(waitFor(() -> downloaded("p101")));
            c.destroy();
        } finally {
            // Puts the models back so that other tests using s1012 see its models again.
            step.add("models", models);
        }
    }

    @Test
    public void downloadsALessonWhoseFileIsMissing() throws Exception {
        HomeTestSupport.logIn("10001");
        // The step's audio is a file the server does not have.
        JsonObject model = server.store().step("s2011").getAsJsonArray("models").get(0).getAsJsonObject();
        JsonElement audio = model.get("model_audio");
        // The path names a file the server does not serve, yet the lesson must still reach the
        // finished state.
        model.addProperty("model_audio", "{base}/pic/files/missing.wav");
        try {
            ServiceController<BgmonitorService> c = Robolectric.buildService(BgmonitorService.class).create();
            download("p201", "002002", "The little seed");
            assertTrue(waitFor(() -> downloaded("p201")));
            c.destroy();
        } finally {
            // add restores the original element as it was, since it came from model.get and may
            // not be a plain string.
            model.add("model_audio", audio);
        }
    }
}
