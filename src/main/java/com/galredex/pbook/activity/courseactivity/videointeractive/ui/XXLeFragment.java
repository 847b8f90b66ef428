/*
 * Shows one flip-card exercise page: a shuffled grid of answer cards and an image above it. The
 * host activity's handler drives its timing. Reaching the page triggers animateZoomIn on the
 * image. Its end schedules animateShow, which hides the image and scales the grid in. That end
 * schedules refreshHolders, which flips each laid-out card. The adapter calls back through
 * AnswersListener: flips play a sound, onAnswersLoaded plays the error effect and schedules
 * resetHolders, and onSubmit picks the advance path or a plain effect depending on whether every
 * answer is marked correct.
 */
package com.galredex.pbook.activity.courseactivity.videointeractive.ui;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.ScaleAlphaAnimator;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.zooming_entrances.ZoomInAnimator;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.videointeractive.adapter.XXLeAdapter;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.activity.dictionary.adapter.GridItemDecoration;

import exercise.FlipCardHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XXLeFragment extends VIFragment implements XXLeAdapter.AnswersListener {
    /**
     * Set in onCreateView from getActivity(); the cast requires this page to be hosted by
     * VideoInteractiveActivity.
     */
    public VideoInteractiveActivity activity;
    public RecyclerView recyclerView;
    public XXLeAdapter adapter;
    public ImageView backButton;
    public ExerciseInfo exerciseInfo;
    public ImageView imageView;
    /**
     * Holders last passed to onAnswersLoaded; resetHolders flips the cards at their positions.
     */
    public List<FlipCardHolder> answerItems = new ArrayList<>();

    @Override
    public void setSpeakerAnimating(boolean animating) {
    }

    public void animateShow() {
        imageView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        YoYo.with(new ScaleAlphaAnimator())
                .duration(800)
                .interpolate(new AccelerateInterpolator())
                .onEnd(this::onShowAnimationEnd)
                .playOn(recyclerView);
    }

    private void onShowAnimationEnd(Animator animator) {
        if (activity != null && exerciseInfo != null && exerciseInfo.getAnswers() != null) {
//            根据题目数量决定延迟时间
            int delayMillis = (int) (exerciseInfo.getAnswers().size() * 0.25 * 1000);
            activity.scheduleRefresh(delayMillis);
        }
    }

    /**
     * Reads the adapter's live data. A null or empty list returns true, so a page with no answers
     * counts as all correct.
     */
    public final boolean allAnswersCorrect() {
        List<ExerciseInfo.AnswerBean> answers = adapter.getData();
        if (answers != null) {
            for (int i = 0; i < answers.size(); i++) {
                if (!answers.get(i).isCorrect()) {
                    return false;
                }
            }
        }
        return true;
    }

    public void animateZoomIn() {
        imageView.setVisibility(View.VISIBLE);
        // The zoom's end calls scheduleFragmentAnimation, which runs animateShow 800 ms later.
        YoYo.with(new ZoomInAnimator())
                .duration(1000)
                .interpolate(new OvershootInterpolator())
                .onEnd(this::onZoomAnimationEnd)
                .playOn(imageView);
    }

    private void onZoomAnimationEnd(Animator animator) {
        if (activity != null) {
            activity.scheduleFragmentAnimation();
        }
    }

    @Override
    public void onAnswersLoaded(List<FlipCardHolder> holders) {
        this.answerItems = holders;
        if (activity != null) {
            // The error effect plays now; 800 ms later MSG_CHECK calls resetHolders, which flips
            // these holders back and clears the selection.
            activity.playErrorSound();
            activity.scheduleCheckAnswers();
        }
    }

    @Override
    public void onPlayFlip() {
        if (activity != null) {
            activity.playFlipSound();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_xx_le, container, false);
        activity = (VideoInteractiveActivity) getActivity();
        readArguments();
        initViews(mView);
        initListener();
        return mView;
    }

    public final void readArguments() {
        if (getArguments() != null) {
            exerciseInfo = (ExerciseInfo) getArguments().getSerializable("InteractiveInfo");
        }
    }

    public final void initViews(View view) {
        backButton = view.findViewById(R.id.iv_back);
        recyclerView = view.findViewById(R.id.rv);
        imageView = view.findViewById(R.id.iv);
        // Views are still looked up without exercise info, so the back button works, but the grid
        // gets no adapter.
        if (exerciseInfo == null) {
            return;
        }
        List<ExerciseInfo.AnswerBean> list = exerciseInfo.getAnswers();
        for (int i = 0; i < list.size(); i++) {
            // The shuffle reorders the same list object held by exerciseInfo, and every answer
            // starts unmarked.
            list.get(i).setCorrect(false);
        }
        //打乱一下
        Collections.shuffle(list);

        // Columns are half the answer count by integer division, so 8 answers give 4 columns in
        // two rows. At least two answers are needed, since GridLayoutManager rejects a span count
        // below 1.
        GridLayoutManager manager = new GridLayoutManager(activity, list.size() / 2);
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(activity)
                .setHorizontalSpacingRes(R.dimen.dp_12)
                .setVerticalSpacingRes(R.dimen.dp_7)
                .setColorRes(R.color.transparent2)
                .setIncludeEdge(true)
                .build();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new XXLeAdapter(getContext(), list);
        adapter.setAnswersListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSubmit() {
        // An all-correct page advances after the feedback chain; otherwise only the effect plays
        // and the page stays.
        if (allAnswersCorrect()) {
            if (activity != null) {
                activity.playNoSoundDelayed();
            }
        } else {//不是所有题目都答对
            if (activity != null) {
                activity.playNoSound();
            }
        }
    }

    public void resetHolders() {
        if (answerItems != null && adapter != null) {
            for (int i = 0; i < answerItems.size(); i++) {
                // findViewHolderForAdapterPosition returns null for positions not currently laid
                // out, and those cards are skipped.
                XXLeAdapter.XXlHolder holder = (XXLeAdapter.XXlHolder) recyclerView.findViewHolderForAdapterPosition(answerItems.get(i).position);
                if (holder != null) {
                    holder.cardView.flip();
                }
            }

            adapter.resetSelection();
        }
    }

    public void refreshHolders() {
        // Flips every laid-out card from position 0 up to the answer count, whatever side each
        // card currently shows.
        for (int i = 0; i < exerciseInfo.getAnswers().size(); i++) {
            XXLeAdapter.XXlHolder holder = (XXLeAdapter.XXlHolder) recyclerView.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                holder.cardView.flip();
            }
        }
    }

    public final void initListener() {
        backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        // Back closes the whole activity, not just this page.
        activity.closeActivity();
    }
}
