package ui.popup;

import android.app.Activity;

import com.galredex.pbook.widget.audiov2.audiov2.AudioManager;

/**
 * The play speed picker of a paper's audio row: the chosen speed goes to the playback service
 * of the AudioManager, and its label ("1.25X") to the listener.
 */
public class AudioSpeedPopup extends SpeedPopup {

    public interface SpeedSelectListener {
        void onSpeedSelected(String selectedSpeed);
    }

    public AudioSpeedPopup(Activity activity, AudioManager audioManager, SpeedSelectListener listener) {
        super(activity, audioManager.getSpeed(), speed -> {
            audioManager.setSpeed(speed);
            listener.onSpeedSelected(speed + "X");
        });
    }
}
