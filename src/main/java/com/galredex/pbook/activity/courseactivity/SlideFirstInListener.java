/*
 * Animation listener for the first picture's slide-in on the point-read page. Only the end
 * callback acts: it makes every picture of the current group visible, so the rest of the group
 * appears only after the first picture has finished arriving.
 */
package com.galredex.pbook.activity.courseactivity;

import android.view.View;
import android.view.animation.Animation;

import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;

/** When the first picture of a point-read group has slid in, the other pictures show. */
class SlideFirstInListener implements Animation.AnimationListener {
    private final EnglishPointReadActivity activity;

    SlideFirstInListener(EnglishPointReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        for (AudioImageView view : activity.imageViews) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
