/*
 * Shows a picture-and-text question with a list of answer options, plays its audio, and lets the
 * user move between exercises. onCreateView attaches click listeners, then initViews reads the
 * ExerciseInfo argument. It sets the arrow visibility from index and total and fills a
 * RecyclerView with the answers through Exercise2_1Adapter, which reports choices back through
 * onOptionSelected. Navigation, sounds and audio playback are delegated to the hosting
 * ExerciseActivity. The overridden getters supply the audio icon view and its static and animated
 * drawables.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.tflow.exercise.adapter.Exercise2_1Adapter;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.databinding.FragmentExercise21Binding;

import java.util.Objects;

import app.util2.CommonUtils;

/**
 * 题型5-1
 */
public class ExerciseType5_1Fragment extends ExerciseBaseFragment implements View.OnClickListener, Exercise2_1Adapter.OptionListener {

    /**
     * Set to null in onDestroyView, so getIconView works only while the view exists.
     */
    public FragmentExercise21Binding binding;

    public ExerciseActivity activity;
    public ExerciseInfo exerciseInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExercise21Binding.inflate(inflater, container, false);
        activity = (ExerciseActivity) getActivity();

        // Listeners are attached before initViews, which returns early when the argument is
        // missing.
        initListener();
        initViews();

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
        // The question audio plays again on each resume, if the exercise has any.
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

        // Without ExerciseInfo, the arrows, text, image and option list keep their inflated state.
        if (exerciseInfo == null) {
            return;
        }

        // previous button
        if (exerciseInfo.getIndex() == 0) {
            // Index is zero-based, so the first exercise has no previous arrow.
            binding.ivPrevious.setVisibility(View.GONE);
        } else {
            binding.ivPrevious.setVisibility(View.VISIBLE);
        }

        // next button
        if (exerciseInfo.getIndex() == exerciseInfo.getTotal() - 1) {
            // Example: with total 5, index 4 hides the next arrow. A total of 0 gives -1, which no
            // index matches, so next stays visible.
            binding.ivNext.setVisibility(View.GONE);
        } else {
            binding.ivNext.setVisibility(View.VISIBLE);
        }

        // header
        binding.tvTitle.setText(exerciseInfo.getText());

        // icon
        CommonUtils.loadImageWithDefaults(getContext(), binding.ivImage, exerciseInfo.getPic(), -1);

        // options
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // A vertical divider with a transparent drawable only adds spacing between option rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        Drawable transparentDrawableLine = ContextCompat.getDrawable(activity, R.drawable.recycler_transparent_14dp_divider);
        // Throws NullPointerException at once if the divider drawable cannot be resolved, rather
        // than passing null to setDrawable.
        Objects.requireNonNull(transparentDrawableLine);
        dividerItemDecoration.setDrawable(transparentDrawableLine);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setLayoutManager(layoutManager);
        Exercise2_1Adapter contentAdapter = new Exercise2_1Adapter(activity, exerciseInfo.getAnswers());
        contentAdapter.setListener(this);
        binding.recyclerView.setAdapter(contentAdapter);
    }

    public final void initListener() {
        binding.ivPrevious.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
        binding.ivAudio.setOnClickListener(this);
    }

    // Callbacks

    @Override
    public ImageView getIconView() {
        return binding.ivAudio;
    }

    @Override
    public int getStaticIconRes() {
        return R.drawable.icon_ffffff_speaker3;
    }

    @Override
    public int getAnimationRes() {
        return R.drawable.anim_ffffff_speaker;
    }

    @Override
    public void onOptionSelected(String optionValue) {
        if (activity == null) {
            return;
        }
        // An option value of "1" plays the hint sound and schedules the next exercise after 1000
        // ms. Any other value, including null, only plays the error sound.
        if ("1".equals(optionValue)) {
            activity.playHintSound();
            activity.scheduleNext(1000L);
        } else {
            activity.playErrorSound();
        }
    }

    @Override
    public void onClick(View v) {
        // activity is null if getActivity returned null during onCreateView; clicks are then
        // ignored.
        if (activity == null) {
            return;
        }
        // One listener serves all three buttons, so the view id picks the action.
        int id = v.getId();
        if (id == R.id.iv_next) {
            activity.next();
        } else if (id == R.id.iv_previous) {
            activity.previous();
        } else if (id == R.id.iv_audio) {
            if (!TextUtils.isEmpty(exerciseInfo.getAudio())) {
                activity.playAudio(exerciseInfo.getAudio());
            }
        }
    }

}
