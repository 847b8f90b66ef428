/*
 * Runs a paged listening exercise. It loads the step's models, groups them into questions, shows
 * one HearingFragment per question and submits the outcome after the last page. A handler with
 * delayed messages drives playback: when a clip completes on the page where it started,
 * MSG_PLAY_FRAGMENT asks that page's fragment to play its next option, and MSG_NEXT_PAGE moves on
 * or, on the last page, submits. After an answer, the paused flag and removal of pending messages
 * stop this loop, and stop() starts it again. Two short cues are preloaded into a SoundPool to
 * give feedback on answers.
 */
package com.galredex.pbook.activity.courseactivity.hearing.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.coursecommon.vm.StepViewModel;
import com.galredex.pbook.activity.courseactivity.dragjudgment.ui.ResultCheckoutActivity;
import com.galredex.pbook.activity.courseactivity.hearing.adapter.HearingPagerAdapter;
import com.galredex.pbook.activity.courseactivity.hearing.bean.HearingBean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikResultBean;
import com.galredex.pbook.bean.course.Ask4submithomework;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.databinding.ActivityHearingBinding;

import audio.player.OnPlaybackCompleteListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;

import app.util2.CommonUtils;

public class HearingActivity extends ShortAudioBaseActivity implements StepHost, OnPlaybackCompleteListener {
    public static final int MSG_NEXT_PAGE = 2;
    public static final int MSG_PLAY_FRAGMENT = 3;
    public ActivityHearingBinding binding;
    /**
     * Maps the fixed keys noSoundId and errorSoundId to the sample IDs SoundPool.load returned; if
     * loading failed, play attempts throw and are caught and logged.
     */
    public HashMap<Integer, Integer> soundIds = new HashMap<>();
    public StepCompletePresenter stepHelper;
    public PageHandler handler;
    public HearingPagerAdapter pagerAdapter;
    /**
     * The page on which the last clip started; onPlaybackComplete compares it with the shown page
     * and ignores a completion from a page no longer shown.
     */
    public int currentPage;
    /**
     * Lets at most two pool sounds play at once.
     */
    public int maxStreams = 2;
    public SoundPool soundPool;
    public final int noSoundId = 1;
    public final int errorSoundId = 2;
    public List<HearingBean> beans = new ArrayList<>();
    public Stepinfo stepInfo;
    public List<String> groups = new ArrayList<>();
    /**
     * Only added to when the last page submits; see MSG_NEXT_PAGE.
     */
    public int wrongCount = 0;
    /**
     * True from an answer until stop() runs, and while it is true MSG_PLAY_FRAGMENT messages are
     * dropped.
     */
    public boolean paused = false;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHearingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        handler = new PageHandler();
        addPlayListener(this);
        stepHelper = new StepCompletePresenter(this);
        // initPager must run before initData, because handleData hands the loaded beans to
        // pagerAdapter.
        initPager();
        initData();
        // A failed asset load does not stop the screen; only the feedback cues are lost, and their
        // play calls catch the error.
        try {
            initSoundPool();
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.closeIcon.setOnClickListener(this::onBackClick);
    }

