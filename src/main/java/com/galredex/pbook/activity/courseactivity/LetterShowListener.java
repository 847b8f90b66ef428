/*
 * Ties one flash card letter image to the audio show callbacks. The letter's step model is looked
 * up by index in the shared list on each getShowDelay call, so the zoom choice follows the list's
 * current content.
 */
package com.galredex.pbook.activity.courseactivity;

import android.view.animation.AnimationUtils;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;
import com.galredex.pbook.widget.audiov2.BaseAudioBtn;

import java.util.List;

import player.AudioShowListener;

/** While a flash card letter plays, a letter whose model_action is "1" zooms. */
class LetterShowListener implements AudioShowListener {
    private final FlashcardActivity activity;
    private final AudioImageView imageView;
    private final List<Stepmodelinfo> list;
    private final int index;

    LetterShowListener(FlashcardActivity activity, AudioImageView imageView, List<Stepmodelinfo> list, int index) {
        this.activity = activity;
        this.imageView = imageView;
        this.list = list;
        this.index = index;
    }

    @Override
    public void onShowStart() {
        imageView.clearAnimation();
    }

    @Override
    public long getShowDelay() {
        // A zoom starts only if none is attached or the attached one has not begun. The returned
        // delay is the same shared value for every letter, and onShowStart and onShowEnd both
        // clear the animation.
        if ("1".equals(list.get(index).getModel_action())
                && (imageView.getAnimation() == null || !imageView.getAnimation().hasStarted())) {
            imageView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_t));
        }
        return BaseAudioBtn.delayMillis;
    }

    @Override
    public void onShowEnd() {
        imageView.clearAnimation();
    }
}
