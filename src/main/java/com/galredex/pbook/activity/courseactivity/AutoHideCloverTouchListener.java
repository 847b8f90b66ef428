/*
 * On each finger-down, cancels any pending hide message. If the title and controls are hidden, it
 * shows them and schedules a hide 2000 ms later; if they are shown, it asks the handler to hide
 * them now.
 */
package com.galredex.pbook.activity.courseactivity;

import android.view.MotionEvent;
import android.view.View;

/** Touch on the video while the controls hide by themselves: shows or hides the controls. */
class AutoHideCloverTouchListener implements View.OnTouchListener {
    private final Videoplayer4lesson2 activity;

    AutoHideCloverTouchListener(Videoplayer4lesson2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.handler.removeMessages(activity.MSG_HIDE_SYSTEM_BAR);
            if (activity.titleLayout.getVisibility() != View.VISIBLE) {
                activity.titleLayout.setVisibility(View.VISIBLE);
                activity.controlLayout.setVisibility(View.VISIBLE);
                activity.handler.sendEmptyMessageDelayed(activity.MSG_HIDE_SYSTEM_BAR, 2000);
            } else {
                activity.handler.sendEmptyMessage(activity.MSG_HIDE_SYSTEM_BAR);
            }
        }
        // Returns false, so the touch is not consumed and still reaches the view's own handling.
        return false;
    }
}
