package com.galredex.pbook.activity.courseactivity;

import android.view.View;

/**
 * Single center button of the flash cards, shown on the first card ("next") and on the last one
 * ("preview"): moves to the only neighbouring card.
 */
class VoiceClickListener implements View.OnClickListener {
    private final FlashcardActivity activity;

    VoiceClickListener(FlashcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean next = activity.presenter.currentIndex == 0;
        activity.showStep(activity.presenter.currentIndex + (next ? 1 : -1));
        activity.slideInBackground(next);
    }
}
