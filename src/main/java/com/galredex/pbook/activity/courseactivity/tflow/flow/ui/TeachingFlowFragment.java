/*
 * Shows one lesson page: the title and translation images, the content text with a trailing audio
 * icon when the page has audio, and a tip. The page's bean comes from the fragment arguments set
 * by TeachingFlowActivity under "TeachingFlowBean". Taps on the text, on the icon, or the end of
 * the reveal animation all go through playAudio to the host activity, which animates the icon
 * through getTextView. In onCreateView the bean is loaded before initView, because initView does
 * nothing while bean is null.
 */
package com.galredex.pbook.activity.courseactivity.tflow.flow.ui;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.sliders.SlideInUpAnimator;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.fliprecord.doer.SpanTextView;
import com.galredex.pbook.activity.courseactivity.tflow.flow.bean.TeachingFlowBean;
import com.galredex.pbook.databinding.FragmentTeacherFlowBinding;

import app.util2.CommonUtils;

public class TeachingFlowFragment extends Fragment implements View.OnClickListener {

    public FragmentTeacherFlowBinding binding;

    public TeachingFlowBean bean;

    public TeachingFlowActivity activity;

    public final void initListener() {
        binding.tvTeacherPoint.setOnClickListener(this);
        // A tap on the image span (the audio icon) plays the page audio, the same as a tap
        // anywhere on the text.
        binding.tvTeacherPoint.setOnImageLinkClickListener((
                widget, pos, linkId) -> onImageLinkClick(widget, pos
                        , linkId));
    }

    private void onImageLinkClick(View widget, int pos, String linkId) {
        playAudio();
    }

    public final void initView() {
        if (bean == null) {
            return;
        }
        CommonUtils.loadImageWithSizes(getContext(), binding.ivTranslation, bean.getTranslation(), -1);
        CommonUtils.loadImageWithSizes(getContext(), binding.ivTitle, bean.getTitle(), -1);

        // 内容与音频图标
        binding.tvTeacherPoint.clearSpans();
        // Removes any audio icon left from an earlier binding before the text is set again.
        binding.tvTeacherPoint.removeImageSpan("AudioTextView");
        binding.tvTeacherPoint.setText(bean.getContent() + "  ");

        if (!TextUtils.isEmpty(bean.getAudio())) {
            // Pages without audio get no icon. The tag and the icon_f3 resting frame match what
            // the activity's setAudioIcon replaces and restores.
            binding.tvTeacherPoint.addImageSpan(R.drawable.icon_f3, 103, activity.iconSizes,
                    "AudioTextView");
        }

        // 提示语
        binding.tvTip.setText(bean.getTip());
    }

    @Override
    public void onClick(View view) {
        // activity is set only in onCreateView, so clicks before that are ignored.
        if (activity == null) {
            return;
        }

        if (view.getId() == R.id.tv_teacher_point) {
            playAudio();
        }
    }

    public SpanTextView getTextView() {
        return binding.tvTeacherPoint;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle
                                     savedInstanceState) {
        binding = FragmentTeacherFlowBinding.inflate(inflater, container, false);
        // The host must be a TeachingFlowActivity, because this cast fails for any other activity.
        activity = (TeachingFlowActivity) getActivity();

        loadBean();
        initView();
        initListener();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, getTextView and showWithAnimation have no view to work on until onCreateView
        // runs again.
        binding = null;
    }

    /**
     * Makes the content visible, slides it up over 400 ms, and plays the page audio once the
     * animation ends.
     */
    public void showWithAnimation() {
        binding.layoutContent.setVisibility(View.VISIBLE);
        YoYo.with(new SlideInUpAnimator())
                .duration(400)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        playAudio();
                    }
                })
                .playOn(binding.layoutContent);
    }

    public final void loadBean() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bean = (TeachingFlowBean)
                    bundle.getSerializable("TeachingFlowBean");
        }
    }

    public void playAudio() {
        // Pages with no audio name do nothing. Otherwise the host activity sets the source and
        // starts the icon animation.
        if (bean != null && !TextUtils.isEmpty(bean.getAudio())) {
            activity.playAudio(bean.getAudio());
        }
    }
}
