/*
 * Single-method callback signalling that something is ready.
 */
package playback;

public interface SimpleCallback {

    void onReady();
}
