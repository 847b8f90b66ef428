package com.galredex.pbook.service.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.constants.ApiPaths;
import app.user.CacheUtils;

/** A music task plays in the music service, with its notification, its buttons and the headset's. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MusicServiceTest {

    private static String title(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    /** One press and release of the headset button, then the receiver's wait for a second click. */
    private static void headsetPress(Context app) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP})
            app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(now, now, action, KeyEvent.KEYCODE_HEADSETHOOK, 0)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MediaButtonIntentReceiver.MULTI_CLICK_TIMEOUT));
    }

    @Test
    public void playsWithNotificationAndStopsFromIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:9/pic/files/tone.wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ServiceController<MusicService> controller = Robolectric.buildService(MusicService.class).create();
        MusicService service = controller.get();
        assertEquals("磨耳朵曲库", title(shadowOf(service).getLastForegroundNotification()));

        // The screens' MusicPlayer starts and binds the service, then plays a song of a list.
        MusicPlayer player = new MusicPlayer(app);
        player.startMusicService();
        assertEquals(MusicService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The system's answer to the bind: the service's binder.
        player.serviceConnection.onServiceConnected(new ComponentName(app, MusicService.class), service.onBind(new Intent()));
        MusicInfo song = new MusicInfo();
        // A plan's music task (Robolectric's MediaPlayer has no playback speed, which library songs set).
        song.setTag("taskId_t7");
        song.setStatus("1");
        song.setSongName("Farm song");
        song.setPlayPath(url);
        player.playMusicInList(Collections.singletonList(song), song);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        assertEquals("3", service.playStatus);
        assertEquals("Farm song", title(shadowOf(service).getLastForegroundNotification()));

        // The notification's play/pause button, then its close button.
        app.sendBroadcast(new Intent(MusicService.ACTION_CHANGE_PLAY_STATUS));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isPlaying());
        assertEquals("4", service.playStatus);
        // The task's listening is recorded for the study-time upload.
        String record = CacheUtils.readCache(ApiPaths.musicTaskRecordUrl + "taskId_t7");
        assertTrue(record, record.matches("start:\\d+,end:\\d+,"));
        // A headset press, as the system hands it to the app's media-button receiver, plays again; another pauses.
        headsetPress(app);
        assertEquals("3", service.playStatus);
        headsetPress(app);
        assertEquals("4", service.playStatus);
        app.sendBroadcast(new Intent(MusicService.ACTION_STOP));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
        controller.destroy();
    }

    /** The notification's play button pressed before any song is loaded: nothing plays, and the service keeps running. */
    @Test
    public void playButtonBeforeAnySongDoesNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<MusicService> controller = Robolectric.buildService(MusicService.class).create();
        MusicService service = controller.get();
        app.sendBroadcast(new Intent(MusicService.ACTION_CHANGE_PLAY_STATUS));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.player.isPlaying());
        controller.destroy();
    }
}
