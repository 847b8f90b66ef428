/*
 * Shows one question page. bindData reads the MultipleChoiceBean from the arguments and chooses
 * which question text, image, audio controls, hint and answer layout to show. Picks from the
 * answer adapters arrive in onAnswerSelected and are forwarded to the host MultipleChoiceActivity,
 * which plays effects, flags wrong answers and schedules the next page. Audio taps also go to the
 * host, which later calls setPlaying to update the icon chosen by answerMode.
 */
package com.galredex.pbook.activity.courseactivity.multiplechoice.ui;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.multiplechoice.adapter.ImageAnswerAdapter;
import com.galredex.pbook.activity.courseactivity.multiplechoice.adapter.TextAnswerAdapter;
import com.galredex.pbook.activity.courseactivity.multiplechoice.bean.MultipleChoiceBean;
import com.galredex.pbook.activity.dictionary.adapter.GridItemDecoration;
import com.galredex.pbook.databinding.FragmentMultipleChoiceBinding;

import java.util.List;

import app.util2.DeviceUtils;
import app.util2.ScreenUtils;
import app.util2.ViewKt;
import app.util2.CommonUtils;

public class MultipleChoiceFragment extends Fragment implements ImageAnswerAdapter.ImageAnswerListener, TextAnswerAdapter.TextAnswerListener, View.OnClickListener {
    public FragmentMultipleChoiceBinding binding;
    public MultipleChoiceBean bean;
    public MultipleChoiceActivity activity;
    /**
     * "0" selects the inline audio player row and "1" the horn icon beside the image; setPlaying
     * reads it to pick which icon to change.
     */
    public String answerMode;
    public boolean playing = false;

