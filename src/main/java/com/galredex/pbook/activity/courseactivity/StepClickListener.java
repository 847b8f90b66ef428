/*
 * Toggles the model audio of a repeat-read picture page through the playback controller, keeping
 * the fragment's musicPlaying flag and this speaker image in step; PlaybackHandler's
 * MSG_RECORD_DONE clears the flag when the audio ends.
 */
package com.galredex.pbook.activity.courseactivity;

import android.view.View;
import android.widget.ImageView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.service.PlaybackController;
import com.galredex.pbook.service.Program;

/**
 * The speaker of a picture page of repeat-read: plays the model's audio, or stops it when it
 * plays; not while a recording is made or played.
 */
class StepClickListener implements View.OnClickListener {
    private final RepeatreadFragment fragment;
    private final ImageView imageView;
    private final Stepmodelinfo stepInfo;

    StepClickListener(RepeatreadFragment fragment, ImageView imageView, Stepmodelinfo stepInfo) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.stepInfo = stepInfo;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while a recording is made or played, so the model audio does not start
        // over it.
        if (fragment.isRecording || fragment.isPlaying) {
            return;
        }
        if (fragment.musicPlaying) {
            fragment.musicPlaying = false;
            PlaybackController.stop(fragment.getActivity());
            imageView.setImageResource(R.drawable.rpt_mc);
            return;
        }
        fragment.musicPlaying = true;
        // playState 1 marks the model audio as playing; PlaybackHandler sets it back to 0 when the
        // audio ends.
        fragment.playState = 1;
        imageView.setImageResource(R.drawable.rpt_rec_pause);
        PlaybackController.setProgram(fragment.getActivity(), new Program(stepInfo.getModel_audio(), 3), 1);
        PlaybackController.play(fragment.getActivity());
    }
}
