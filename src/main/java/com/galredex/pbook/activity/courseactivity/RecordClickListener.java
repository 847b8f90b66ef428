package com.galredex.pbook.activity.courseactivity;

import android.view.View;

/** Record button of a repeat-read page: starts the recording, or stops and hands it in. */
class RecordClickListener implements View.OnClickListener {
    private final RepeatreadFragment fragment;

    RecordClickListener(RepeatreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleRecording();
    }
}
