/*
 * Client-side wrapper over the IMusicService binder. startMusicService starts and binds
 * MusicService, serviceConnection stores the binder in the static musicService field, and the
 * playback methods then forward to it. Each forwarding call catches any Exception, including the
 * NullPointerException thrown before binding completes, prints it and returns a fixed default, so
 * no failure reaches the caller. RadioReceiver turns three MusicService broadcasts into calls on
 * whichever listeners are set. Callers pair registerRadioReceiver with unregisterRadioReceiver and
 * startMusicService with unbindMusicService on the same context.
 */
package com.galredex.pbook.service.music;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util2.ContextKt;

public class MusicPlayer {
    //音乐服务
    public static IMusicService musicService;
    /**
     * One instance per MusicPlayer, so the object that registerRadioReceiver registers is the same
     * one unregisterRadioReceiver removes.
     */
    public final RadioReceiver radioReceiver;

    /**
     * Writes the static musicService that every MusicPlayer reads. A disconnect leaves the old
     * binder in place, so later calls fail inside the remote call and fall back to the catch
     * defaults.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            musicService = IMusicService.Stub.asInterface(iBinder);

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };
    /**
     * Starting, binding, registering and unregistering all go through this one context, so each
     * undo call matches its setup call.
     */
    public final Context context;

    public MusicPlayer(Context context) {
        this.context = context;
        radioReceiver = new RadioReceiver();
    }





    /**
     * Returns 0 when the service is not yet bound or the remote call throws; the other getters
     * follow this pattern with their own defaults.
     */
    public int getDuration() {
        try {
            return musicService.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    public String getCurrentUrl() {
        try {
            return musicService.getCurrentTitle();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Callers must handle null, which is what a failed or unbound call returns here.
     */
    public MusicInfo getCurrentMusic() {
        try {
            return musicService.getCurrentMusic();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getCurrentName() {
        try {
            return musicService.getCurrentArtist();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 当前位置
     */
    public int getCurrentPosition() {
        try {
            return musicService.getPosition();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 速度
     */
    public float getSpeed() {
        // Falls back to 1.0f, normal speed, so a rate read before binding stays neutral.
        try {
            return musicService.getSpeed();
        } catch (Exception e) {
            e.printStackTrace();
            return 1.0f;
        }
    }

    /**
     * 启动音乐服务
     */
    public void startMusicService() {
        // Calls made before onServiceConnected fires find musicService null and return their catch
        // defaults.
        Intent intent = new Intent(context, MusicService.class);
        ContextKt.startServiceCompat(context, intent);
        ContextKt.bindServiceCompat(context, new Intent(context, MusicService.class), serviceConnection);
    }

    public boolean isPlaying() {
        try {
            return musicService.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void playNext() {
        try {
            musicService.next();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        try {
            musicService.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If setPlaylist throws, loading is skipped. A null info throws only after the playlist has
     * already been replaced.
     */
    public void playMusicInList(List<MusicInfo> musics, MusicInfo info) {
        try {
            musicService.setPlaylist(musics);
            musicService.loadUrl(info.getPlayPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playUrl(@NotNull String url) {
        try {
            musicService.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        try {
            musicService.resume();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void playPrevious() {
        try {
            musicService.previous();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only these three actions reach RadioReceiver, and its switch handles the same three strings.
     */
    public void registerRadioReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.galredex.pbook.intent.action.MusicService.SEND_PLAY_STATUS");
        intentFilter.addAction("com.galredex.pbook.intent.action.MusicService.MUSIC_SWITCHING");
        intentFilter.addAction("com.galredex.pbook.intent.action.MusicService.MUSIC_TASK_COMPLETED");
        ContextKt.registerReceiverCompat(context, radioReceiver, intentFilter);
    }

    public void setPlayMode(int mode) {
        try {
            musicService.seekTo(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPlaylist(List<MusicInfo> playlist) {
        try {

            musicService.setPlaylist(playlist);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSpeed(float speed) {
        try {
            musicService.setSpeed(speed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toggleRepeatMode() {
        try {
            // getCurrentUrl yields "" on failure, which falls to the default case and sends "0". A
            // null from the service makes the string switch throw, and the outer catch absorbs
            // that.
            String currentUrl = getCurrentUrl();
            // cycles "0" -> "1" -> "2" -> "0"
            switch (currentUrl) {
                case "0":
                    setRepeatMode("1");
                    break;
                case "1":
                    setRepeatMode("2");
                    break;
                default:
                    setRepeatMode("0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRepeatMode(String url) {
        try {
            musicService.playUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface PlayStatusListener {
        void onPlayStatusChanged(String status);
    }

    public interface SwitchingListener {
        void onMusicSwitching();
    }

    public interface TaskCompletedListener {
        void onTaskCompleted(String taskId);
    }

    /**
     * Each listener may be null; RadioReceiver checks before calling and otherwise drops the
     * broadcast.
     */
    public PlayStatusListener playStatusListener;
    public SwitchingListener switchingListener;
    public TaskCompletedListener taskListener;

    /**
     * An inner class, so it reads the enclosing MusicPlayer's listener fields on every broadcast.
     * A listener set after registration still receives the next event.
     */
    public class RadioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Returns early because a switch on a null action string would throw.
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            switch (intent.getAction()) {
                case "com.galredex.pbook.intent.action.MusicService.SEND_PLAY_STATUS":
                    // A missing extra arrives as null and is passed to the listener unchanged.
                    String play_Status = intent.getStringExtra("playStatusChange");
                    if (playStatusListener != null) {
                        playStatusListener.onPlayStatusChanged(play_Status);
                    }
                    break;

                case "com.galredex.pbook.intent.action.MusicService.MUSIC_SWITCHING":
                    if (switchingListener != null) {
                        switchingListener.onMusicSwitching();
                    }
                    break;

                case "com.galredex.pbook.intent.action.MusicService.MUSIC_TASK_COMPLETED":
                    String taskId = intent.getStringExtra("taskId");
                    if (taskListener != null) {
                        taskListener.onTaskCompleted(taskId);
                    }
                    break;
            }
        }
    }

    /**
     * Call only after startMusicService: Android's unbindService throws IllegalArgumentException
     * for a connection that is not bound, and nothing here catches it. musicService keeps the old
     * binder afterwards.
     */
    public void unbindMusicService() {
        context.unbindService(serviceConnection);
    }

    public void unregisterRadioReceiver() {
        try {
            // The catch absorbs the IllegalArgumentException that Android throws when the receiver
            // was never registered or has already been removed.
            context.unregisterReceiver(radioReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSwitchingListener(SwitchingListener listener) {
        this.switchingListener = listener;
    }

    public void setTaskListener(TaskCompletedListener listener) {
        this.taskListener = listener;
    }

    public void setPlayStatusListener(PlayStatusListener listener) {
        this.playStatusListener = listener;
    }
}
