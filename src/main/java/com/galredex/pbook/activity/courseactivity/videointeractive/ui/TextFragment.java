/*
 * Shows one text-only choice question inside VideoInteractiveActivity, taken from the ExerciseInfo
 * stored under "InteractiveInfo" in the arguments. Practice type "3" lists the answers
 * left-aligned through LeftTextAdapter, and every other type lists them centred through
 * CenterTextAdapter. Only the chosen list is made visible. Both adapters report picks to
 * onAnswerResult. A correct pick calls playNoSoundDelayed, the first wrong pick schedules a retry,
 * and the second schedules the next page after 800 ms.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.videointeractive.adapter.CenterTextAdapter;
import com.galredex.pbook.activity.courseactivity.videointeractive.adapter.LeftTextAdapter;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;

/**
 * 选择题２种类型： 左右混排 / 上下混排
 */

public class TextFragment extends VIFragment implements LeftTextAdapter.OnAnswerListener, CenterTextAdapter.OnAnswerListener, View.OnClickListener {

    /**
     * Only one of these two lists is visible and given an adapter, depending on the practice type.
     */
    public RecyclerView rv_left, rv_center;
    public ImageView iv_speaker, iv_back;
    public TextView tv_question_stem;

    public ExerciseInfo exercise;
    /**
     * Cast from the host in onCreateView, so this fragment must live in VideoInteractiveActivity.
     */
    public VideoInteractiveActivity activity;
    /**
     * Counts wrong picks only; from the third wrong pick on, only the error sound plays.
     */
    public int answerCount = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text, container, false);

        activity = (VideoInteractiveActivity) getActivity();

        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        iv_speaker = (ImageView) view.findViewById(R.id.iv_speaker);
        tv_question_stem = (TextView) view.findViewById(R.id.tv_question_stem);
        rv_center = (RecyclerView) view.findViewById(R.id.rv_center);
        rv_left = (RecyclerView) view.findViewById(R.id.rv_left);

        // Arguments must be loaded first, because initView returns early when exercise is null.
        loadArguments();
        initView();

        return view;
    }

    public final void loadArguments() {
        Bundle b = getArguments();
        // Assumes arguments were set; getArguments returning null would throw here.
        exercise = (ExerciseInfo) b.getSerializable("InteractiveInfo");

    }

    public final void initView() {

        if (exercise == null) {
            return;
        }

        if (TextUtils.isEmpty(exercise.getAudio())) {
            iv_speaker.setVisibility(View.GONE);
        } else {
            iv_speaker.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(exercise.getText())) {
            tv_question_stem.setVisibility(View.GONE);
        } else {
            tv_question_stem.setVisibility(View.VISIBLE);
            tv_question_stem.setText(exercise.getText());
        }

        // A LayoutManager can be attached to only one RecyclerView; one is created here and only
        // the chosen list uses it.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.recycler_transparent_14dp_divider));

        // Any other practice type, including null, falls through to the centred list.
        if ("3".equals(exercise.getPracticeType())) {//左侧对齐的选项
            rv_left.setVisibility(View.VISIBLE);
            rv_center.setVisibility(View.GONE);
            rv_left.addItemDecoration(dividerItemDecoration);
            rv_left.setLayoutManager(manager);
            LeftTextAdapter adapter = new LeftTextAdapter(activity, exercise.getAnswers());
            adapter.setOnAnswerListener(this);
            rv_left.setAdapter(adapter);
        } else {//居中分布的选项
            rv_left.setVisibility(View.GONE);
            rv_center.setVisibility(View.VISIBLE);
            rv_center.addItemDecoration(dividerItemDecoration);
            rv_center.setLayoutManager(manager);
            CenterTextAdapter adapter = new CenterTextAdapter(activity, exercise.getAnswers());
            adapter.setOnAnswerListener(this);
            rv_center.setAdapter(adapter);
        }

        iv_back.setOnClickListener(this);
        iv_speaker.setOnClickListener(this);
    }

    @Override
    public void onAnswerResult(String id) {
        // "1" means the pick was correct; a correct pick leaves answerCount unchanged.
        if ("1".equals(id)) {
            if (activity != null) {
                activity.playNoSoundDelayed();
            }
        } else {
            if (activity != null) {
                activity.playErrorSound();
            }
            answerCount++;
            // Example: the first wrong pick prompts a retry, the second moves to the next page
            // after 800 ms, and later wrong picks schedule nothing.
            if (answerCount == 1) {
                activity.scheduleTryAgain();
            } else if (answerCount == 2) {//第二次答错后自动进入下一页
                int milliseconds = 800;
                activity.scheduleNextPage(milliseconds);
            }
        }

    }

    @Override
    public void setSpeakerAnimating(boolean animating) {
        // Starting swaps in the animated drawable and starts it; stopping swaps in the static
        // icon, which replaces the running animation.
        if (animating) {
            iv_speaker.setImageResource(R.drawable.anim_ff9a30_speaker);
            AnimationDrawable ad = (AnimationDrawable) iv_speaker.getDrawable();
            ad.start();
        } else {
            iv_speaker.setImageResource(R.drawable.icon_ff9a30_speaker3);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_speaker:

            // Plays only when there is audio, which matches how the speaker's visibility is set in
            // initView.
            if (!TextUtils.isEmpty(exercise.getAudio())) {
                activity.playAudio(exercise.getAudio());
            }

            break;

        case R.id.iv_back:
            // The back button leaves the whole interactive screen through the host activity.
            activity.closeActivity();
            break;
        }
    }
}
