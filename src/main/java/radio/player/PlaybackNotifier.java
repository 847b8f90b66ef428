package radio.player;

import android.app.Notification;
import android.app.Service;

import androidx.core.app.NotificationCompat;

import com.galredex.pbook.R;
import com.galredex.pbook.service.Program;

/**
 * The notification of a course or paper audio (not the radio list, which has its own): its title,
 * playing or paused, shown while the playback service runs in the foreground.
 */
public class PlaybackNotifier {

    public static void updateNotification(Service service, Program program, boolean isPlaying) {
        Notification notification = new NotificationCompat.Builder(service, "MUSIC_CHANNEL_ID")
                .setSmallIcon(R.drawable.ic_stat_playing)
                .setContentTitle(program.title)
                .setContentText(isPlaying ? "播放中" : "已暂停")
                .setOngoing(isPlaying)
                .build();
        service.startForeground(666, notification);
    }
}
