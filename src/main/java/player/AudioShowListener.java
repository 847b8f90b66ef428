package player;

/**
 * Told how an audio button's playback shows: started (the long is a delay in ms before the next
 * frame is shown), paused, stopped or ended. Each screen overrides the calls it needs.
 */
public interface AudioShowListener {

    default void onShowStart() {
    }

    default long getShowDelay() {
        return 0;
    }

    default long onShow() {
        return 0;
    }

    default long onShowFrame() {
        return 0;
    }

    default void onShowEnd() {
    }

    default void onHide() {
    }

    default void onReset() {
    }

    default long onStart() {
        return 0;
    }

    default void onStop() {
    }

    default void onComplete() {
    }

    default long onPlaying() {
        return 0;
    }

    default void onPaused() {
    }

    default void onStopped() {
    }

    default long onStartPlay() {
        return 0;
    }

    default void onPausePlay() {
    }

    default void onStopPlay() {
    }
}
