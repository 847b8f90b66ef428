/*
 * Checks UploadLearningTimeWork and the AI-music clear work against the test server. Play records
 * are written as files under ApiPaths.musicTaskRecordUrl, named "taskId_" plus the task id, and
 * registered with saveHistoryFileName. The upload is expected to sum each file's start/end pairs
 * into seconds and post them; the test reads them back from the store's "studytime" rows. The
 * clear work is enqueued with enqueueAiMusicClear, and its end is polled through the "OnceWorkTag"
 * tag.
 */
package com.galredex.pbook.common.work;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.constants.ApiPaths;
import app.studytime.AiMusicStudyTimeUtilKt;
import app.user.CacheUtils;
import app.work.WorkRequestsKt;

/** The background work uploads a music task's study time, then clears the task's record. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UploadLearningTimeWorkTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    /**
     * Blocks on the future for the work's info; false when WorkManager knows no work with that id
     * or the work is still running.
     */
    private static boolean finished(UUID id) throws Exception {
        WorkInfo info = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfoById(id).get();
        return info != null && info.getState().isFinished();
    }

    private static List<JsonObject> studyTime() {
        // Only rows for customer 10001, the user logged in by the test.
        return server.store().where("studytime", x -> "10001".equals(x.get("customer_id").getAsString()));
    }

    /** The study time the server stored for this task, in seconds. */
    private static Long seconds(String taskId) {
        for (JsonObject row : studyTime())
            if (taskId.equals(row.get("task_id").getAsString())) return row.get("seconds").getAsLong();
        // Null means no row yet for the task, which keeps waitFor polling.
        return null;
    }

    @Test
    public void uploadsStudyTimeThenClearsRecord() throws Exception {
        HomeTestSupport.logIn("10001");
        Application app = RuntimeEnvironment.getApplication();
        // Music tasks' play records, as MusicService keeps them: twice 45 s of listening, and once 35 s.
        long begin = System.currentTimeMillis() - 120000;
        new File(ApiPaths.musicTaskRecordUrl).mkdirs();
        // Two intervals: begin to begin+45000 and begin+60000 to begin+105000, each 45 s, so 90 s
        // in all; the 15 s gap between them is not counted.
        CacheUtils.writeCache(ApiPaths.musicTaskRecordUrl + "taskId_t1", "start:" + begin + ",end:" + (begin + 45000)
                + ",start:" + (begin + 60000) + ",end:" + (begin + 105000) + ",");
        AiMusicStudyTimeUtilKt.saveHistoryFileName("taskId_t1");
        // One interval of 35000 ms, so 35 s.
        CacheUtils.writeCache(ApiPaths.musicTaskRecordUrl + "taskId_t21", "start:" + begin + ",end:" + (begin + 35000) + ",");
        AiMusicStudyTimeUtilKt.saveHistoryFileName("taskId_t21");

        OneTimeWorkRequest upload = new OneTimeWorkRequest.Builder(UploadLearningTimeWork.class).build();
        WorkManager.getInstance(app).enqueue(upload);
        assertTrue(waitFor(() -> seconds("t1") != null && seconds("t21") != null));
        // The milliseconds arrive in whole seconds: 90000 ms is stored as 90.
        assertEquals(Long.valueOf(90), seconds("t1"));
        assertEquals(Long.valueOf(35), seconds("t21"));

        // PlanDetailActivity's clean-up of a finished task's record: task 1's record (its id is part of "t1") stays.
        CacheUtils.writeCache(ApiPaths.musicTaskRecordUrl + "taskId_1", "start:" + begin + ",end:" + (begin + 45000) + ",");
        // Task ids are passed comma-terminated, as in "t1,".
        WorkRequestsKt.enqueueAiMusicClear(app, "t1,");
        assertTrue(waitFor(() -> onceWorkDone(app)));
        assertFalse(new File(ApiPaths.musicTaskRecordUrl, "taskId_t1").exists());
        // taskId_1 must survive, so the clear must match whole task ids, not ids that merely
        // contain "1".
        assertTrue(new File(ApiPaths.musicTaskRecordUrl, "taskId_1").exists());
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /**
     * True only once at least one tagged work exists and all of them have finished. An empty list
     * counts as not done, so the wait cannot pass before the work is enqueued, and a failed lookup
     * returns false so waitFor keeps polling.
     */
    private static boolean onceWorkDone(Application app) {
        try {
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosByTag("OnceWorkTag").get();
            for (WorkInfo info : infos) if (!info.getState().isFinished()) return false;
            return !infos.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }
}
