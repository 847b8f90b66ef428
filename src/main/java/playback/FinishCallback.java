/*
 * Single-method callback signalling that some work has finished.
 */
package playback;

public interface FinishCallback {

    void onFinished();
}
