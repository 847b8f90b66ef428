/*
 * Runs a picture-choice question: optional question text and speaker, with the answer images in a
 * horizontal RecyclerView driven by ImageAdapter. The adapter reports each chosen answer's status
 * through onAnswer. A "1" asks the activity for its delayed no-sound step. Any other status plays
 * the error sound: the first wrong answer schedules a retry, and the second moves to the next page
 * after 800 ms.
 */
package com.galredex.pbook.activity.courseactivity.videointeractive.ui;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.videointeractive.adapter.ImageAdapter;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.activity.courseactivity.videointeractive.customer.HorizontalItemDecoration;

public class ImageFragment extends VIFragment implements ImageAdapter.OnAnswerListener, View.OnClickListener {
    public VideoInteractiveActivity activity;
    public ExerciseInfo exerciseInfo;

    public RecyclerView recyclerView;
    public ImageView backButton;
    public ImageView speakerButton;
    public TextView questionStem;

    /**
     * Counts wrong answers only; from the third wrong answer on, neither a retry nor a page change
     * is scheduled.
     */
    public int answerCount = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        activity = (VideoInteractiveActivity) getActivity();

        recyclerView = view.findViewById(R.id.rv);
        backButton = view.findViewById(R.id.iv_back);
        speakerButton = view.findViewById(R.id.iv_speaker);
        questionStem = view.findViewById(R.id.tv_question_stem);

        // Must run before initView, which returns early when exerciseInfo is null.
        loadExerciseInfo();
        initView();

        return view;
    }

    public final void loadExerciseInfo() {
        exerciseInfo = (ExerciseInfo) getArguments().getSerializable("InteractiveInfo");
    }

    public final void initView() {
        if (exerciseInfo == null) {
            return;
        }

        if (TextUtils.isEmpty(exerciseInfo.getText())) {
            questionStem.setVisibility(View.GONE);
        } else {
            questionStem.setVisibility(View.VISIBLE);
            questionStem.setText(exerciseInfo.getText());
        }

        // The speaker is shown only when the question has audio, matching the check in onClick
        // before playback.
        if (TextUtils.isEmpty(exerciseInfo.getAudio())) {
            speakerButton.setVisibility(View.GONE);
        } else {
            speakerButton.setVisibility(View.VISIBLE);
        }

        recyclerView.addItemDecoration(new HorizontalItemDecoration(17, getContext()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        ImageAdapter adapter = new ImageAdapter(getContext(), exerciseInfo.getAnswers());
        recyclerView.setAdapter(adapter);
        // The listener is set after the adapter is attached; answers reported through it go to
        // onAnswer.
        adapter.setOnAnswerListener(this);

        backButton.setOnClickListener(this);
        speakerButton.setOnClickListener(this);
    }

    @Override
    public void onAnswer(String status) {
        // A status of "1" neither counts as wrong nor advances the page from here.
        if ("1".equals(status)) {
            if (activity != null) {
                activity.playNoSoundDelayed();
            }
        } else {
            if (activity != null) {
                activity.playErrorSound();
            }
            answerCount++;
            // The second wrong answer moves on after 800 ms instead of offering another retry.
            if (answerCount == 1) {
                activity.scheduleTryAgain();
            } else if (answerCount == 2) {
                activity.scheduleNextPage(800);
            }
        }
    }

    @Override
    public void setSpeakerAnimating(boolean animating) {
        // The activity drives this during playback; the cast requires the animation resource to be
        // an AnimationDrawable, and stopping restores the static icon.
        if (animating) {
            speakerButton.setImageResource(R.drawable.anim_ff9a30_speaker);
            AnimationDrawable drawable = (AnimationDrawable) speakerButton.getDrawable();
            drawable.start();
        } else {
            speakerButton.setImageResource(R.drawable.icon_ff9a30_speaker3);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                activity.closeActivity();
                break;
            case R.id.iv_speaker:
                // Empty audio is skipped here as well, although the button is hidden in that case.
                if (!TextUtils.isEmpty(exerciseInfo.getAudio())) {
                    activity.playAudio(exerciseInfo.getAudio());
                }
                break;
            default:
                break;
        }
    }
}
