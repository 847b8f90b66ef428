/*
 * Runs music playback as a foreground Android service. A binder gives clients control of the
 * player and playlist, while notification buttons, a media session and the legacy media-button and
 * remote-control APIs feed play, pause and stop back into the player. The player reports its state
 * through onStatusChanged, which turns each state into a numeric status string, refreshes the
 * notification and remote-control state, starts or stops a two-second progress ticker, and
 * broadcasts the status. Tracks whose id begins with "taskId_" are treated as tasks: their start
 * and end times are appended to a cache file, and auto-advance stops once the recorded time
 * exceeds the task's duration. onCreate must run before any callback, because it creates the
 * handler, player, locks, media session and notification manager the rest relies on.
 */
package com.galredex.pbook.service.music;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.RemoteControlClient;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.galredex.pbook.R;
import com.galredex.pbook.common.manage.musicmanage.MusicPlaybackStatus;

import java.lang.ref.WeakReference;
import java.util.List;

import app.user.CacheUtils;
import app.constants.ApiPaths;
import app.music.MusicPlaybackListener;
import app.music.MusicPlayer2;
import playlist.MusicPlaylist;
import app.studytime.AiMusicStudyTimeUtilKt;
import app.util2.ContextKt;
import app.util2.FormatUtils;
import util.PlatformHelper;
import app.util2.PlaybackSettingsKt;

public class MusicService extends Service implements MusicPlaybackListener {

    /**
     * SEND_PLAY_STATUS, MUSIC_SWITCHING and MUSIC_TASK_COMPLETED are sent by this service.
     * CHANGE_PLAY_STATUS, PAUSE and STOP are the actions MusicReceiver listens for, delivered from
     * notification buttons built by createActionIntent.
     */
    public static final String ACTION_SEND_PLAY_STATUS = "com.galredex.pbook.intent.action.MusicService.SEND_PLAY_STATUS";
    public static final String ACTION_CHANGE_PLAY_STATUS = "com.galredex.pbook.intent.action.MusicService.CHANGE_PLAY_STATUS";
    public static final String ACTION_STOP = "com.galredex.pbook.intent.action.MusicService.STOP";
    public static final String ACTION_PAUSE = "com.galredex.pbook.intent.action.MusicService.PAUSE";
    public static final String ACTION_MUSIC_SWITCHING = "com.galredex.pbook.intent.action.MusicService.MUSIC_SWITCHING";
    public static final String ACTION_MUSIC_TASK_COMPLETED = "com.galredex.pbook.intent.action.MusicService.MUSIC_TASK_COMPLETED";

    public final MusicBinder binder = new MusicBinder(this);
    public MusicPlayer2 player;
    public MusicPlaylist playlist;

    public Handler handler;
    /**
     * Notification id shared by startForeground, notify and cancel, so all three address the same
     * notification.
     */
    private static final int ID = 666;
    public MusicReceiver receiver;
    public WifiManager.WifiLock wifiLock;
    public PowerManager.WakeLock wakeLock;
    public MediaSessionCompat mediaSession;
    public NotificationManagerCompat notificationManager;
    public RemoteControlClient remoteControlClient;
    /**
     * Last status code set by onStatusChanged, from "-1" for Idle to "8" for an unrecognised
     * state. updateForeground reads "3" as playing.
     */
    public String playStatus;
    /**
     * Cleared by recordEvent once a task's recorded time exceeds its duration, which makes
     * startPlayback stop auto-advancing. Set back to true whenever playback reaches Started.
     */
    public boolean playbackEnabled = true;

    /**
     * Binder returned from onBind. It holds the service only through a weak reference, so a client
     * keeping the binder does not by itself keep the service instance reachable. Each call is
     * forwarded to the service's player or playlist.
     */
    public static final class MusicBinder extends IMusicService.Stub {
        public final WeakReference<MusicService> serviceRef;

