/*
 * Plays a step model's audio file: each play() first releases the player of the one before, so at
 * most one MediaPlayer exists at a time.
 */
package app.audio;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.galredex.pbook.bean.course.Stepmodelinfo;

/**
 * Plays the audio of one step model (app.course.flow.StepModelPresenter); one sound at a time.
 */
public class StepAudioPlayer {

    public MediaPlayer mediaPlayer;
    public String soundName;

    public void play(Stepmodelinfo model, String soundName) {
        stop();
        this.soundName = soundName;
        // soundName is set even when the model has no audio, so it names the last request, not
        // what is playing.
        if (model == null || TextUtils.isEmpty(model.getModel_audio())) {
            return;
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(model.getModel_audio());
            // Playback starts only once preparation finishes in the background, so play() returns
            // at once.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            stop();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
