/*
 * One MediaPlayer is reused for every program. play resets it and prepares it asynchronously,
 * onPrepared starts it, and the prepared flag guards every call that needs a ready player. A speed
 * set while not playing is stored and marked pending until playback starts. Completion and errors
 * both end in callback.onStopped.
 */
package radio.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;

import com.galredex.pbook.service.Program;

/**
 * Plays one program at a time on android.media.MediaPlayer and reports to its callback: preparing
 * when a program is loaded, playing/paused, stopped at the end or on an error.
 */
public class RadioPlayerBase implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    public final Context context;
    public final PlaybackCallback callback;
    public MediaPlayer mediaPlayer;
    public Program program;
    public boolean prepared;
    public float speed = 1f;
    /**
     * True when speed was set while not playing and has not yet reached the MediaPlayer.
     */
    public boolean speedPending;

    public RadioPlayerBase(Context context, PlaybackCallback callback) {
        this.context = context;
        this.callback = callback;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    public Program getProgram() {
        return program;
    }

    public void play(Program program) {
        if (program == null) return;
        this.program = program;
        // The flag is cleared first, so until onPrepared for the new source isPlaying reports
        // false and position and duration report 0.
        prepared = false;
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(program.url);
            mediaPlayer.prepareAsync();
            // onPreparing follows a successful prepareAsync; if any step throws, the callback gets
            // onStopped instead.
            callback.onPreparing();
        } catch (Exception e) {
            e.printStackTrace();
            callback.onStopped();
        }
    }

    /**
     * The program already loaded is paused or resumed (with keepPlaying it is only resumed); any
     * other program is loaded and played.
     */
    public void switchProgram(Program program, boolean keepPlaying) {
        // The program counts as the same only when its url matches and the player is prepared; one
        // still preparing is loaded again from the start.
        if (program != null && this.program != null && prepared && program.url != null
                && program.url.equals(this.program.url)) {
            // For example, a call while playing with keepPlaying false pauses; a call while paused
            // resumes whatever keepPlaying is.
            if (isPlaying() && !keepPlaying) {
                pause();
            } else {
                resume();
            }
        } else {
            play(program);
        }
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
            callback.onPlayingChanged(false, program);
        }
    }

    public void resume() {
        // On an unprepared player this does nothing and calls back nothing.
        if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            // A pending speed is applied only after start, because setSpeed touches PlaybackParams
            // only while playing.
            if (speedPending) setSpeed(speed);
            callback.onPlayingChanged(true, program);
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public void seekTo(int position) {
        if (prepared) mediaPlayer.seekTo(position);
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public float getSpeed3() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        // For example, setSpeed(1.5f) while paused sets speedPending and leaves the player alone;
        // the next resume or onPrepared passes 1.5 on.
        speedPending = !isPlaying();
        if (isPlaying()) {
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            params.setSpeed(speed);
            mediaPlayer.setPlaybackParams(params);
        }
    }

    public void release() {
        // Cleared before release so that later queries return 0 or false instead of touching the
        // released player.
        prepared = false;
        mediaPlayer.release();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        mediaPlayer.start();
        // At speed 1f the params are left as they are; any other stored speed is pushed now that
        // playback has started.
        if (speed != 1f) setSpeed(speed);
        callback.onPlayingChanged(true, program);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        callback.onStopped();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion and onStopped comes only once.
        prepared = false;
        callback.onStopped();
        return true;
    }
}
