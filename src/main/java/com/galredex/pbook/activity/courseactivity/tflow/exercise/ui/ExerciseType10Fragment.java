/*
 * Single exercise page showing a picture and text, with previous, next and audio buttons that
 * forward to the host ExerciseActivity. The exercise arrives as the "ExerciseInfo" argument, and
 * its index and total decide which navigation buttons show. Audio plays automatically each time
 * the page resumes, and the speaker icon animates through the base setPlaying using this page's
 * resources.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.databinding.FragmentExerciseBinding;

import app.util2.CommonUtils;

public class ExerciseType10Fragment extends ExerciseBaseFragment implements View.OnClickListener {
    public FragmentExerciseBinding binding;
    public ExerciseInfo info;
    public ExerciseActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExerciseBinding.inflate(inflater, container, false);
        // The host must be an ExerciseActivity for this cast; the result is null while detached,
        // which onClick checks.
        activity = (ExerciseActivity) getActivity();
        initListener();
        bindData();
        return binding.getRoot();
    }

    public final void initListener() {
        binding.ivPrevious.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
        binding.ivAudio.setOnClickListener(this);
    }

    public final void bindData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            info = (ExerciseInfo) bundle.getSerializable("ExerciseInfo");
        }

        // Requires the ExerciseInfo argument; without a bundle, info is null here.
        CommonUtils.loadImageWithSizes(getContext(), binding.iv, info.getPic(), -1);

        binding.tvText.setText(info.getText());
        // Example: with total 3, index 0 hides previous and index 2 hides next; with total 1 both
        // are hidden.
        if (info.getIndex() == 0) {
            binding.ivPrevious.setVisibility(View.GONE);
        } else {
            binding.ivPrevious.setVisibility(View.VISIBLE);
        }
        if (info.getIndex() == info.getTotal() - 1) {
            binding.ivNext.setVisibility(View.GONE);
        } else {
            binding.ivNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (activity == null) return;
        View mClickView = view;
        int id = mClickView.getId();
        if (id == R.id.iv_previous) {
            activity.previous();
        } else if (id == R.id.iv_next) {
            activity.next();
        } else if (id == R.id.iv_audio) {
            // Exercises without audio ignore the speaker button.
            if (!TextUtils.isEmpty(info.getAudio())) {
                activity.playAudio(info.getAudio());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the background; the host then marks its
        // current page playing, which starts the speaker animation.
        if (info != null && !TextUtils.isEmpty(info.getAudio())) {
            activity.playAudio(info.getAudio());
        }
    }

    @Override
    public int getStaticIconRes() {
        return R.drawable.icon_ff9a30_speaker3;
    }

    @Override
    public ImageView getIconView() {
        return binding.ivAudio;
    }

    @Override
    public int getAnimationRes() {
        return R.drawable.anim_ff9a30_speaker;
    }
}
