/*
 * Runs a sorting exercise screen: the step passed in the launching intent under "stepinfo" is
 * loaded through the presenter, and showStepModels turns the returned models into one ExerciseInfo
 * page per group for a ViewPager. next() is called as each page ends; before the last page it
 * plays a sound, fades an overlay in and out and moves on through delayed handler messages, and on
 * the last page it shows the completion panel. Sound effects come from a SoundPool filled from
 * assets in onCreate and released in onDestroy. onResume and onPause report to a
 * StepCompletePresenter created in onCreate.
 */
package com.galredex.pbook.activity.courseactivity.sort.ui;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.zooming_entrances.ZoomInAnimator;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.sort.adapter.SortPagerAdapter;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.common.base.MvpBaseActivity;
import com.galredex.pbook.databinding.ActivitySortBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator;
import com.daimajia.androidanimations.library.fading_exits.FadeOutAnimator;
import app.course.steps.StepModelGrouper;
import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import app.stepcomplete.TrainingCertificateFlow;
import app.stepmodel.StepModelPresenter;
import app.stepmodel.StepModelView;
import app.util2.CommonUtils;
import app.util2.DisplayHelper;

public class SortActivity extends MvpBaseActivity<StepModelPresenter, StepModelView>
    implements StepModelView, StepHost
{

    public StepCompletePresenter sortController;

    public ActivitySortBinding binding;
    /**
     * Shared with pagerAdapter, which receives the list at construction and again through setData.
     */
    public final List<ExerciseInfo> exercises = new ArrayList<>();
    public SortPagerAdapter pagerAdapter;
    public Stepinfo stepInfo;
    public SoundPool soundPool;
    /**
     * Maps the five key constants below to SoundPool sample ids filled in by initSounds.
     */
    public final HashMap<Integer, Integer> soundIds = new HashMap<>();
    public final int dlingSoundKey = 1;
    public final int souSoundKey = 2;
    public final int wulingSoundKey = 3;
    public final int okSoundKey = 4;
    public final int mbSoundKey = 5;
    /**
     * Message 1 shows the overlay, 11 fades it out and 12 advances the pager one page without
     * smooth scrolling; an exception in any of them is logged rather than thrown.
     */
    public final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            try {
                switch (msg.what) {

                    case 1:
                        showCompletionAnimation();
                        break;
                    case 11:
                        startHideAnimation(SortActivity.this);
                        break;
                    case 12:
                        binding.vp.setCurrentItem(binding.vp.getCurrentItem() + 1, false);
                        break;

                    default:
                        break;
                }

            } catch(Exception e) {
                CommonUtils.logException(e);
            }
        }
    };
    public YoYo.YoYoString enterAnimation;
    public YoYo.YoYoString exitAnimation;
    /**
     * Duration in milliseconds of both the overlay fade-in and fade-out.
     */
    public int animationDuration = 800;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivitySortBinding.inflate(getLayoutInflater());
        // Cutout fullscreen is applied only from Android P, API 28, upward.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            DisplayHelper.INSTANCE.enableCutoutFullscreen(this);
        }
        setContentView(binding.getRoot());
        // initView runs before initData so pagerAdapter exists by the time loaded models reach
        // showStepModels.
        initView();
        setupListeners();
        initData();
        // Created here, before the first onResume, which calls it.
        sortController = new StepCompletePresenter(this);
        if(stepInfo != null) {
            TrainingCertificateFlow flow = new TrainingCertificateFlow(this,stepInfo);
            flow.requestCertificate();
        }
        try {
            // If loading fails the screen still opens; a later play of a missing sound throws
            // inside its own try and is logged, except playMbSound, whose exception reaches the
            // handler's catch.
            initSounds();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void onPause() {

        super.onPause();
        sortController.sendAnswerMode2();
    }

    @Override public void onResume() {

        super.onResume();
        sortController.sendAnswerMode1();
    }

    @Override public void onDestroy() {

        if(soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    @Override public StepModelPresenter createPresenter() {

        return new StepModelPresenter();
    }

    @Override public Activity onGetContext() {

        return SortActivity.this;
    }

    @Override public Stepinfo currentStepInfo() {

        return stepInfo;
    }

    @Override public void showStepModels(List<Stepmodelinfo> models) {

        if(models != null) {
            // 分组：Map<组号,list>
            HashMap<String, List<Stepmodelinfo>> answerMap =
                StepModelGrouper.groupByModelGroup(models);
            List<Integer> groupNumbers = new ArrayList<Integer>();
            // Group keys are parsed to integers so groups sort numerically, "2" before "10"; a
            // non-numeric key throws NumberFormatException.
            for(String str : answerMap.keySet()) {
                groupNumbers.add(Integer.parseInt(str));
            }
            Collections.sort(groupNumbers);
            for(Integer i : groupNumbers) {
                // The lookup uses the integer's string form, so a key such as "02" finds no list
                // and that group is skipped.
                List<Stepmodelinfo> stepModelInfos = answerMap.get(i.toString());
                if(stepModelInfos == null || stepModelInfos.size() == 0) {
                    continue;
                }
                ExerciseInfo exerciseInfo = new ExerciseInfo();
                List<ExerciseInfo.AnswerBean> answers = new ArrayList<>();
                for(int index = 0; index < stepModelInfos.size(); index++) {
                    Stepmodelinfo s = stepModelInfos.get(index);
                    if(s == null) continue;
                    // The group's model type comes from its first entry only and stays unset if
                    // that entry is null.
                    if(index == 0) {
                        // 该组标签
                        exerciseInfo.setModelType(s.getModel_type());
                    }
                    ExerciseInfo.AnswerBean answer = new ExerciseInfo.AnswerBean();
                    answer.setPic(s.getModel_pic());
                    answer.setText(s.getModel_text());
                    // The index is the 1-based position within the group, counting skipped null
                    // entries, so indices can have gaps.
                    answer.setIndex(index + 1);
                    answers.add(answer);
                }
                exerciseInfo.setAnswers(answers);
                // Pages are appended, so a second call adds its groups after the existing ones.
                exercises.add(exerciseInfo);
            }
            pagerAdapter.setData(exercises);
        }
    }

    @Override public void showError(String message) {

        // A null or empty message falls back to the generic network error text.
        if(TextUtils.isEmpty(message))
            showToast(getString(R.string.net_error));
        else
            showToast(message);
    }

    public final void initData() {

        // 从上一个页面获取数据
        Intent intent = getIntent();
        // Without a stepinfo extra no models are requested and the pager stays empty.
        if(null != intent) {
            stepInfo = (Stepinfo) intent.getSerializableExtra("stepinfo");
        }
        // 请求一个step步骤模型
        if(null != stepInfo) {
            presenter.loadStepModel(stepInfo.getStep_id(),
                stepInfo.getStep_type());
        }
    }

    public final void initView() {

        pagerAdapter = new SortPagerAdapter(exercises, getSupportFragmentManager());
        binding.vp.setAdapter(pagerAdapter);
    }

    public void next() {
        // 判断是否是最后一个问题
        if(binding.vp.getCurrentItem() < exercises.size() - 1) {
            // 错误音
            playWrongSound();
            // With the 800 ms duration the overlay fades in from 800 to 1600 ms, the page changes
            // beneath it at 1300 ms, and the fade-out queued by the fade-in's end runs to about
            // 2400 ms.
            handler.sendEmptyMessageDelayed(1,
                800);
            handler.sendEmptyMessageDelayed(12,
                1300);
        } else {
            // On the last page the completion panel zooms in over 400 ms with an overshoot while
            // the ok sound plays.
            sortController.init();
            binding.rlComplete.setVisibility(View.VISIBLE);
            // 正确音
            playOkSound();
            YoYo.with(new ZoomInAnimator())
                .duration(400)
                .interpolate(new OvershootInterpolator())
                .playOn(binding.rlComplete);
        }
    }

    public final void setupListeners() {

        // Tapping the completed icon closes the screen.
        binding.ivCompleted.setOnClickListener(this::onBackClick);
        // A null listener still makes the panel clickable, so taps on it are consumed instead of
        // reaching the pager below.
        binding.rlComplete.setOnClickListener(null);
    }

    public final void initSounds() throws Exception {

        SoundPool.Builder builder = new SoundPool.Builder(); // 设置同时播放音频流的最大值
        // At most two sounds play at the same time.
        builder.setMaxStreams(2);
        AudioAttributes.Builder attributes = new AudioAttributes.Builder();
        // The legacy STREAM_MUSIC type puts these effects on the media volume.
        attributes.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attributes.build());
        soundPool = builder.build();
        soundIds.put(dlingSoundKey,
            loadSound("dling.mp3"));
        soundIds.put(souSoundKey,
            loadSound("sou.mp3"));
        soundIds.put(wulingSoundKey,
            loadSound("wuling.mp3"));
        soundIds.put(okSoundKey,
            loadSound("pz_ok.mp3"));
        soundIds.put(mbSoundKey,
            loadSound("pz_mb.mp3"));
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    private int loadSound(String name) throws Exception {

        AssetFileDescriptor afd = getAssets().openFd(name);
        try {
            // Priority 1 is passed to load, and the returned sample id is what play later needs;
            // the descriptor is closed in finally whether load succeeds or throws.
            return soundPool.load(afd, 1);
        } finally {
            afd.close();
        }
    }

    private void onShowAnimationEnd(Animator animator) {

        // Starts the fade-out through handler message 11 rather than directly in the animation
        // callback.
        handler.sendEmptyMessage(11);
    }

    private void onHideAnimationEnd(Animator animator) {

        binding.ivMb.setVisibility(View.GONE);
    }

    public void showCompletionAnimation() {

        FadeInAnimator animator = new FadeInAnimator();

        binding.ivMb.setVisibility(View.VISIBLE);

        // Stopping any running fade-in first keeps two entry animations from running on the
        // overlay at once.
        YoYo.YoYoString yoYoString = this.enterAnimation;
        if(yoYoString != null) {
            yoYoString.stop(true);
        }

        playMbSound();
        enterAnimation = YoYo.with(animator)
            .duration(animationDuration)
            .pivot(Float.MAX_VALUE,
                Float.MAX_VALUE)
            .interpolate(new AccelerateDecelerateInterpolator())
            .onEnd(this::onShowAnimationEnd)
            .playOn(binding.ivMb);
    }

    public void playStartSound() {

        try {
            // Both volumes 1.0, priority 0, no loop and normal rate; every play method uses these
            // same arguments.
            soundPool.play(soundIds.get(dlingSoundKey),
                1.0f,
                1.0f,
                0,
                0,
                1.0f);
        } catch(Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void playClickSound() {

        try {
            soundPool.play(soundIds.get(souSoundKey),
                1.0f,
                1.0f,
                0,
                0,
                1.0f);
        } catch(Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void playOkSound() {

        try {
            soundPool.play(soundIds.get(okSoundKey),
                1.0f,
                1.0f,
                0,
                0,
                1.0f);
        } catch(Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void playWrongSound() {

        try {
            soundPool.play(soundIds.get(wulingSoundKey),
                1.0f,
                1.0f,
                0,
                0,
                1.0f);
        } catch(Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void playMbSound() {

        // Unlike the other play methods this has no catch, so a failure propagates to its caller.
        soundPool.play(soundIds.get(mbSoundKey),
            1.0f,
            1.0f,
            0,
            0,
            1.0f);
    }

    public final void startExitAnimation() {

        // A running fade-out is stopped before a new one starts on the same view.
        YoYo.YoYoString ys = this.exitAnimation;
        if(ys != null) {
            ys.stop(true);
        }
        FadeOutAnimator animator = new FadeOutAnimator();
        // When it ends the overlay is set GONE, so it takes no space and receives no touches.
        exitAnimation = YoYo.with(animator).duration(animationDuration).onEnd(this::onHideAnimationEnd).playOn(binding.ivMb);
    }

    /**
     * Static entry point used by the handler for message 11.
     */
    public static void startHideAnimation(SortActivity sortActivity) {

        sortActivity.startExitAnimation();
    }

    public static ActivitySortBinding getBinding(SortActivity sortActivity) {

        return sortActivity.binding;
    }

    private void onBackClick(View view) {

        finishActivity();
    }

    public void finishActivity() {

        finish();
    }

}
