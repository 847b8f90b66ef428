/*
 * Declares a single no-argument callback, onDestroy, for implementers to react to destruction.
 */
package app.callback2;

public interface DestroyListener {
    void onDestroy();
}
