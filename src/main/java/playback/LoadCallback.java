/*
 * Callback reporting whether a load succeeded or failed.
 */
package playback;

public interface LoadCallback {

    void onSuccess();
    void onError();
}
