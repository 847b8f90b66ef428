package com.galredex.pbook.activity.courseactivity;

import android.view.MotionEvent;
import android.view.View;

import com.galredex.pbook.test.record.SelfLocatioBean;
import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;

/**
 * A tap on a point-read picture: plays its audio where the picture is not transparent, otherwise
 * the tap is passed down to the pictures below (EnglishPointReadActivity.dispatchTouch).
 */
class ImageContentTouchListener implements View.OnTouchListener {
    private final EnglishPointReadActivity activity;
    private final SelfLocatioBean location;
    private final AudioImageView imageView;

    ImageContentTouchListener(EnglishPointReadActivity activity, SelfLocatioBean location, AudioImageView imageView) {
        this.activity = activity;
        this.location = location;
        this.imageView = imageView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        int index = activity.imageViews.indexOf(imageView);
        if (index >= 0 && activity.isTouchOpaque(imageView, event.getRawX(), event.getRawY(), index)) {
            activity.lastTouchTime = System.currentTimeMillis();
            imageView.playProgram();
        } else {
            activity.dispatchTouch(location.url, event.getRawX(), event.getRawY());
        }
        return true;
    }
}
