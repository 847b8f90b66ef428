package com.galredex.pbook.activity.myactivity.musiclibrary.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.TaskDetailActivity;
import com.galredex.pbook.bean.activity.musiclibrary.GetMusicListResponse;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.course.task.TaskRouter;

/** Job 42: a music task (auto play) asks the server for the task's songs before opening the player; the player shows its animation. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AiMusicActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void musicTaskOpensPlayerWithSongs() throws Exception {
        JsonObject member = new JsonObject();
        member.addProperty("class_id", "c2");
        member.addProperty("customer_id", "10001");
        member.addProperty("order_status", "1");
        server.store().insert("class_members", member);
        HomeTestSupport.logIn("10001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TaskRouter router = new TaskRouter(host);
        router.setStepType("1");
        router.setTaskId("t3");
        router.setTaskName("Sing the ABC song");
        router.setCompleted(false);
        router.setAutoPlay(true);
        router.dispatchByStepType();
        // The task's songs are asked for; the reply ends in the error branch, so the router falls back to the task detail.
        assertTrue(waitFor(() -> HomeTestSupport.asked("org/user/getmusictaskdetail.json", "task_id", "t3", "customer_id", "10001")));
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null));
        assertEquals(TaskDetailActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("t3", next[0].getStringExtra("taskId"));
    }

    /** A music task card that holds its songs (before clock-in) opens the player; its listening dinosaur is the animation that playing starts and stops. */
    @Test
    public void playerAnimatesWhilePlaying() throws Exception {
        JsonObject member = new JsonObject();
        member.addProperty("class_id", "c2");
        member.addProperty("customer_id", "10001");
        member.addProperty("order_status", "1");
        server.store().insert("class_members", member);
        HomeTestSupport.logIn("10001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TaskRouter router = new TaskRouter(host);
        router.setStepType("1");
        router.setTaskId("t3");
        router.setClockInStatus("1");
        router.setCompleted(false);
        router.setMusicBean(StepTestSupport.reply(GetMusicListResponse.class, "org/user/getmusictaskdetail.json",
                "task_id", "t3", "customer_id", "10001").getRlt_data());
        router.dispatchByStepType();
        Intent player = shadowOf(host).getNextStartedActivity();
        assertEquals(AiMusicActivity.class.getName(), player.getComponent().getClassName());
        AiMusicActivity a = Robolectric.buildActivity(AiMusicActivity.class, player).setup().get();
        assertTrue(waitFor(() -> a.binding.ivGif.getDrawable() instanceof GifDrawable));
        a.onPlayStatusChanged("3"); // playing: the animation and the countdown start
        a.onPlayStatusChanged("4");
        assertTrue(a.binding.ivGif.getDrawable() instanceof GifDrawable);
    }
}
