package com.galredex.pbook.activity.courseactivity;

import android.view.MotionEvent;
import android.view.View;

import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;

/**
 * A touch on a point-read picture's frame holds back the idle shake; it is not taken, so it goes
 * on to the views below.
 */
class ImageViewTouchListener implements View.OnTouchListener {
    private final EnglishPointReadActivity activity;
    private final AudioImageView imageView;

    ImageViewTouchListener(EnglishPointReadActivity activity, AudioImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.lastTouchTime = System.currentTimeMillis();
        return false;
    }
}
