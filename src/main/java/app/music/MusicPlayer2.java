/*
 * Wraps one Android MediaPlayer and mirrors its lifecycle in a status field, and every change to
 * that field is pushed to a listener. play sets a data source and prepares asynchronously.
 * onPrepared then saves or restores playback history, starts playback and may seek to a stored
 * position. Most controls check isActive, which accepts only states reached after preparation, so
 * calls made while idle, preparing or failed are ignored. release frees the native player and
 * clears the field, so it belongs last.
 */
package app.music;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.common.manage.musicmanage.MusicPlaybackStatus;
import com.galredex.pbook.service.music.MusicInfo;

import app.util2.PlaybackSettingsKt;

public class MusicPlayer2 implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public MediaPlayer mediaPlayer;
    public MusicInfo currentMusic;
    public MusicPlaybackStatus status;

    /**
     * Receives every status change from setStatus; when it is null, changes are only stored.
     */
    public final MusicPlaybackListener listener;

    public MusicPlayer2(MusicPlaybackListener listener) {
        this.listener = listener;
        initPlayer();
    }

    /**
     * Reports 0 unless isActive, so callers never query a player that has not finished preparing.
     */
    public int getPosition() {
        return isActive() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return isActive() ? mediaPlayer.getDuration() : 0;
    }

    /**
     * Falls back to normal speed 1.0 only after release; otherwise it reads the player's current
     * parameters.
     */
    public float getSpeed4() {
        return mediaPlayer != null ? mediaPlayer.getPlaybackParams().getSpeed() : 1.0f;
    }

    /**
     * Called from the constructor. It holds a partial wake lock so playback keeps the CPU running
     * with the screen off, and it registers this object for the prepare, completion and error
     * callbacks. Any failure here leaves status at Error.
     */
    public final void initPlayer() {
        try {
            mediaPlayer = new MediaPlayer();

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setWakeMode(ApplicationController.getInstance(), PowerManager.PARTIAL_WAKE_LOCK);

            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);

            setStatus(MusicPlaybackStatus.Idle);
        } catch (Exception e) {
            e.printStackTrace();
            setStatus(MusicPlaybackStatus.Error);
        }
    }

    /**
     * Ignores null music or an empty path. If the same path is already playing, it only announces
     * Started again; otherwise it stops the player if needed, resets it and loads the new source.
     */
    public void play(MusicInfo music) {
        if (music == null || TextUtils.isEmpty(music.getPlayPath())) return;

        if (isPlaying()) {
            if (isSameMusic(music)) {
                setStatus(MusicPlaybackStatus.Started);
                return;
            }
            stop();
        }

        // reset returns the player to its idle state so setDataSource is allowed again; the status
        // field is then updated by loadSource.
        mediaPlayer.reset();
        currentMusic = music;
        loadSource();
    }

    /**
     * 更改播放器倍速
     *
     * @param speed 倍速
     */
    public void setSpeed(float speed) {
        // Non-positive speeds are ignored. Setting a non-zero speed can resume a paused player, so
        // the branch for a player that is not playing pauses it again afterward.
        if (mediaPlayer != null && speed > 0.0f) {
            if (mediaPlayer.isPlaying()) {
                PlaybackParams params = mediaPlayer.getPlaybackParams();
                params.setSpeed(speed);
                mediaPlayer.setPlaybackParams(params);
            } else {
                PlaybackParams params = mediaPlayer.getPlaybackParams();
                params.setSpeed(speed);
                mediaPlayer.setPlaybackParams(params);
                pause();
            }
        }
    }

    public boolean isPlaying() {
        return isActive() ? mediaPlayer.isPlaying() : false;
    }

    /**
     * Compares play paths, so two MusicInfo objects with the same path count as the same track;
     * returns false when nothing has been loaded yet.
     */
    public boolean isSameMusic(MusicInfo info) {
        if (currentMusic == null) return false;
        return info.getPlayPath().equals(currentMusic.getPlayPath());
    }

    public void pause() {
        if (isActive()) {
            mediaPlayer.pause();
            setStatus(MusicPlaybackStatus.Paused);
        }
    }

    public void start() {
        if (isActive()) {
            mediaPlayer.start();
            setStatus(MusicPlaybackStatus.Started);
        }
    }

    /**
     * 停止
     */
    public void stop() {
        if (isActive()) {
            mediaPlayer.stop();
            setStatus(MusicPlaybackStatus.Stopped);
        }
    }

    /**
     * A data source must already be set; the outcome arrives later through onPrepared or onError.
     */
    public void prepare() {
        mediaPlayer.prepareAsync();
        setStatus(MusicPlaybackStatus.Preparing);
    }

    public void loadSource() {
        try {
            mediaPlayer.setDataSource(currentMusic.getPlayPath());
            prepare();
        } catch (Exception e) {
            e.printStackTrace();
            setStatus(MusicPlaybackStatus.Error);
        }
    }

    /**
     * Stops the player only if it is playing, then resets and releases it. status is left
     * unchanged.
     */
    public void release() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    public MusicInfo getCurrentMusic() {
        return currentMusic;
    }

    /**
     * Uses SEEK_CLOSEST on API 26 and later for exact positioning; older versions fall back to the
     * default seek. Seeking always resumes playback.
     */
    public void seekTo(int position) {
        if (isActive()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
            } else {
                mediaPlayer.seekTo(position);
            }
            // 跳转进度后开始播放
            mediaPlayer.start();
            setStatus(MusicPlaybackStatus.Started);
        }
    }

    /**
     * The single place where status changes, so the listener sees every transition in order,
     * including Idle from the constructor.
     */
    public final void setStatus(MusicPlaybackStatus status) {
        this.status = status;
        if (listener != null) {
            listener.onStatusChanged(status);
        }
    }

    /**
     * Any status not listed here, such as Prepared, Started, Paused, Stopped or PlaybackCompleted,
     * counts as active.
     */
    public boolean isActive() {
        if (mediaPlayer == null) return false;
        // 只有当播放器初始化完毕后，播放器才是有效状态。
        switch (status) {
            case Idle:
            case Initialized:
            case Preparing:
            case Error:
            case End:
                return false;
            default:
                return true;
        }
    }

    public boolean isReleased() {
        return mediaPlayer == null;
    }


    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        setStatus(MusicPlaybackStatus.PlaybackCompleted);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        setStatus(MusicPlaybackStatus.Error);
        // Returning true keeps MediaPlayer from also calling onCompletion, so Error stays the
        // status.
        return true;
    }

    /**
     * Reads the old history before it is overwritten, so a playlist track can be compared with
     * what was last played. Standalone tracks skip the history and restore only a position keyed
     * by their id. For example, history "p1#t2" restores the library position for the track with
     * playlist p1 and id t2.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        String musicHistory = PlaybackSettingsKt.getMusicHistory();
        MusicInfo music = getCurrentMusic();
        if (!music.isStandalone()) {
            PlaybackSettingsKt.saveMusicHistory(music.getPlaylistId() + "#" + music.getId());
        }

        // Prepared must be set before start, because start acts only when isActive.
        setStatus(MusicPlaybackStatus.Prepared);
        start();

        if (music.isStandalone()) {
            if (PlaybackSettingsKt.getPlayPositionKey().equals(music.getId())) {
                int position = PlaybackSettingsKt.getPlayPosition();
                if (position > 0) {
                    seekTo(position);
                }
            }
        } else {
            // Speed is applied after start, so setSpeed takes its playing branch.
            setSpeed(PlaybackSettingsKt.getSpeed());
            // 恢复播放历史
            if (musicHistory.contains("#") && musicHistory.endsWith("#" + music.getId())
                    && musicHistory.split("#")[0].equals(music.getPlaylistId())) {
                int position = PlaybackSettingsKt.getMusicLibraryPosition();
                if (position > 0) {
                    seekTo(position);
                }
            }
        }
    }

    public void setLooping(boolean loop) {
        mediaPlayer.setLooping(loop);
    }

    public void togglePlayPause() {
        if (isPlaying()) {
            pause();
        } else {
            // From Paused, playback resumes in place. Any other active state stops and re-prepares
            // the current source, and onPrepared then restarts it.
            if (status == MusicPlaybackStatus.Paused) {
                start();
            } else {
                stop();
                // stop changes status only when the player is active, so this check skips prepare
                // when it was idle, preparing or failed.
                if (status == MusicPlaybackStatus.Stopped) {
                    prepare();
                }
            }
        }
    }
}
