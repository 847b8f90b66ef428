package com.galredex.pbook.activity.courseactivity;

import android.content.Context;
import android.view.View;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.service.PlaybackController;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.widget.RadioBtnV2;

/**
 * Play button of an audio model on the step page: pauses or resumes the audio of the button
 * playing now, or hands this model's audio to the playback service and makes its button the
 * playing one.
 */
class PlayClickListener2 implements View.OnClickListener {
    private final StepageActivity activity;
    private final RadioBtnV2 button;
    private final Stepmodelinfo model;
    private final Context context;

    PlayClickListener2(StepageActivity activity, RadioBtnV2 button, Stepmodelinfo model, Context context) {
        this.activity = activity;
        this.button = button;
        this.model = model;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            if (activity.playingButton == button && activity.radioBinder != null
                    && model.getModel_audio().equals(activity.radioBinder.getAudioUrl())) {
                if (activity.radioBinder.isPlaying()) {
                    PlaybackController.pause(context);
                } else {
                    PlaybackController.play(context);
                }
                return;
            }
        } catch (Exception e) {
            // service gone: start again below
        }
        if (activity.playingButton != null && activity.playingButton != button) {
            activity.playingButton.getPlayBtn().setImageResource(R.drawable.rbt_play);
            activity.playingButton.getTimeline().setEnabled(false);
        }
        activity.playingButton = button;
        button.getTimeline().setEnabled(true);
        button.getPlayBtn().setImageResource(R.drawable.rbt_stop);
        PlaybackController.setProgram(context, new Program(model.getModel_audio(), 3), 0);
    }
}
