/*
 * Listener for a dialog's confirm and cancel choices.
 */
package playback;

public interface ConfirmDialogListener {

    void confirm();
    void cancel();
}