    public final void initPager() {
        // Keeps up to six pages on each side alive, so fragments for nearby questions stay in the
        // adapter's map.
        binding.viewPager.setOffscreenPageLimit(6);
        binding.viewPager.setNoScroll(true);
        pagerAdapter = new HearingPagerAdapter(beans, getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // With five questions, position 0 shows "1/5".
                binding.pageNumber.setText(position + 1 + "/" + beans.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void initData() {
        Intent intent = getIntent();
        if (intent != null)
            stepInfo = (Stepinfo) intent.getSerializableExtra("stepinfo");
        // Without a stepinfo extra nothing is loaded and the pager stays empty.
        if (stepInfo == null) {
            return;
        }
        StepViewModel viewModel = getActivityScopeViewModel(StepViewModel.class);
        // handleData runs each time the model list is delivered, and an empty error message falls
        // back to the generic network text.
        viewModel.getStepModels().observe(this, this::onStepModelsLoaded);
        viewModel.getMessage().observe(this, this::showErrorToast);
        viewModel.loadStepModels(stepInfo.getStep_id(), stepInfo.getStep_type());
    }

    public final void initSoundPool() throws Exception {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(maxStreams);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        AssetManager am = getAssets();
        AssetFileDescriptor afd = am.openFd("wmem_no.mp3");
        // play() needs the pool's sample ID, not the key, so the returned ID is stored under the
        // fixed key.
        soundIds.put(noSoundId, soundPool.load(afd, 1));
        afd.close();
        afd = am.openFd("reply_error.mp3");
        soundIds.put(errorSoundId, soundPool.load(afd, 1));
        afd.close();
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending page and playback messages so none runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (soundPool != null) {
            soundPool.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stepHelper.sendAnswerMode2();
    }

    @Override
    public void onResume() {
        super.onResume();
        stepHelper.sendAnswerMode1();
    }

    /**
     * Requires at least one question, since beans.get fails on an empty list. With no question
     * audio it goes straight to the first option after 800 ms.
     */
    @Override
    public void stop() {
        paused = false;
        HearingBean bean = beans.get(binding.viewPager.getCurrentItem());
        if (bean != null && !TextUtils.isEmpty(bean.getAudio())) {
            playAudio(bean.getAudio());
        } else {
            schedulePlayAudio();
        }
    }


    /**
     * Records the page before starting so that onPlaybackComplete can tell whether the page
     * changed. Any exception, including a missing fragment, is printed and swallowed.
     */
    public void playAudio(String audio) {
        try {
            currentPage = binding.viewPager.getCurrentItem();
            setSource(audio);
            setFragmentPlaying(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as playAudio for an option clip, but leaves the speaker indicator alone.
     */
    public void playOptionAudio(String audio) {
        try {
            currentPage = binding.viewPager.getCurrentItem();
            setSource(audio);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The current page's fragment must be in the adapter's map, or this throws.
     */
    public final void setFragmentPlaying(boolean playing) {
        HearingFragment fragment = pagerAdapter.fragments
                .get(binding.viewPager.getCurrentItem());
        fragment.setSpeakerPlaying(playing);
    }

    public void schedulePlayAudio() {
        // paused is checked when the message fires, not when it is sent, so a message queued
        // before an answer is still dropped.
        handler.sendEmptyMessageDelayed(MSG_PLAY_FRAGMENT, 800);
    }

    public void scheduleNextPage() {
        handler.sendEmptyMessageDelayed(MSG_NEXT_PAGE, 800);
    }

    @Override
    public void onPlaybackComplete(@Nullable String item) {
        setFragmentPlaying(false);
        if (currentPage == binding.viewPager.getCurrentItem()) {
            schedulePlayAudio();
        }
    }

    /**
     * onWrongAnswer and onAnswerFinished share one stop sequence: set paused, cancel any pending
     * MSG_PLAY_FRAGMENT, release a playing clip, then play a cue. Only onAnswerFinished marks the
     * question finished, which keeps it out of the count submitted at the end.
     */
    public void onWrongAnswer() {
        paused = true;
        handler.removeMessages(HearingActivity.MSG_PLAY_FRAGMENT);
        if (isPlaying()) {
            release();
        }
        playNoSound();
    }

    public void onAnswerFinished() {
        paused = true;
        handler.removeMessages(HearingActivity.MSG_PLAY_FRAGMENT);
        if (isPlaying()) {
            release();
        }
        beans.get(binding.viewPager.getCurrentItem()).setFinished(true);
        playErrorSound();
    }

    public void playErrorSound() {
        try {
            // Arguments are full volume on both channels, priority 0, no looping and normal rate;
            // a missing pool or sample throws here and is logged.
            soundPool.play(soundIds.get(errorSoundId), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void playNoSound() {
        try {
            soundPool.play(soundIds.get(noSoundId), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public final void showErrorToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        } else {
            showToast(getString(R.string.net_error));
        }
    }

    public final void onStepModelsLoaded(List<Stepmodelinfo> stepmodelinfoList) {
        handleData(stepmodelinfoList);
    }

    // A new model_group closes the collected group: its first model is the question, the rest are its options
    public final void handleData(List<Stepmodelinfo> stepmodelinfoList) {
        // Models must arrive with each group together and its question first. Example: Q1, a and b
        // in g1, then Q2, c and d in g2. At Q2 the group is new, so Q1, a and b become a bean with
        // options a and b. At d, the last item, d is added and Q2, c and d become the second bean.
        // Null items and items with an empty group are skipped, so the final group is built only
        // when the last item has a group.
        if (stepmodelinfoList != null) {
            List<Stepmodelinfo> optionsInfo = new ArrayList<>(5);
            for (int i = 0; i < stepmodelinfoList.size(); i++) {
                Stepmodelinfo stepmodelinfo = stepmodelinfoList.get(i);
                if (stepmodelinfo == null) {
                    continue;
                }
                if (TextUtils.isEmpty(stepmodelinfo.getModel_group()))
                    continue;
                // The last item forces a flush even though its group is already known. Adding that
                // group to groups again changes no later contains check.
                if (!groups.contains(stepmodelinfo.getModel_group())
                        || i == stepmodelinfoList.size() - 1) {
                    if (i == stepmodelinfoList.size() - 1) {
                        optionsInfo.add(stepmodelinfo);
                    }
                    groups.add(stepmodelinfo.getModel_group());
                    // On the very first question optionsInfo is still empty, so no bean is built
                    // then.
                    if (optionsInfo.size() > 0) {
                        HearingBean bean = new HearingBean();
                        List<HearingBean.OptionsBean> options = new ArrayList<>();
                        for (int j = 0; j < optionsInfo.size(); j++) {
                            Stepmodelinfo opt = optionsInfo.get(j);
                            if (j == 0) {
                                bean.setText(opt.getModel_text());
                                bean.setPic(opt.getModel_pic());
                                bean.setAudio(opt.getModel_audio());
                                bean.setLocked(false);
                            } else {
                                HearingBean.OptionsBean optionsBean = new HearingBean.OptionsBean();
                                optionsBean.setText(opt.getModel_audio());
                                optionsBean.setValid("1".equals(opt.getModel_validity()));
                                optionsBean.setSelected(false);
                                options.add(optionsBean);
                            }
                        }
                        // After shuffling, an option's position and letter say nothing about
                        // correctness; the valid flag travels with each option.
                        Collections.shuffle(options);
                        bean.setOptions(options);
                        beans.add(bean);
                        optionsInfo.clear();
                    }
                }
                // Every kept item lands here, including the last one just flushed, and the item
                // left over after the loop is dropped.
                optionsInfo.add(stepmodelinfo);
            }
            // This is the same list the adapter already holds, so the call mainly refreshes the
            // page count and pages.
            pagerAdapter.setData(beans);
        }
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public Stepinfo currentStepInfo() {
        return stepInfo;
    }

    /**
     * Created in onCreate with no looper given, so messages run on the main thread alongside the
     * pager.
     */
    public class PageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_NEXT_PAGE:
                    int current = binding.viewPager.getCurrentItem();
                    // On the last page, submit the result and open the result screen
                    if (current == beans.size() - 1) {
                        // Counts questions never marked finished; five questions with three
                        // finished add 2.
                        for (int i = 0; i < beans.size(); i++) {
                            if (!beans.get(i).isFinished()) {
                                wrongCount++;
                            }
                        }

                        stepHelper.init();
                        Ask4submithomework ask4submithomework = new Ask4submithomework();
                        ask4submithomework.setCourse_id(stepInfo.getCourse_id());
                        ask4submithomework.setStep_id(stepInfo.getStep_id());
                        // The score string is the step properties, a colon and the count, so
                        // properties "x" with a count of 2 give "x:2".
                        ask4submithomework.setStep_properties_scores(stepInfo.getStep_properties() + ":" + wrongCount);
                        // Copies the count into a local so the asynchronous callback reports the
                        // value at submission.
                        int count = wrongCount;
                        CommonUtils.stringHelper.postJson(ask4submithomework, (url, submitClassroomHomework, netErrorBean, o) -> {
                            // On a network error only a toast shows, and the activity stays on the
                            // last page.
                            if (netErrorBean != null) {
                                CommonUtils.showToast(netErrorBean.msg);
                                return;
                            }

                            CyroVikResultBean bean = new CyroVikResultBean();
                            bean.allNum = beans.size();
                            bean.yesNum = count;
                            bean.m_stepinfo = stepInfo;
                            // allNum is the number of questions and yesNum is the copied count.
                            ResultCheckoutActivity.start(HearingActivity.this, bean, "35");
                            HearingActivity.this.finish();
                        });
                    }
                    // On the last page current + 1 is past the end and ViewPager clamps it, so the
                    // page stays while the submission runs. Other pages move forward by one
                    // question.
                    binding.viewPager.setCurrentItem(current + 1);
                    break;
                case MSG_PLAY_FRAGMENT:
                    if (paused) {
                        return;
                    }
                    HearingFragment fragment = pagerAdapter.fragments
                            .get(binding.viewPager.getCurrentItem());
                    // If the fragment is not yet in the map, the message does nothing and no
                    // further option is scheduled until playback starts again.
                    if (fragment != null) {
                        fragment.playNextOption();
                    }
                    break;
            }

        }
    }
}
