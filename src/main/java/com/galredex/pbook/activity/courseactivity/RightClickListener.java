package com.galredex.pbook.activity.courseactivity;

import android.view.View;

/** Right arrow of the flash cards: the next card slides in from the right. */
class RightClickListener implements View.OnClickListener {
    private final FlashcardActivity activity;

    RightClickListener(FlashcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showStep(activity.presenter.currentIndex + 1);
        activity.slideInBackground(true);
    }
}
