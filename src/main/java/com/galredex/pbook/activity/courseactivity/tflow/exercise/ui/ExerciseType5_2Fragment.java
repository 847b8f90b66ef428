/*
 * Shows a sentence with a picture and, when the exercise has audio, an audio icon appended to the
 * sentence text. initViews reads the ExerciseInfo argument, sets the arrows from index and total,
 * and rebuilds the text spans; initListener then attaches one shared click handler. Audio plays on
 * each resume and on a tap of the sentence. getAudioTextView hands the sentence view out while the
 * binding exists.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.fliprecord.doer.SpanTextView;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.databinding.FragmentExercise22Binding;

import app.util2.CommonUtils;

/**
 * 题型5-2
 */
public class ExerciseType5_2Fragment extends ExerciseBaseFragment implements View.OnClickListener {

    /**
     * Null after onDestroyView, so getAudioTextView is valid only while the view exists.
     */
    public FragmentExercise22Binding binding;

    public ExerciseActivity activity;
    public ExerciseInfo exerciseInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExercise22Binding.inflate(inflater, container, false);
        activity = (ExerciseActivity) getActivity();

        // initViews may return early without ExerciseInfo, but the listeners below are still
        // attached.
        initViews();
        initListener();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (exerciseInfo != null && !TextUtils.isEmpty(exerciseInfo.getAudio())) {
            activity.playAudio(exerciseInfo.getAudio());
        }
    }

    // Views

    public final void initViews() {
        Bundle args = getArguments();
        if (args != null) {
            exerciseInfo = (ExerciseInfo) args.getSerializable("ExerciseInfo");
        }

        if (exerciseInfo == null) {
            return;
        }

        // previous button
        if (exerciseInfo.getIndex() == 0) {
            // Zero-based index: previous hides at index 0 and next at index total-1.
            binding.ivPrevious.setVisibility(View.GONE);
        } else {
            binding.ivPrevious.setVisibility(View.VISIBLE);
        }

        // next button
        if (exerciseInfo.getIndex() == exerciseInfo.getTotal() - 1) {
            binding.ivNext.setVisibility(View.GONE);
        } else {
            binding.ivNext.setVisibility(View.VISIBLE);
        }

        // sentence
        binding.tv.clearSpans();
        // Existing spans and any image span tagged "AudioTextView" are removed before the text is
        // set. This leaves only the icon added below.
        binding.tv.removeImageSpan("AudioTextView");
        binding.tv.setText(exerciseInfo.getText() + "  ");
        // The icon is added only when there is audio. It is sized from the activity's textSizes
        // and carries the same tag removed above.
        if (!TextUtils.isEmpty(exerciseInfo.getAudio())) {
            binding.tv.addImageSpan(R.drawable.icon_f3,
                    103,
                    activity.textSizes, "AudioTextView");
        }

        // icon
        CommonUtils.loadImageWithDefaults(getContext(), binding.ivImage, exerciseInfo.getPic(), -1);
    }

    public final void initListener() {
        binding.ivPrevious.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
        // The whole sentence view is clickable, not only its icon.
        binding.tv.setOnClickListener(this);
    }

    // Callbacks

    @Override
    public SpanTextView getAudioTextView() {
        return binding.tv;
    }

    @Override
    public void onClick(View v) {
        if (activity == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_next) {
            activity.next();
        } else if (id == R.id.iv_previous) {
            activity.previous();
        } else if (id == R.id.tv) {
            // Taps replay the audio only when the exercise has a non-empty audio value.
            if (!TextUtils.isEmpty(exerciseInfo.getAudio())) {
                activity.playAudio(exerciseInfo.getAudio());
            }
        }
    }
}
