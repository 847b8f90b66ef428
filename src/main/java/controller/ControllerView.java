package controller;

import android.os.Handler;

/**
 * The control bar over a playing video (the horizontal and the vertical one): shown and hidden by
 * the player screen, which also reads the time of the last tap on it.
 */
public interface ControllerView {

    void show();

    void hide();

    void setVisibility(int visibility);

    int getVisibility();

    long getLastClickTime();

    Handler getMainThreadHandler();
}
