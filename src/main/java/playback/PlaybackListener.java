/*
 * Listener for playback state, position, seek target and progress changes.
 */
package playback;

public interface PlaybackListener {

    void onPlay();
    void onPause();
    void onStop();
    void onPosition(long position);
    void onSeek(long target);
    void onProgress(float progress);
}
