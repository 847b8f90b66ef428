package com.galredex.pbook.activity.courseactivity;

import android.view.View;

/** Left arrow of the flash cards: the previous card slides in from the left. */
class ProgressHandler implements View.OnClickListener {
    private final FlashcardActivity activity;

    ProgressHandler(FlashcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showStep(activity.presenter.currentIndex - 1);
        activity.slideInBackground(false);
    }
}