        public MusicBinder(MusicService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void seekTo(int msec) throws RemoteException {
            serviceRef.get().player.seekTo(msec);
        }

        @Override
        public MusicInfo getCurrentMusic() {
            return serviceRef.get().playlist.getCurrentMusic();
        }

        @Override
        public String getCurrentTitle() throws RemoteException {
            return serviceRef.get().playlist.getPlayMode();
        }

        @Override
        public String getCurrentArtist() throws RemoteException {
            return serviceRef.get().playStatus;
        }

        @Override
        public int getDuration() throws RemoteException {
            return serviceRef.get().player.getDuration();
        }

        @Override
        public int getPosition() throws RemoteException {
            return serviceRef.get().player.getPosition();
        }

        @Override
        public float getSpeed() throws RemoteException {
            return serviceRef.get().player.getSpeed4();
        }

        @Override
        public void setSpeed(float speed) throws RemoteException {
            serviceRef.get().player.setSpeed(speed);
        }

        @Override
        public boolean isPlaying() throws RemoteException {
            return serviceRef.get().player.isPlaying();
        }

        @Override
        public void play() throws RemoteException {
            serviceRef.get().player.start();
        }

        @Override
        public void pause() throws RemoteException {
            serviceRef.get().player.pause();
        }

        @Override
        public void stop() throws RemoteException {
            serviceRef.get().player.stop();
        }

        @Override
        public void resume() throws RemoteException {
            serviceRef.get().player.togglePlayPause();
        }

        /**
         * A user skip asks the playlist with true, whereas automatic advance in startPlayback
         * passes false. A null result means there is nothing to play, and the call does nothing.
         */
        @Override
        public void next() throws RemoteException {
            MusicInfo musicInfo = serviceRef.get().playlist.nextMusic(true);
            if (musicInfo == null) return;
            playMusic(musicInfo);
        }

        @Override
        public void previous() throws RemoteException {
            MusicInfo musicInfo = serviceRef.get().playlist.previousMusic();
            if (musicInfo == null) return;
            playMusic(musicInfo);
        }

        /**
         * Every track change made in the service goes through here, so each play request is
         * followed by a MUSIC_SWITCHING broadcast carrying the MusicInfo under "musicInfo".
         */
        @Override
        public void playMusic(MusicInfo info) {
            serviceRef.get().player.play(info);
            serviceRef.get().broadcastSwitching(info);
        }

        /**
         * Selects the playlist entry matching the url and plays it through playMusic, so a
         * switching broadcast is sent as well.
         */
        @Override
        public void loadUrl(String url) {
            MusicInfo musicInfo = serviceRef.get().playlist.selectMusic(url);
            playMusic(musicInfo);
        }

        @Override
        public void playUrl(String url) {
            serviceRef.get().playlist.setPlayMode(url);
        }

        @Override
        public void setPlaylist(List<MusicInfo> list) {
            serviceRef.get().playlist.setMusicList(list);
        }
    }

