package radio.player;

import com.galredex.pbook.service.Program;

/**
 * What the radio player tells its service: a program is being prepared, it started or paused, it
 * played to its end.
 */
public interface PlaybackCallback {

    void onPreparing();

    void onPlayingChanged(boolean isPlaying, Program program);

    void onStopped();
}