    /**
     * 初始化监听器
     */
    public final void initListener() {
        binding.ivAudio.setOnClickListener(this);
        binding.ivHorn.setOnClickListener(this);
        binding.tvHint.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void onAnswerSelected(String correct) {
        // Only the string "1" counts as correct; any other value, including null, is a wrong pick.
        if ("1".equals(correct)) {
            if (activity != null) {
                activity.onCorrectAnswer();
                // Only a correct pick advances; after a wrong pick the page stays in place.
                activity.scheduleNext();
            }
        } else {
            if (activity != null) activity.onWrongAnswer();
        }

    }

    /**
     * 绑定数据
     */
    public final void bindData() {
        if (bean != null) {
            // Mapping from handleData: audio holds the question text, title an image URL, answer
            // the audio URL and explanation the hint text.
            String audio = bean.getAudio();
            String title = bean.getTitle();
            String audioUrl = bean.getAnswer();
            String explanation = bean.getExplanation();
            // With neither question text nor image, the bottom label is shown instead of the top
            // one.
            if (TextUtils.isEmpty(audio) && TextUtils.isEmpty(title)) {
                binding.tvAudioTop.setVisibility(View.GONE);
                binding.tvAudioBottom.setVisibility(View.VISIBLE);
            } else {
                binding.tvAudioTop.setVisibility(View.VISIBLE);
                binding.tvAudioBottom.setVisibility(View.GONE);
            }
            /*问题*/
            if (!TextUtils.isEmpty(audio)) {
                binding.tvProblem.setVisibility(View.VISIBLE);
                binding.tvProblem.setText(audio);
                // Tablets get 20sp and phones 26sp.
                if (DeviceUtils.isTablet()) {
                    binding.tvProblem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                } else {
                    binding.tvProblem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                }
            } else {
                binding.tvProblem.setVisibility(View.GONE);
                binding.tvProblem.setText("");
            }
            /*显示图片*/
            if (!TextUtils.isEmpty(title)) {
                binding.iv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getTitle())) {
                    CommonUtils.loadImageWithSizes(activity, binding.iv, bean.getTitle(), -1);
                } else {
                    binding.iv.setImageResource(R.drawable.default_glide_load2);
                }
            } else {
                binding.iv.setVisibility(View.GONE);
            }
            /*设置答案是文本还是音频*/
            if (!TextUtils.isEmpty(audioUrl)) {
                if (!TextUtils.isEmpty(title)) {
                    /*听力做图片*/
                    answerMode = "1";
                    binding.ivHorn.setVisibility(View.VISIBLE);
                    binding.llAudio.setVisibility(View.GONE);
                } else {
                    answerMode = "0";
                    binding.ivHorn.setVisibility(View.GONE);
                    binding.llAudio.setVisibility(View.VISIBLE);
                }
            } else {
                answerMode = "0";
                binding.ivHorn.setVisibility(View.GONE);
                binding.llAudio.setVisibility(View.GONE);
            }
            /*是否显示提示信息*/
            if (TextUtils.isEmpty(explanation)) {
                binding.tvHint.setVisibility(View.GONE);
            } else {
                binding.tvHintValue.setText(explanation);
                // The hint gets a rounded background with a 14dp radius on all four corners.
                ViewKt.setCornerBackground(
                        binding.tvHintValue,
                        Color.parseColor("#C2D2FF"),
                        ScreenUtils.dpToPx(activity, 14),
                        ScreenUtils.dpToPx(activity, 14),
                        ScreenUtils.dpToPx(activity, 14),
                        ScreenUtils.dpToPx(activity, 14)
                );
                binding.tvHint.setVisibility(View.VISIBLE);
            }
            /*显示答案是图片还是文字*/
            List<MultipleChoiceBean.AnswerBean> answerList = bean.getAnswerList();
            if (answerList != null && answerList.size() > 0) {
                binding.rv.setItemAnimator(new DefaultItemAnimator());
                // The first option decides the layout for all of them: with an image URL they form
                // a two-column spaced grid, otherwise a single vertical list.
                if (!TextUtils.isEmpty(answerList.get(0).getImageUrl())) {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
                    GridItemDecoration decoration = new GridItemDecoration.Builder(activity).setHorizontalSpacingRes(R.dimen.dp_10).setVerticalSpacingRes(R.dimen.dp_15).setColorRes(R.color.transparent2).setIncludeEdge(true).build();
                    binding.rv.addItemDecoration(decoration);
                    binding.rv.setLayoutManager(gridLayoutManager);
                    ImageAnswerAdapter imageAnswerAdapter = new ImageAnswerAdapter(activity, bean, answerList);
                    imageAnswerAdapter.setListener(this);
                    binding.rv.setAdapter(imageAnswerAdapter);
                } else {
                    binding.rv.setLayoutManager(new LinearLayoutManager(activity));
                    TextAnswerAdapter textAnswerAdapter = new TextAnswerAdapter(activity, bean, answerList);
                    textAnswerAdapter.setListener(this);
                    binding.rv.setAdapter(textAnswerAdapter);
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each audio button sets the mode first so the host's later setPlaying call updates
            // the button that was tapped.
            case R.id.iv_horn:
                if (activity != null) {
                    answerMode = "1";
                    activity.playAudio(bean.getAnswer());
                    // Flipped locally; the host's setPlaying call overwrites it.
                    playing = !playing;
                }
                break;
            case R.id.iv_audio:
                if (activity != null) {
                    answerMode = "0";
                    activity.playAudio(bean.getAnswer());
                    playing = !playing;
                }

                break;
            case R.id.iv_close:
                // Close hides the hint panel group, and the hint label shows it again.
                binding.group.setVisibility(View.GONE);
                break;
            case R.id.tv_hint:
                binding.group.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMultipleChoiceBinding.inflate(inflater, container, false);
        // The host must be MultipleChoiceActivity, and the arguments must hold the bean under
        // "MultipleChoiceBean".
        activity = (MultipleChoiceActivity) getActivity();
        bean = (MultipleChoiceBean) getArguments().getSerializable("MultipleChoiceBean");
        bindData();
        initListener();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this binding is null, so setPlaying must only be called while the view exists.
        binding = null;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        // With any other mode, including null, no icon changes.
        if ("0".equals(answerMode)) {
            if (playing) {
                binding.ivAudio.setImageResource(R.drawable.rbt_stop);
            } else {
                binding.ivAudio.setImageResource(R.drawable.rbt_play);
            }
        } else if ("1".equals(answerMode)) {
            if (playing) {
                binding.ivHorn.setImageResource(R.drawable.anim_horn);
                // The cast needs anim_horn to be an animation-list drawable, and the animation
                // must be started explicitly.
                AnimationDrawable drawable = (AnimationDrawable) binding.ivHorn.getDrawable();
                drawable.start();
            } else {
                binding.ivHorn.setImageResource(R.drawable.icon_horn3);
            }
        }
    }
}