    /**
     * Handles the notification button broadcasts registered in onCreate; an intent with no action
     * is ignored. STOP also removes the foreground notification, while PAUSE reaches the player
     * only when something is playing.
     */
    public class MusicReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) return;
            switch (intent.getAction()) {
                case ACTION_CHANGE_PLAY_STATUS:
                    player.togglePlayPause();
                    break;
                case ACTION_PAUSE:
                    if (player.isPlaying())
                        player.pause();
                    break;
                case ACTION_STOP:
                    player.stop();
                    removeNotification();
                    break;
            }
        }
    }

    /**
     * 音频播放时的状态变化
     *
     * @param status 状态
     */
    @Override
    public void onStatusChanged(MusicPlaybackStatus status) {
        // Each branch sets playStatus. Started, Paused and Stopped also mirror the state onto the
        // legacy RemoteControlClient. Idle, Initialized and unknown states leave the notification
        // untouched.
        if (status == MusicPlaybackStatus.Idle) {
            //空转
            playStatus = "-1";
        } else if (status == MusicPlaybackStatus.Initialized) {
            //初始化成功
            playStatus = "0";
        } else if (status == MusicPlaybackStatus.Preparing) {
            //准备中
            playStatus = "1";
            updateForeground(playStatus);
        } else if (status == MusicPlaybackStatus.Prepared) {
            //准备完成
            playStatus = "2";
            updateForeground(playStatus);
        } else if (status == MusicPlaybackStatus.Started) {
            //播放中
            playbackEnabled = true;
            // The ticker starts and the start time is recorded only on Started, so time spent
            // between Preparing and Started is not counted toward a task.
            startProgressTicker();
            recordStart();
            playStatus = "3";
            remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
            updateForeground(playStatus);
        } else if (status == MusicPlaybackStatus.Paused) {
            //暂停
            recordEnd();
            stopProgressTicker();
            playStatus = "4";
            remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
            updateForeground(playStatus);
        } else if (status == MusicPlaybackStatus.Stopped) {
            //停止
            recordEnd();
            stopProgressTicker();
            playStatus = "5";
            remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_STOPPED);
            updateForeground(playStatus);
        } else if (status == MusicPlaybackStatus.PlaybackCompleted) {
            //完成
            stopProgressTicker();
            playStatus = "6";
            updateForeground(playStatus);
            // A finished track and an error both lead into startPlayback, which replays or
            // advances unless playbackEnabled has been cleared.
            startPlayback();
        } else if (status == MusicPlaybackStatus.Error) {
            //错误
            stopProgressTicker();
            playStatus = "7";
            updateForeground(playStatus);
            startPlayback();
        } else {
            //未知状态
            playStatus = "8";
        }
        // Sent after every state change, including Idle and unknown states, with the code in the
        // "playStatusChange" extra.
        Intent intent = new Intent();
        intent.setAction(ACTION_SEND_PLAY_STATUS);
        intent.putExtra("playStatusChange", playStatus);
        sendBroadcast(intent);
    }

    /**
     * Auto-advance after completion or error. It first resets task or library progress and records
     * an end marker; both steps run even when playbackEnabled is false, so a finished task still
     * gets its end timestamp. With play mode "2" the current track plays again; otherwise the
     * playlist's next entry is used, and a null there ends playback.
     */
    public final void startPlayback() {
        stopTaskRecord();
        recordEnd();
        if (!playbackEnabled) {
            return;
        }
        if ("2".equals(playlist.getPlayMode())) {
            MusicInfo musicInfo = playlist.getCurrentMusic();
            binder.playMusic(musicInfo);
        } else {
            MusicInfo musicInfo = playlist.nextMusic(false);
            if (musicInfo == null) return;
            binder.playMusic(musicInfo);
        }
    }

    /**
     * Builds the media-style notification on channel MUSIC_CHANNEL_ID. The play/pause and close
     * buttons are added only when isPlaying is true. updateForeground always passes true, whereas
     * the first notification from onCreate passes false and so has no buttons.
     */
    public final Notification buildNotification(String title, int actionIcon, boolean isPlaying) {
        Bitmap largeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "MUSIC_CHANNEL_ID")
                .setSmallIcon(R.drawable.ic_stat_playing)
                .setLargeIcon(largeBitmap)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                .setContentTitle(title)
                .setContentText("")
                .setOngoing(true)
                .setCategory(NotificationCompat.CATEGORY_TRANSPORT);
        // The content intent, an empty Intent, is attached only when PlatformHelper reports that
        // the immutable flag is required.
        if (PlatformHelper.INSTANCE.requiresImmutableFlag())
            builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        if (isPlaying) {
            builder.addAction(actionIcon, "", createActionIntent(ACTION_CHANGE_PLAY_STATUS))
                    .addAction(R.drawable.build_close, "", createActionIntent(ACTION_STOP));
        }
        builder.setShowWhen(false);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // Linking the session token ties this notification to the same media session whose
        // callbacks are set in setupMediaSession.
        builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(mediaSession.getSessionToken()));

        return builder.build();
    }

    /**
     * Called by the ticker and when the ticker stops. A task track saves its position together
     * with its id, so the saved position can later be matched to that task; any other track saves
     * a single library position. A position not below the duration is skipped: for example, a
     * position of 180000 with a duration of 180000 writes nothing.
     */
    public final void persistProgress() {
        if (isTaskPlaying()) {
            String idKey = player.getCurrentMusic().getId();
            if (player.getPosition() < player.getDuration()) {
                PlaybackSettingsKt.savePlayPosition(player.getPosition());
                PlaybackSettingsKt.savePlayPositionKey(idKey);
            }
        } else {
            if (player.getPosition() < player.getDuration()) {
                PlaybackSettingsKt.saveMusicLibraryPosition(player.getPosition());
            }
        }
    }

    /**
     * Clears stored progress when the current track's id differs from the last saved key. For a
     * task, the new id is stored with position 0; for a library track, only the library position
     * is set to 0.
     */
    public final void updateStoredTask() {
        String idKey = player.getCurrentMusic().getId();
        String lastIdKey = PlaybackSettingsKt.getPlayPositionKey();
        if (!lastIdKey.equals(idKey)) {
            if (isTaskPlaying()) {
                int lastPos = 0;
                PlaybackSettingsKt.savePlayPosition(lastPos);
                PlaybackSettingsKt.savePlayPositionKey(idKey);
            } else {
                PlaybackSettingsKt.saveMusicLibraryPosition(0);
            }
        }
    }

    /**
     * stopForeground(true) drops the foreground notification, and the explicit cancel also removes
     * the copy posted through notify.
     */
    public final void removeNotification() {
        stopForeground(true);
        if (notificationManager != null)
            notificationManager.cancel(ID);
    }

    /**
     * Resets the task upload timer for a task track, or sets the library position to 0 for any
     * other track, before the next track starts.
     */
    public final void stopTaskRecord() {
        if (isTaskPlaying()) {
            AiMusicStudyTimeUtilKt.resetLastUploadTime();
        } else {
            PlaybackSettingsKt.saveMusicLibraryPosition(0);
        }
    }

    /**
     * The action's hashCode serves as the request code, so each action string gets its own
     * PendingIntent instead of one replacing another.
     */
    public final PendingIntent createActionIntent(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        return PendingIntent.getBroadcast(this, action.hashCode(),
                intent, PlatformHelper.INSTANCE.requiresImmutableFlag() ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Rebuilds the notification for the given status. The title is the track name, or a fixed
     * library title when the player has no current track. The button shows pause only for status
     * "3" (Started) and play for every other status. startForeground keeps the service in the
     * foreground, and notify reposts the same content.
     */
    public void updateForeground(String status) {
        MusicInfo musicInfo = player.getCurrentMusic();
        String title;
        if (musicInfo == null) {
            title = "磨耳朵曲库";
        } else {
            title = musicInfo.getSongName();
        }
        int actionIcon;
        if (status.equals("3")) {
            actionIcon = R.drawable.build_pause;
        } else {
            actionIcon = R.drawable.build_play;
        }
        startForeground(ID, buildNotification(title, actionIcon, true));
        notificationManager.notify(ID, buildNotification(title, actionIcon, true));
    }

    public final void broadcastSwitching(MusicInfo musicInfo) {
        Intent intent = new Intent();
        intent.setAction(ACTION_MUSIC_SWITCHING);
        intent.putExtra("musicInfo", musicInfo);
        sendBroadcast(intent);
    }

    /**
     * Sent by recordEvent with the task id stripped of its prefix.
     */
    public final void broadcastTaskCompleted(String taskId) {
        Intent intent = new Intent();
        intent.setAction(ACTION_MUSIC_TASK_COMPLETED);
        intent.putExtra("taskId", taskId);
        sendBroadcast(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A main-looper handler drives progressTicker, so persistProgress runs on the main thread.
        handler = new Handler(Looper.getMainLooper());
        player = new MusicPlayer2(this);
        playlist = new MusicPlaylist();
        // 注册广播监听器
        receiver = new MusicReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_CHANGE_PLAY_STATUS);
        intentFilter.addAction(ACTION_PAUSE);
        intentFilter.addAction(ACTION_STOP);
        // The receiver is registered before any notification exists, so notification buttons
        // always have a listener.
        ContextKt.registerReceiverCompat(this, receiver, intentFilter);
        // WiFi 锁
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The Wi-Fi and wake locks are held for the service's lifetime and released in onDestroy.
        // Because the wake lock is not reference-counted, that single release frees it.
        wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL, "wifi_lock");
        wifiLock.acquire();

        //加入休眠锁
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // 创建了一个休眠锁参数一：休眠的模式 参数二：锁的标记
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getName());
        // 不用引用计算方式上锁
        wakeLock.setReferenceCounted(false);
        // 上锁
        wakeLock.acquire();
        // registerMediaButton creates the remoteControlClient that onStatusChanged updates, so it
        // must run here, before any status arrives.
        registerMediaButton();
        int apiLevel = Build.VERSION.SDK_INT;
        setupMediaSession();
        notificationManager = NotificationManagerCompat.from(this);
        // On Android O and later the channel must exist before startForeground posts to it.
        // IMPORTANCE_LOW keeps the notification silent.
        if (apiLevel >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel("MUSIC_CHANNEL_ID",
                    "曲库播放", NotificationManager.IMPORTANCE_LOW));
            startForeground(ID, buildNotification("磨耳朵曲库", R.drawable.build_play, false));
        }
    }

    @Override
    public void onDestroy() {
        // The ticker is stopped while the player still exists, so it can save progress once more.
        // The session, media-button registration, locks, notification and receiver are released
        // next. The player goes last and is set to null, so isTaskPlaying then reports false.
        super.onDestroy();
        stopProgressTicker();
        mediaSession.release();
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioManager.unregisterRemoteControlClient(remoteControlClient);
        audioManager.unregisterMediaButtonEventReceiver(new ComponentName(getPackageName(), MediaButtonIntentReceiver.class.getName()));
        wakeLock.release();
        wifiLock.release();
        removeNotification();
        unregisterReceiver(receiver);
        player.release();
        player = null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A later start after the player was released gets a fresh MusicPlayer2; the playlist and
        // locks are left as they are.
        if (player.isReleased()) {
            player = new MusicPlayer2(this);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * When PlatformHelper requires immutable PendingIntents, the session gets its own immutable
     * media-button PendingIntent with request code 1, distinct from the 0 used in
     * registerMediaButton. Only play, pause and stop reach the player; the skip and seek callbacks
     * are empty.
     */
    public final void setupMediaSession() {
        if (PlatformHelper.INSTANCE.requiresImmutableFlag()) {
            Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            PendingIntent mbrIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, mediaButtonIntent, PendingIntent.FLAG_IMMUTABLE);
            mediaSession = new MediaSessionCompat(this, "Example", null, mbrIntent);
        } else {
            mediaSession = new MediaSessionCompat(this, "Example");
        }
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                player.start();
            }

            @Override
            public void onPause() {
                player.pause();
            }

            @Override
            public void onSkipToNext() {
            }

            @Override
            public void onSkipToPrevious() {
            }

            @Override
            public void onStop() {
                player.stop();
            }

            @Override
            public void onSeekTo(long pos) {
            }
        });
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setActive(true);
    }

    /**
     * Registers MediaButtonIntentReceiver through the legacy AudioManager API and builds the
     * RemoteControlClient from a PendingIntent aimed at that receiver. Only the play, pause and
     * stop transport keys are advertised.
     */
    public final void registerMediaButton() {
        ComponentName mediaButtonReceiverComponentName = new ComponentName(getPackageName(), MediaButtonIntentReceiver.class.getName());
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioManager.registerMediaButtonEventReceiver(mediaButtonReceiverComponentName);
        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setComponent(mediaButtonReceiverComponentName);
        PendingIntent mbrIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, mediaButtonIntent, PlatformHelper.INSTANCE.requiresImmutableFlag() ? PendingIntent.FLAG_IMMUTABLE : 0);
        remoteControlClient = new RemoteControlClient(mbrIntent);
        audioManager.registerRemoteControlClient(remoteControlClient);
        remoteControlClient.setTransportControlFlags(
                RemoteControlClient.FLAG_KEY_MEDIA_PLAY
                        | RemoteControlClient.FLAG_KEY_MEDIA_PAUSE
                        | RemoteControlClient.FLAG_KEY_MEDIA_STOP
        );
    }

    /**
     * A track counts as a task when its id starts with "taskId_". A null player or a null current
     * track gives false, so task logic is skipped after onDestroy.
     */
    public final boolean isTaskPlaying() {
        if (player != null) {
            MusicInfo curMusic = player.getCurrentMusic();
            return curMusic != null && curMusic.getId().startsWith("taskId_");
        } else {
            return false;
        }
    }

    /**
     * Appends "start:<millis>," for task tracks; recordEnd appends "end:<millis>," in the same
     * way.
     */
    public final void recordStart() {
        if (isTaskPlaying())
            recordEvent("start:" + System.currentTimeMillis() + ",");
    }

    public final void recordEnd() {
        if (isTaskPlaying())
            recordEvent("end:" + System.currentTimeMillis() + ",");
    }

    public final void startProgressTicker() {
        // Removing before posting keeps exactly one ticker chain, so repeated Started events do
        // not multiply saves.
        handler.removeCallbacks(progressTicker);
        handler.post(progressTicker);
    }

    public final void stopProgressTicker() {
        handler.removeCallbacks(progressTicker);
        if (player != null && player.isActive()) {
            persistProgress();
        }
    }

    /**
     * Reposts itself every 2000 ms while the handler exists, and saves progress only while the
     * player is playing; only stopProgressTicker ends the chain.
     */
    public final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                persistProgress();
            }
            if (handler != null) {
                handler.postDelayed(this, 2000);
            }
        }
    };

    /**
     * Appends the marker to a cache file named ApiPaths.musicTaskRecordUrl plus the task id, so
     * the file builds up like "start:<millis>,end:<millis>,". The task is read from the playlist's
     * current music, while isTaskPlaying checks the player's current music.
     */
    public final void recordEvent(String pair) {
        if (isTaskPlaying()) {
            MusicInfo task = playlist.getCurrentMusic();
            String fileName = ApiPaths.musicTaskRecordUrl + task.getId();
            String content = CacheUtils.readCache(fileName) + pair;
            CacheUtils.writeCache(fileName, content);
            AiMusicStudyTimeUtilKt.saveHistoryFileName(task.getId());


            String type = task.getStatus();
            if ("0".equals(type)) {//判断本地记录时长
                long durationFromLocal = AiMusicStudyTimeUtilKt.computeStudyDuration(content, player.getDuration());
                // For tasks with status "0", the study time computed from the markers is compared
                // with the task duration times 1000; for example, a duration of "600" gives
                // 600000. A larger computed value disables auto-advance and broadcasts completion
                // with the prefix removed, so "taskId_42" becomes "42".
                if (durationFromLocal > FormatUtils.parseNonNegativeLong(task.getDuration()) * 1000L) {
                    this.playbackEnabled = false;
                    this.broadcastTaskCompleted(player.getCurrentMusic().getId().replace("taskId_", ""));
                }
            }
        }
    }
}
