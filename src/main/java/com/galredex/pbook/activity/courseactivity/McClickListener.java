package com.galredex.pbook.activity.courseactivity;

import android.view.View;

/**
 * Play mark over a repeat-read video: a paused video goes on, otherwise the step's video plays
 * from the start through the proxy cache.
 */
class McClickListener implements View.OnClickListener {
    private final RepeatreadFragment fragment;

    McClickListener(RepeatreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.isRecording) {
            return;
        }
        fragment.hideVideoOverlay();
        if (!fragment.videoFinished && fragment.videoPosition > 0) {
            fragment.videoView.resume();
            return;
        }
        fragment.videoFinished = false;
        fragment.videoView.setVideoPath(fragment.proxyCacheServer.getProxyUrl(fragment.stepInfo.getModel_resources()));
        fragment.videoView.start();
    }
}
