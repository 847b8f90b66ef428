/*
 * Builds and posts the media notification for RadioPlayback2Service from a Program and whether it
 * is playing. updateNotification picks the icons and the play or pause action from that state. It
 * fills a custom RemoteViews layout with the title, time and speed, and wires its buttons to
 * broadcast PendingIntents made by the three create helpers. While playing, the notification is
 * made non-clearable and the service is put in the foreground. Otherwise the service leaves the
 * foreground but keeps the notification, which then sends a stop broadcast when dismissed. Both
 * paths post under the same ID, so each call replaces the previous notification.
 */
package app.radio.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.pagedetails.PaperDetailsActivity;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.audiov2.RadioPlayback2Service;
import com.galredex.pbook.widget.audiov2.audiov2.PlayMode;

import java.io.Serializable;

import app.util2.PermissionChecker;

public class RadioNotificationBuilder implements RadioNotifier, IGxtConstants {
    @Override
    public void updateNotification(RadioPlayback2Service service, Program program, boolean isPlaying) {
        // The single-cycle icon is shown only when the program's info id equals the
        // STATE_Single_Cycle enum name; any other id shows the circle icon.
        int playMode = program.info.id.equals(PlayMode.STATE_Single_Cycle.name()) ? R.drawable.fms_one : R.drawable.fms_circle;
        int playPauseId = isPlaying ? R.drawable.fms_pause : R.drawable.fms_play;
        // The button sends the opposite of the current state: pause while playing, play while
        // paused.
        String action = isPlaying ?
                "com.galredex.pbook.intent.action.RadioPlayback2Service.PAUSE" :
                "com.galredex.pbook.intent.action.RadioPlayback2Service.PLAY";
        int bgRes = isPlaying ? R.drawable.fm_playing : R.drawable.fr_fm_play_no_1;

        // 点击跳转
        Intent intent = new Intent(service, PaperDetailsActivity.class);
        intent.putExtra("paperid", program.paperId);
        intent.putExtra("isfromfm", "isfromfm");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 1 with FLAG_UPDATE_CURRENT lets a later call reuse this PendingIntent and
        // replace its paperid extra.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                service,
                1,
                intent,
                PermissionChecker.INSTANCE.needsImmutableFlag() ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT
        );

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(service)
                .setSmallIcon(R.drawable.ic_stat_playing);
        if (pendingIntent != null) {
            notificationBuilder.setContentIntent(pendingIntent);
        }
        notificationBuilder.setShowWhen(true);

        // 加载自定义布局
        RemoteViews remoteViews = new RemoteViews(service.getPackageName(), R.layout.fragmentradio_song);

        // 设置标题、时间
        remoteViews.setTextViewText(R.id.txt1, program.title);
        remoteViews.setTextViewText(R.id.txtime, program.timeText);

        // 设置播放速度显示
        float mediaSpeed = service.player.getSpeed3();
        // These are exact float matches: 1.25f shows "1.25X", while a speed matching none of the
        // four leaves the layout's own text.
        if (mediaSpeed == 0.8f) remoteViews.setTextViewText(R.id.speedtxt, "0.8X");
        if (mediaSpeed == 1.0f) remoteViews.setTextViewText(R.id.speedtxt, "1.0X");
        if (mediaSpeed == 1.25f) remoteViews.setTextViewText(R.id.speedtxt, "1.25X");
        if (mediaSpeed == 1.5f) remoteViews.setTextViewText(R.id.speedtxt, "1.5X");

        // 设置图标
        remoteViews.setImageViewResource(R.id.img3, playPauseId);
        remoteViews.setImageViewResource(R.id.img2, playMode);
        remoteViews.setImageViewResource(R.id.img, bgRes);

        // 设置点击事件
        remoteViews.setOnClickPendingIntent(R.id.img3, createBroadcastIntent(action, program, service));
        remoteViews.setOnClickPendingIntent(R.id.img1, createBroadcastIntent("com.galredex.pbook.intent.action.RadioPlayback2Service.STOP", program, service));
        remoteViews.setOnClickPendingIntent(R.id.img2, createActionIntent("FM_PLAY_MODE_BROADCAST", program, service, notificationBuilder));
        remoteViews.setOnClickPendingIntent(R.id.speedlay, createSpeedIntent("com.galredex.pbook.intent.action.RadioPlayback2Service.ACTION_SETSPEED_INDEX", program, service, notificationBuilder));

        // 构建通知对象
        notificationBuilder.setContent(remoteViews);
        Notification notification = notificationBuilder.build();
        // On Android O and later the compat result is discarded and rebuilt with the platform
        // builder on the MUSIC_CHANNEL_ID channel, reusing the same views and content intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(service, "MUSIC_CHANNEL_ID")
                    .setSmallIcon(R.drawable.ic_stat_playing)
                    .setContentTitle(program.title)
                    .setContentText(program.timeText)
                    .setShowWhen(true)
                    .setContentIntent(pendingIntent)
                    .setCustomContentView(remoteViews)
                    .build();
        }

        // 同时设置 contentView
        notification.contentView = remoteViews;

        int NOTIFICATION_ID = 666;
        if (isPlaying) {
            // 标记为不可清除的通知
            notification.flags |= Notification.FLAG_NO_CLEAR;
            service.startForeground(NOTIFICATION_ID, notification);
        } else {
            // 移除为前台，关闭 ongoing 标志
            service.stopForeground(false);
            // Clearing all flags drops FLAG_NO_CLEAR, so the user can swipe the notification away,
            // and the delete intent then broadcasts STOP.
            notification.flags = 0;
            notification.deleteIntent = createBroadcastIntent("com.galredex.pbook.intent.action.RadioPlayback2Service.STOP", program, service);
        }
        // On the paused path this post is what shows the paused content, since
        // stopForeground(false) only keeps the existing notification.
        service.notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * The action's hash is the request code, so each action keeps its own PendingIntent; the
     * Program travels as a Serializable extra, so the cast throws if Program does not implement
     * Serializable.
     */
    public static PendingIntent createBroadcastIntent(String action, Program program, Context context) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("program", (Serializable) program);
        return PendingIntent.getBroadcast(
                context,
                action.hashCode(),
                intent,
                PermissionChecker.INSTANCE.needsImmutableFlag() ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT
        );
    }

    /**
     * Unlike createBroadcastIntent, this passes FLAG_IMMUTABLE alone when it is required, so an
     * existing PendingIntent for this action keeps its old extras in that case.
     */
    public final PendingIntent createActionIntent(String action, Program program, RadioPlayback2Service service, NotificationCompat.Builder notificationBuilder) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("program", (Serializable) program);
        return PendingIntent.getBroadcast(
                service,
                action.hashCode(),
                intent,
                PermissionChecker.INSTANCE.needsImmutableFlag() ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT
        );
    }

    /**
     * Carries only the action with no Program extra; its flags follow createActionIntent.
     */
    public final PendingIntent createSpeedIntent(String action, Program program, RadioPlayback2Service service, NotificationCompat.Builder notificationBuilder) {
        Intent intent = new Intent();
        intent.setAction(action);
        return PendingIntent.getBroadcast(
                service,
                action.hashCode(),
                intent,
                PermissionChecker.INSTANCE.needsImmutableFlag() ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT
        );
    }
}
