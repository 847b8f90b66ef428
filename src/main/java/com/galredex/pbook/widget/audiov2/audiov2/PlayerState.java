package com.galredex.pbook.widget.audiov2.audiov2;

/**
 * Where a screen's own audio player is: nothing loaded, preparing, playing, paused, played to its end.
 */
public enum PlayerState {
    STATE_IDLE,
    STATE_PREPARING,
    STATE_PLAYING,
    STATE_PAUSED,
    STATE_PLAYBACK_COMPLETED
}
