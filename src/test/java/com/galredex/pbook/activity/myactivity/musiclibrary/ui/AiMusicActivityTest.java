package com.galredex.pbook.activity.myactivity.musiclibrary.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.TaskDetailActivity;
import com.galredex.pbook.bean.activity.musiclibrary.MusicListBean;
import com.galredex.pbook.service.music.MusicPlayer;
import com.galredex.pbook.service.music.MusicService;
import com.google.gson.Gson;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.constants.ApiPaths;
import app.course.task.TaskRouter;
import app.user.CacheUtils;

/** A music task (auto play) asks the server for the task's songs before opening the player; a card's songs open the player, which names the song and shows its animation, and a song tapped in its queue plays; when the task's count-down ends, the playing song (of two with one address) stays current: the list ends after it, with one recorded session a song. */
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

        // Before clock-in, a task card that holds its songs opens the player on them: the song's name shows.
        router.setMusicBean(new Gson().fromJson("{model_url_prefix:'" + server.baseUrl() + "/pic/files/',music_time:'60',"
                + "musicList:[{mi:'m1',sn:'Twinkle star',ma:'cover.png',mp:'tone.mp3'}]}", MusicListBean.class));
        router.setClockInStatus("1");
        router.setAutoPlay(false);
        router.dispatchByStepType();
        AiMusicActivity player = Robolectric.buildActivity(AiMusicActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("Twinkle star", ((TextView) player.findViewById(R.id.tv_song_name)).getText().toString());
        // Its listening dinosaur is the animation that playing starts and stops.
        assertTrue(waitFor(() -> player.binding.ivGif.getDrawable() instanceof GifDrawable));
        player.onPlayStatusChanged("3");
        player.onPlayStatusChanged("4");
        assertTrue(player.binding.ivGif.getDrawable() instanceof GifDrawable);
        // The list button says what it opens: the queue of the card's songs.
        assertTrue(HomeTestSupport.texts(player.binding.getRoot()).contains("播放列表"));
        HomeTestSupport.tap(player.binding.ivList);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment queue = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("AiMusicPlayingQueueDialog");
        assertEquals("当前播放(1)", ((TextView) queue.getView().findViewById(R.id.tv_play_count)).getText().toString());
        // A song of the queue, tapped where it shows, is played: the queue closes.
        RecyclerView songs = queue.getView().findViewById(R.id.rv);
        assertTrue(waitFor(() -> songs.findViewHolderForAdapterPosition(0) != null));
        View song = songs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_base);
        assertTrue(HomeTestSupport.shows(song, "Twinkle star"));
        HomeTestSupport.tap(song);
        assertTrue(waitFor(() -> !queue.isAdded()));
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }

    @Test
    public void countDownEndKeepsRecordingThePlayingSong() throws Exception {
        String prefix = server.baseUrl() + "/pic/files/";
        // Two 3 s songs of one address (a task may repeat a song); the first gets ready when the test says, once the screen shows.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(prefix + "tone.mp3"), new ShadowMediaPlayer.MediaInfo(3000, -1));
        // The music service runs and is bound, as an earlier screen left it.
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class).create();
        new MusicPlayer(RuntimeEnvironment.getApplication()).serviceConnection.onServiceConnected(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class), service.get().onBind(new Intent()));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TaskRouter router = new TaskRouter(host);
        router.setStepType("1");
        router.setTaskId("t9");
        router.setCompleted(false);
        router.setClockInStatus("1");
        router.setMusicBean(new Gson().fromJson("{model_url_prefix:'" + prefix + "',music_time:'4',"
                + "musicList:[{mi:'m1',sn:'Rain song',mp:'tone.mp3'},{mi:'m2',sn:'Sun song',mp:'tone.mp3'}]}", MusicListBean.class));
        router.dispatchByStepType();
        AiMusicActivity player = Robolectric.buildActivity(AiMusicActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> player.binding.ivGif.getDrawable() instanceof GifDrawable));
        // From here the clock moves only as the test says (the record's endless rotation would move it frame by frame).
        ShadowChoreographer.setPaused(true);
        // Later plays get ready 0.5 s after they start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(prefix + "tone.mp3"), new ShadowMediaPlayer.MediaInfo(3000, 500));
        shadowOf(service.get().player.mediaPlayer).invokePreparedListener();
        // The first song ends and the second plays; the task's 4 s end while it plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        assertEquals("Sun song", player.binding.tvSongName.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("今日任务已完成", player.binding.tvCountdown.getText().toString());
        // The second song ends the list: nothing plays again, and the record holds one session a song.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Sun song", player.binding.tvSongName.getText().toString());
        String record = CacheUtils.readCache(ApiPaths.musicTaskRecordUrl + "taskId_t9");
        assertTrue(record, record.matches("start:\\d+,end:\\d+,start:\\d+,end:\\d+,"));
        assertEquals(R.drawable.icon_ai_music_pause, shadowOf(player.binding.ivPlay.getDrawable()).getCreatedFromResId());
        service.destroy();
        // The other test opens the player before any bind, with no service.
        MusicPlayer.musicService = null;
    }
}
