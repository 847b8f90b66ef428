/*
 * Ties one point-read picture and its location record to the audio show callbacks. getShowDelay
 * may start the zoom and returns the shared delay. onShowStart and onShowEnd both clear any
 * animation on the inner image view.
 */
package com.galredex.pbook.activity.courseactivity;

import android.view.animation.AnimationUtils;

import com.galredex.pbook.R;
import com.galredex.pbook.test.record.SelfLocatioBean;
import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;
import com.galredex.pbook.widget.audiov2.BaseAudioBtn;

import player.AudioShowListener;

/** While a point-read picture plays, a picture whose action is "1" zooms. */
class ImageShowListener implements AudioShowListener {
    private final EnglishPointReadActivity activity;
    private final AudioImageView imageView;
    private final SelfLocatioBean location;

    ImageShowListener(EnglishPointReadActivity activity, AudioImageView imageView, SelfLocatioBean location) {
        this.activity = activity;
        this.imageView = imageView;
        this.location = location;
    }

    @Override
    public void onShowStart() {
        imageView.imageView.clearAnimation();
    }

    @Override
    public long getShowDelay() {
        // The zoom starts only when no animation is attached or the attached one has not begun
        // yet, so repeated calls during one show do not restart a running zoom.
        if ("1".equals(location.animate) && (imageView.imageView.getAnimation() == null
                || !imageView.imageView.getAnimation().hasStarted())) {
            imageView.imageView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_t));
        }
        return BaseAudioBtn.delayMillis;
    }

    @Override
    public void onShowEnd() {
        imageView.imageView.clearAnimation();
    }
}
