/*
 * Shows one listening question from the HearingBean passed in the arguments under "HearingBean":
 * optional question text, an optional picture, one speaker icon when there is audio, and a
 * horizontal list of answer options. The host activity is cast to HearingActivity, and the
 * fragment sends speaker clicks, option picks and answer results to it. The activity can call back
 * into playNextOption and setSpeakerPlaying. The fragment and the adapter share the same option
 * objects, so setting their selected flag here and then calling notify redraws the list. A wrong
 * answer swaps the list for a try-again button that clears every selection.
 */
package com.galredex.pbook.activity.courseactivity.hearing.ui;

import android.animation.Animator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator;
import com.daimajia.androidanimations.library.fading_exits.FadeOutAnimator;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.hearing.adapter.HearingOptionsAdapter;
import com.galredex.pbook.activity.courseactivity.hearing.bean.HearingBean;
import com.galredex.pbook.customer.RoundImageView;

import java.util.List;

import app.util2.CommonUtils;
import app.util2.SingleClickListener;

public class HearingFragment extends Fragment implements HearingOptionsAdapter.OptionListener,
        View.OnClickListener {

    public RoundImageView roundImage;
    public ImageView speakerLeft;
    public ImageView speakerRight;
    public TextView tryButton;
    public TextView problemText;
    public RecyclerView optionsList;
    public HearingBean hearingBean;
    public HearingActivity hearingActivity;
    /**
     * Set by setSpeakerPlaying, and also flipped by each speaker click while an activity is
     * attached.
     */
    public boolean playing = false;
    public HearingOptionsAdapter optionsAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Position of the next option that playNextOption highlights and plays; setupViews and the
     * try-again reset put it back to 0.
     */
    public int currentIndex;

    /**
     * Adapter callback, passed on to the activity's onAnswerFinished only while the fragment has a
     * HearingActivity.
     */
    @Override
    public void onOptionPicked() {
        if (hearingActivity != null) {
            hearingActivity.onAnswerFinished();
        }
    }

    /**
     * Only a visible speaker is updated, and setupViews shows at most one of the two, so a hidden
     * speaker keeps its old image.
     */
    public void setSpeakerPlaying(boolean isPlaying) {
        this.playing = isPlaying;

        if (isPlaying) {
            if (speakerLeft.getVisibility() == View.VISIBLE) {
                speakerLeft.setImageResource(R.drawable.anim_white_speaker);
                // The cast needs anim_white_speaker to be an animation-list drawable, and the
                // resource must be set first so getDrawable returns the new animation.
                AnimationDrawable animationDrawable = (AnimationDrawable) speakerLeft.getDrawable();
                animationDrawable.start();
            }
            if (speakerRight.getVisibility() == View.VISIBLE) {
                speakerRight.setImageResource(R.drawable.anim_white_speaker);
                AnimationDrawable animationDrawable = (AnimationDrawable) speakerRight.getDrawable();

                animationDrawable.start();
            }

        } else {
            // The static icon replaces the animated drawable instead of stopping it.
            if (speakerLeft.getVisibility() == View.VISIBLE) {
                speakerLeft.setImageResource(R.drawable.icon_white_speaker3);
            }
            if (speakerRight.getVisibility() == View.VISIBLE) {
                speakerRight.setImageResource(R.drawable.icon_white_speaker3);
            }
        }

    }

    /**
     * Needs the views that onCreateView finds, so it runs there after setupViews.
     */
    public final void initListener() {

        speakerLeft.setOnClickListener(this);
        speakerRight.setOnClickListener(this);

        tryButton.setOnClickListener(new SingleClickListener() {

            @Override
            public void onSingleClick() {
                // The reset runs in onEnd, so the button fades out over 500 ms before it is hidden
                // and the list comes back.
                YoYo.with(new FadeOutAnimator()).duration(500).onEnd(animator -> {
                    resetOptions(animator);
                }).playOn(tryButton);

            }

            /**
             * 重置Options.
             */
            private void resetOptions(Animator animator) {
                tryButton.setVisibility(View.GONE);
                optionsList.setVisibility(View.VISIBLE);

                // 重置状态
                for (int i = 0; i < hearingBean.getOptions().size(); i++) {
                    hearingBean.getOptions().get(i).setSelected(false);

                }
                optionsAdapter.notifyDataSetChanged();
                // Starting again from 0 makes the next playNextOption replay the first option;
                // stop is only called on an attached activity.
                currentIndex = 0;
                if (hearingActivity != null) {
                    hearingActivity.stop();
                }
            }
        });

    }

    @Override
    public void onAnswerChecked(boolean correct) {
        if (correct) {
            if (hearingActivity != null) {
                hearingActivity.onWrongAnswer();
                hearingActivity.scheduleNextPage();
            }
        } else {
            // Wrong answer: the options are hidden and "Try again!" fades in over 500 ms, but only
            // while an activity is attached.
            if (hearingActivity != null) {
                optionsList.setVisibility(View.GONE);
                tryButton.setText("Try again!");
                tryButton.setVisibility(View.VISIBLE);
                YoYo.with(new FadeInAnimator()).duration(500).playOn(tryButton);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both speaker ids get the same handling, because setupViews shows the left one beside a
        // picture and the right one without it.
        switch (v.getId()) {

            case R.id.iv_speaker:
            case R.id.iv_speaker1:
                if (hearingActivity != null) {
                    hearingActivity.playAudio(hearingBean.getAudio());
                    playing = !playing;
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_hearing, container, false);

        // Throws ClassCastException if the host is not a HearingActivity.
        hearingActivity = (HearingActivity) getActivity();
        Bundle arguments = getArguments();

        if (arguments != null) {
            // Without arguments hearingBean stays null, so setupViews skips all setup and
            // optionsAdapter stays null.
            hearingBean = (HearingBean) arguments.getSerializable("HearingBean");
        }

        roundImage = inflate.findViewById(R.id.iv);
        speakerLeft = inflate.findViewById(R.id.iv_speaker);
        speakerRight = inflate.findViewById(R.id.iv_speaker1);
        tryButton = inflate.findViewById(R.id.tv_try);
        problemText = inflate.findViewById(R.id.tv_problem);
        optionsList = inflate.findViewById(R.id.rv);

        setupViews();

        initListener();
        return inflate;
    }

    /**
     * Each call moves one step. With 3 options, three calls select and play options 0, 1 and 2,
     * and a fourth does nothing because currentIndex 3 is not below 3. It uses hearingActivity
     * without a null check.
     */
    public void playNextOption() {
        List<HearingBean.OptionsBean> options = hearingBean.getOptions();
        if (currentIndex < options.size()) {
            HearingBean.OptionsBean optionsBean = options.get(currentIndex);
            optionsBean.setSelected(true);
            optionsAdapter.notifyItemChanged(currentIndex);
            hearingActivity.playOptionAudio(optionsBean.getText());
            currentIndex++;
        }
    }

    public final void setupViews() {
        currentIndex = 0;
        if (hearingBean != null) {
            String text = hearingBean.getText();
            String pic = hearingBean.getPic();
            String audio = hearingBean.getAudio();

            // 问题文字
            if (!TextUtils.isEmpty(text)) {
                problemText.setVisibility(View.VISIBLE);
                problemText.setText(text);
            } else {
                problemText.setVisibility(View.GONE);
                problemText.setText("");
            }

            // 图片和音频
            if (!TextUtils.isEmpty(pic)) {
                roundImage.setVisibility(View.VISIBLE);
                CommonUtils.loadImageWithSizes(hearingActivity, roundImage, hearingBean.getPic(), -1);
                if (!TextUtils.isEmpty(audio)) {
                    speakerLeft.setVisibility(View.VISIBLE);
                    speakerRight.setVisibility(View.GONE);
                } else {
                    speakerLeft.setVisibility(View.GONE);
                    speakerRight.setVisibility(View.GONE);
                }

            } else {
                roundImage.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(audio)) {
                    speakerLeft.setVisibility(View.GONE);
                    speakerRight.setVisibility(View.VISIBLE);
                } else {
                    speakerLeft.setVisibility(View.GONE);
                    speakerRight.setVisibility(View.GONE);
                }
            }

            // 选项设置
            layoutManager = new LinearLayoutManager(hearingActivity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            optionsList.setLayoutManager(layoutManager);
            optionsAdapter = new HearingOptionsAdapter(hearingActivity, hearingBean,
                    hearingBean.getOptions());
            optionsAdapter.setListener(this);
            optionsList.setAdapter(optionsAdapter);

        }
    }

}
