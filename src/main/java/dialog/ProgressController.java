/*
 * Drives a progress display: value, text size, refresh, visibility, teardown, and a dismiss
 * callback. The text-size and listener setters return the controller, so calls can chain.
 */
package dialog;

public interface ProgressController {
    void setProgress(float progress);

    ProgressController setTextSize(int textRes);

    void refresh();

    void show();

    void hide();

    void cancel();

    void dismiss();

    ProgressController setOnDismissListener(Runnable r);
}
