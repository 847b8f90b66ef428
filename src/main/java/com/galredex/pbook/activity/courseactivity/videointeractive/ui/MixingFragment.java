/*
 * Shows one choice question with a stem, optional audio, a large picture and a list of answers,
 * inside VideoInteractiveActivity. The question arrives as a serialized ExerciseInfo under
 * "InteractiveInfo" in the fragment arguments, and CommonTextAdapter renders its answers. The
 * adapter reports each pick back here. A correct pick calls playNoSoundDelayed, the first wrong
 * pick schedules a retry, and the second schedules the next page after 800 ms.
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
import com.galredex.pbook.activity.courseactivity.videointeractive.adapter.CommonTextAdapter;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.customer.RoundImageView;

import app.util2.CommonUtils;

/**
 * 选择题1种类型： 图文混排
 */
public class MixingFragment extends VIFragment implements CommonTextAdapter.OnAnswerListener, View.OnClickListener {

    /**
     * Null when the arguments lack "InteractiveInfo"; initView then leaves every view unset.
     */
    public ExerciseInfo exercise;
    //题目大图
    public RoundImageView iv;
    //选项列表．
    public RecyclerView rv;
    //小喇叭按钮．
    public ImageView iv_speaker;
    //返回按钮
    public ImageView iv_back;
    //问题标题．
    public TextView tv_question_stem;
    /**
     * Must be hosted by VideoInteractiveActivity; the cast in onCreateView throws for any other
     * host.
     */
    public VideoInteractiveActivity activity;
    /**
     * Counts wrong picks only; from the third wrong pick on, only the error sound plays.
     */
    public int answerCount = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mixing, container, false);

        activity = (VideoInteractiveActivity) getActivity();

        iv = (RoundImageView) view.findViewById(R.id.iv);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        iv_speaker = (ImageView) view.findViewById(R.id.iv_speaker);
        tv_question_stem = (TextView) view.findViewById(R.id.tv_question_stem);

        // Arguments must be loaded before initView, which returns early when exercise is null.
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

        if (TextUtils.isEmpty(exercise.getText())) {
            tv_question_stem.setVisibility(View.GONE);
        } else {
            tv_question_stem.setVisibility(View.VISIBLE);
            tv_question_stem.setText(exercise.getText());
        }

        // The speaker is shown only when there is audio, which matches the check in onClick.
        if (TextUtils.isEmpty(exercise.getAudio())) {
            iv_speaker.setVisibility(View.GONE);
        } else {
            iv_speaker.setVisibility(View.VISIBLE);
        }

        CommonUtils.loadImageWithDefaults(getContext(), iv, exercise.getPic(), -1);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.recycler_transparent_14dp_divider));
        rv.addItemDecoration(dividerItemDecoration);
        rv.setLayoutManager(manager);

        // The practice type is passed with the answers, so the adapter gets both the question type
        // and its options.
        CommonTextAdapter adapter = new CommonTextAdapter(activity, exercise.getPracticeType(), exercise.getAnswers());
        adapter.setOnAnswerListener(this);
        rv.setAdapter(adapter);
        iv_back.setOnClickListener(this);
        iv_speaker.setOnClickListener(this);
    }

    @Override
    public void onAnswerResult(String id) {
        //id 为 1 表示回答正确．
        if (activity == null) {
            // Guards against callbacks that arrive after the fragment has lost its activity.
            return;
        }
        if ("1".equals(id)) {//正确
            activity.playNoSoundDelayed();
        } else {//错误的话，就将answerCount加１．
            activity.playErrorSound();
            answerCount++;
            // Example: a first wrong pick gives count 1 and a retry prompt; a second gives count 2
            // and moves on after 800 ms; later wrong picks schedule nothing.
            if (answerCount == 1) {
                activity.scheduleTryAgain();
            } else if (answerCount == 2) { //第二次答错后自动进入下一页．

                int Milliseconds = 800;
                activity.scheduleNextPage(Milliseconds);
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

            // Plays only when there is audio, since the speaker may still receive a click while
            // hidden.
            if (!TextUtils.isEmpty(exercise.getAudio())) {
                activity.playAudio(exercise.getAudio());
            }

            break;

        case R.id.iv_back:
            // The back button leaves the whole interactive screen, not just this fragment.
            activity.closeActivity();
            break;
        }
    }
}
