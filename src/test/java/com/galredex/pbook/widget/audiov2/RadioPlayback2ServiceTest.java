/*
 * Starts the service the same way a paper page does, with an intent that selects a one-program
 * list, then pauses and stops it with broadcasts. After each step it reads the foreground
 * notification. A Robolectric MediaPlayer reports itself prepared from media info registered for
 * the URL, so playback begins without fetching anything. shown() idles the paused main looper
 * before it looks, so the broadcast and any updates the service posts have already run.
 */
package com.galredex.pbook.widget.audiov2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.galredex.pbook.service.Program;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A paper's audio plays in the background service with a notification that follows it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RadioPlayback2ServiceTest {

    /**
     * A stopped foreground gives null instead of the last notification, which the shadow would
     * otherwise still return.
     */
    private static Notification shown(RadioPlayback2Service s) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(s).isForegroundStopped() ? null : shadowOf(s).getLastForegroundNotification();
    }

    private static String text(Notification n, String key) {
        return String.valueOf(n.extras.getCharSequence(key));
    }

    @Test
    public void playsPaperAudioWithNotification() {
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:9/pic/files/tone.wav";
        // Registers the URL with a 60000 ms duration and a preparation delay of 0, so the shadow
        // player can prepare it at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Program program = new Program();
        program.url = url;
        program.title = "Paper 12: page 3";
        // As AudioBtnManager.playProgram starts the service for a paper page.
        Bundle bundle = new Bundle();
        bundle.putSerializable("program_list", program);
        bundle.putInt("program_position", 1);
        Intent intent = new Intent(app, RadioPlayback2Service.class).putExtras(bundle)
                .setAction(RadioPlayback2Service.ACTION_SELECT_PROGRAM_LIST);
        // The intent is delivered through onStartCommand with flags 0 and start id 1, which is
        // what begins playback.
        ServiceController<RadioPlayback2Service> c = Robolectric.buildService(RadioPlayback2Service.class, intent).create().startCommand(0, 1);
        RadioPlayback2Service s = c.get();

        Notification n = shown(s);
        assertTrue(s.player.isPlaying());
        assertEquals("Paper 12: page 3", text(n, Notification.EXTRA_TITLE));
        // While the program plays, the notification's text is the "playing" status 播放中.
        assertEquals("播放中", text(n, Notification.EXTRA_TEXT));

        app.sendBroadcast(new Intent(RadioPlayback2Service.ACTION_PAUSE));
        n = shown(s);
        assertFalse(s.player.isPlaying());
        // After the pause broadcast, the same notification stays up with its text switched to 已暂停.
        assertEquals("已暂停", text(n, Notification.EXTRA_TEXT));

        app.sendBroadcast(new Intent(RadioPlayback2Service.ACTION_STOP));
        // The stop broadcast must take the service out of the foreground.
        assertNull(shown(s));
        c.destroy();
    }
}
