package com.galredex.pbook.activity.courseactivity;

import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;

import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;

/**
 * Once a point-read picture is laid out, the scale of its location (picture px per view px) is
 * set, which the transparency test of a tap reads.
 */
class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final EnglishPointReadActivity activity;
    private final AudioImageView imageView;

    LayoutListener(EnglishPointReadActivity activity, AudioImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onGlobalLayout() {
        int index = activity.imageViews.indexOf(imageView);
        Drawable drawable = imageView.imageView.getDrawable();
        if (index < 0 || drawable == null || imageView.imageView.getWidth() == 0) {
            return;
        }
        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.screenHelper.getLocations().get(index).scale =
                drawable.getIntrinsicWidth() / (float) imageView.imageView.getWidth();
    }
}
