package com.galredex.pbook.activity.courseactivity;

import android.view.View;

/** Play button of a repeat-read page: plays or stops the recording handed in. */
class PlayClickListener implements View.OnClickListener {
    private final RepeatreadFragment fragment;

    PlayClickListener(RepeatreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.togglePlayback();
    }
}
