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

/** Job 87: the background monitor downloads a lesson's resources from the server when asked. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BgmonitorServiceTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    /** The seed's models share two files; a real lesson has a file of its own for each model. */
    private static void distinctFiles(String... stepIds) {
        for (String id : stepIds)
            for (JsonElement e : server.store().step(id).getAsJsonArray("models")) {
                JsonObject m = e.getAsJsonObject();
                for (String f : new String[]{"model_url", "model_pic", "model_audio", "model_resources"})
                    if (m.has(f) && m.get(f).getAsString().startsWith("{base}/"))
                        m.addProperty(f, m.get(f).getAsString() + "?m=" + m.get("model_id").getAsString() + f);
            }
    }

    /** Asks the monitor to download a lesson; waits for the broadcast of its end. */
    private static void download(List<String> seen, String lessonId, String courseId, String name) throws Exception {
        Lessonlistinfo lesson = new Lessonlistinfo();
        lesson.setLesson_id(lessonId);
        lesson.setCourse_id(courseId);
        lesson.setLesson_name(name);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.galredex.pbook.intent.action.courseres.IN_ACTION_COURSERES_DO").putExtra("KEY_LESSON_OBJ", lesson));
        assertTrue(waitFor(() -> seen.contains(CourseResManager.OUT_ACTION_COURSERES_DOWNLOADFINISH)));
    }

    @Test
    public void downloadsLessonOnRequest() throws Exception {
        HomeTestSupport.logIn("10001");
        Application app = RuntimeEnvironment.getApplication();
        List<String> seen = new ArrayList<>();
        IntentFilter f = new IntentFilter(CourseResManager.OUT_ACTION_COURSERES_DOWNLOADING);
        f.addAction(CourseResManager.OUT_ACTION_COURSERES_DOWNLOADFINISH);
        app.registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context c, Intent i) { seen.add(i.getAction()); }
        }, f);
        distinctFiles("s1011", "s1012", "s1013", "s1021", "s1022");
        ServiceController<BgmonitorService> c = Robolectric.buildService(BgmonitorService.class).create();
        download(seen, "p101", "001001", "Lesson 1: A and B");
        assertEquals(CourseResManager.OUT_ACTION_COURSERES_DOWNLOADING, seen.get(0));
        assertEquals(CourseResManager.STATE_FINISH_DOWNLOAD, UserSession.getLessonRes("p101").getRestate());
        // A lesson of games downloads to the end too, its web steps' pages included.
        for (int i = 1; i <= 15; i++) distinctFiles(String.format("s60%02d", i));
        seen.clear();
        download(seen, "p601", "006006", "Games of the farm");
        assertEquals(CourseResManager.STATE_FINISH_DOWNLOAD, UserSession.getLessonRes("p601").getRestate());
        assertTrue(server.store().unknownEndpoints().isEmpty());
        c.destroy();
    }
}
