package com.galredex.pbook.activity.courseactivity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galredex.pbook.test.record.SelfLocatioBean;
import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;

import screen.ScreenHelper;

/**
 * Messages of the point-read page: MSG_ROTATE is the idle shake tick; ScreenHelper.MSG_SHOW_GROUP
 * replaces the pictures by those of the current group, slides the first one in (from the right
 * when arg1 is 1) and puts the close, previous and next buttons on top.
 */
class RotateHandler extends Handler {
    private final EnglishPointReadActivity activity;

    RotateHandler(EnglishPointReadActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == EnglishPointReadActivity.MSG_ROTATE) {
            activity.onRotateTick();
        } else if (msg.what == ScreenHelper.MSG_SHOW_GROUP) {
            for (AudioImageView view : activity.imageViews) {
                activity.layRoot.removeView(view);
            }
            activity.imageViews.clear();
            for (SelfLocatioBean location : activity.screenHelper.getLocations()) {
                activity.addImageView(location);
                activity.addLayoutListener(activity.imageViews.get(activity.imageViews.size() - 1));
            }
            if (!activity.imageViews.isEmpty()) {
                activity.slideFirstIn(msg.arg1 == 1);
            }
            activity.addCloseButton();
            activity.addPreviousButton();
            activity.addNextButton();
        }
    }
}
