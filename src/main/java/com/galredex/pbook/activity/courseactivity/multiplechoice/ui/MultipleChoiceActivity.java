/*
 * Runs a timed multiple-choice step. Step models fetched through StepViewModel are grouped into
 * questions and handed to a pager, and each page's fragment reports picks back here. A wrong pick
 * flags the current question and plays an error effect. A correct pick plays a success effect and
 * posts MSG_NEXT, which advances the pager or, on the last page, counts unflagged questions and
 * submits the score. One Handler drives both the one-second clock and the delayed advance, so
 * onDestroy must clear its queue. Playback through the inherited player is mirrored onto the
 * current fragment's icons.
 */
package com.galredex.pbook.activity.courseactivity.multiplechoice.ui;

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

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.coursecommon.vm.StepViewModel;
import com.galredex.pbook.activity.courseactivity.dragjudgment.ui.ResultCheckoutActivity;
import com.galredex.pbook.activity.courseactivity.multiplechoice.adapter.MultipleChoicePagerAdapter;
import com.galredex.pbook.activity.courseactivity.multiplechoice.bean.MultipleChoiceBean;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikResultBean;
import com.galredex.pbook.bean.course.Ask4submithomework;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.ActivityMultipleChoiceBinding;

import audio.player.OnPlaybackCompleteListener;
import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import app.util2.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Implements StepHost so StepCompletePresenter can read the step and the context, and
 * OnPlaybackCompleteListener so finished playback resets the page icon.
 */
public class MultipleChoiceActivity extends ShortAudioBaseActivity implements StepHost, OnPlaybackCompleteListener {

    public static final int MSG_TIMER = 1;
    public static final int MSG_NEXT = 2;
    /**
     * Elapsed whole seconds, advanced once per MSG_TIMER tick.
     */
    public int seconds = 0;
    /**
     * Has no hour field, so the display wraps back to 00:00 after 59:59.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");

    public ActivityMultipleChoiceBinding binding;
    public MultiplaceChoiceHandler handler;
    public Stepinfo stepInfo;
    public StepCompletePresenter presenter;
    public final int timerWhat = 1;
    public final int nextWhat = 2;

    /**
     * One entry per model group, in page order, so a pager position indexes straight into it.
     */
    public List<MultipleChoiceBean> questions = new ArrayList<>();
    /**
     * Groups already met by handleData; never cleared, so a group that reappears later joins the
     * pending question rather than starting a new one.
     */
    public List<String> modelGroups = new ArrayList<>();
    public MultipleChoicePagerAdapter pagerAdapter;
    /*音效*/
    public SoundPool soundPool;
    /**
     * Key 1 maps to the success effect and key 2 to the error effect; the values are the sound IDs
     * returned by SoundPool.load.
     */
    public HashMap<Integer, Integer> soundIds = new HashMap<>();
    /**
     * At most two effects sound at the same time.
     */
    public int maxStreams = 2;

    /*正确的题目数*/
    public int score = 0;

    /*初始化音效*/
    public final void initSound() throws Exception {
        // Any asset failure throws out to onCreate, which only logs it, leaving later sounds
        // unloaded; the play methods catch the errors this causes.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(maxStreams);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy music stream makes the effects follow the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        AssetFileDescriptor fd1 = getAssets().openFd("wmem_no.mp3");
        soundIds.put(1, soundPool.load(fd1, 1));
        fd1.close();
        AssetFileDescriptor fd2 = getAssets().openFd("reply_error.mp3");
        soundIds.put(2, soundPool.load(fd2, 1));
        fd2.close();
        // Load completion is ignored, so a play requested before loading finishes may produce no
        // sound.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
            }
        });
    }

    /**
     * A question counts toward the score only if it was never flagged, so one wrong pick marks it
     * wrong even if a correct pick follows.
     */
    public void onWrongAnswer() {
        /*标记该题错误*/
        questions.get(binding.viewPager.getCurrentItem()).setFlagged(true);
        playErrorSound();
    }

    public void playErrorSound() {
        try {
            // Plays key 2 once at full volume on both channels, priority 0, no loop, normal rate;
            // a null soundPool or missing ID after a failed initSound raises an exception that is
            // caught here.
            soundPool.play(soundIds.get(2), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void playCorrectSound() {
        try {
            // Same call for key 1, with the same failure handling.
            soundPool.play(soundIds.get(1), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Created in onCreate, so its messages run on the UI thread that both cases need for view
     * updates.
     */
    public class MultiplaceChoiceHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TIMER:
                    // Drops any queued tick before rescheduling so startTimer and this chain never
                    // run two clocks at once.
                    handler.removeMessages(MSG_TIMER);
                    seconds++;
                    // Example: seconds 75 gives Date(75000), formatted in UTC as 01:15.
                    String value = timeFormat.format(new Date(seconds * 1000));
                    binding.tvTime.setText(value);
                    handler.sendEmptyMessageDelayed(MSG_TIMER, 1000);
                    break;
                case MSG_NEXT:
                    int currentItem = binding.viewPager.getCurrentItem();
                    // Only the last page ends the step; earlier pages just advance.
                    if (currentItem == questions.size() - 1) {
                        // Adds one per unflagged question, e.g. 5 questions with 2 flagged add 3.
                        for (int i = 0; i < questions.size(); i++) {
                            if (!questions.get(i).isFlagged()) score++;
                        }
                        presenter.init();
                        Ask4submithomework ask4submithomework = new Ask4submithomework();
                        ask4submithomework.setCourse_id(stepInfo.getCourse_id());
                        ask4submithomework.setStep_id(stepInfo.getStep_id());
                        // Example: step properties "p" with score 3 sends "p:3".
                        String properties_score = stepInfo.getStep_properties() + ":" + score;//组装正确个数数据
                        ask4submithomework.setStep_properties_scores(properties_score);
                        // Snapshot of the score taken for the callback, which runs later.
                        int finalScore = score;
                        CommonUtils.stringHelper.postJson(ask4submithomework, new INetinfo2Listener() {
                            @Override
                            public void onAfterNet(String intentTag, Response resp, NetErrorBean errBean, Object javabeanTag) {
                                // On a network error the user stays on the last page with a toast,
                                // and the score already counted stays in the field.
                                if (errBean != null) {
                                    CommonUtils.showToast(errBean.msg);
                                } else {
                                    CyroVikResultBean bean = new CyroVikResultBean();
                                    bean.allNum = questions.size();
                                    bean.yesNum = finalScore;
                                    bean.m_stepinfo = stepInfo;
                                    // The result screen gets the total and correct counts; this
                                    // screen then closes.
                                    ResultCheckoutActivity.start(MultipleChoiceActivity.this, bean, "32");
                                    finish();
                                }
                            }
                        });
                    }
                    // Runs on every page, including the last one, while the submit is still in
                    // flight.
                    binding.viewPager.setCurrentItem(currentItem + 1);
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMultipleChoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        handler = new MultiplaceChoiceHandler();
        // UTC keeps the epoch-based elapsed-time Date from being shifted by the device zone.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Registers for playback completion so the current page icon is reset when audio ends.
        addPlayListener(this);
        presenter = new StepCompletePresenter(this);
        // initView must run before initData, because handleData calls setData on the adapter it
        // creates.
        initView();
        initData();
        startTimer();
        // Sound setup failure is only logged; the quiz continues without effects.
        try {
            initSound();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The caller passes the step under "stepinfo"; without it nothing loads and the pager
            // stays empty.
            stepInfo = (Stepinfo) intent.getSerializableExtra("stepinfo");
        }
        if (stepInfo != null) {
            StepViewModel stepViewModel = getActivityScopeViewModel(StepViewModel.class);
            // Observing with this activity as owner ties updates to its lifecycle.
            stepViewModel.getStepModels().observe(this, this::onStepModelsLoaded);
            stepViewModel.getMessage().observe(this, this::showError);
            stepViewModel.loadStepModels(stepInfo.getStep_id(), stepInfo.getStep_type());
        }
    }

    /**
     * 初始化View
     */
    public final void initView() {
        binding.ivClose.setOnClickListener(this::onBackClicked);
        // Keeps six pages on each side alive, so fragments and their play state persist while
        // stepping through.
        binding.viewPager.setOffscreenPageLimit(6);
        /*禁止滑动*/
        binding.viewPager.setNoScroll(true);
        // Starts with no data; handleData fills it once the models arrive.
        pagerAdapter = new MultipleChoicePagerAdapter(null, getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                /*当前多少页*/
                binding.tvPageNumber.setText((position + 1) + "/" + questions.size());
                // Waits until a page has settled and questions exist, then auto-plays that
                // question's answer audio; because playAudio toggles, audio still playing at that
                // moment is stopped instead.
                if (positionOffsetPixels != 0 || questions.isEmpty()) return;
                /*播放音频*/
                MultipleChoiceBean bean = questions.get(binding.viewPager.getCurrentItem());
                if (bean != null && !TextUtils.isEmpty(bean.getAnswer())) {
                    playAudio(bean.getAnswer());
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the timer chain and any pending MSG_NEXT so neither touches the UI after destroy.
        handler.removeCallbacksAndMessages(null);
        if (soundPool != null) soundPool.release();
    }

    public final void startTimer() {
        handler.removeMessages(MSG_TIMER);
        handler.sendEmptyMessageDelayed(MSG_TIMER, 1000);
    }

    public final void showError(String error) {
        // An empty message falls back to the generic network error string.
        if (TextUtils.isEmpty(error)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(error);
        }
    }

    public final void onStepModelsLoaded(List<Stepmodelinfo> stepmodelinfos) {
        handleData(stepmodelinfos);
    }

    /**
     * Groups models by model_group: each group's first entry becomes the question and the rest its
     * options. Trace A,A,A,B,B,B: index 3 flushes A (question a0, options a1, a2), and at index 5
     * the last entry is appended before B is flushed (question b3, options b4, b5).
     */
    public final void handleData(List<Stepmodelinfo> stepmodelinfos) {
        if (stepmodelinfos != null) {
            List<Stepmodelinfo> temp = new ArrayList<>(5);
            // Index of the last usable entry; null entries and entries without a group are skipped
            // when finding it.
            int last = stepmodelinfos.size() - 1;
            while (last >= 0 && (stepmodelinfos.get(last) == null || TextUtils.isEmpty(stepmodelinfos.get(last).getModel_group()))) last--;
            for (int i = 0; i < stepmodelinfos.size(); i++) {
                Stepmodelinfo bean = stepmodelinfos.get(i);
                if (bean == null || TextUtils.isEmpty(bean.getModel_group())) continue;
                // A new group flushes the pending one, and the last usable entry forces a final
                // flush even when its group is already known.
                if (!modelGroups.contains(bean.getModel_group()) || i == last) {
                    if (i == last) {
                        // Appended before the flush so the last entry is part of the group being
                        // built.
                        temp.add(bean);
                    }
                    modelGroups.add(bean.getModel_group());
                    if (temp.size() > 0) {
                        /*题目与答案*/
                        MultipleChoiceBean multipleChoiceBean = new MultipleChoiceBean();
                        List<MultipleChoiceBean.AnswerBean> answerBeans = new ArrayList<>();
                        for (int j = 0; j < temp.size(); j++) {
                            Stepmodelinfo stepmodelinfo = temp.get(j);
                            // Mapping: model text to title, pic to explanation, audio to answer,
                            // extend text to audio.
                            if (j == 0) {
                                multipleChoiceBean.setTitle(stepmodelinfo.getModel_text());
                                multipleChoiceBean.setExplanation(stepmodelinfo.getModel_pic());
                                multipleChoiceBean.setAnswer(stepmodelinfo.getModel_audio());
                                multipleChoiceBean.setAudio(stepmodelinfo.getModel_extend_text());
                                multipleChoiceBean.setAnswered(false);
                            } else {
                                MultipleChoiceBean.AnswerBean answerBean = new MultipleChoiceBean.AnswerBean();
                                answerBean.setImageUrl(stepmodelinfo.getModel_pic());
                                answerBean.setText(stepmodelinfo.getModel_text());
                                answerBean.setCorrect(stepmodelinfo.getModel_validity());
                                answerBeans.add(answerBean);
                            }
                        }
                        /*打乱顺序*/
                        Collections.shuffle(answerBeans);
                        multipleChoiceBean.setAnswerList(answerBeans);
                        questions.add(multipleChoiceBean);
                        temp.clear();
                    }
                }
                // Starts or extends the pending group; after the final flush this leftover entry
                // is discarded.
                temp.add(bean);
            }
            pagerAdapter.setData(questions);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.sendAnswerMode2();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.sendAnswerMode1();
    }



    /**
     * Relies on the adapter's fragment list being in page order, with a fragment for the current
     * page.
     */
    public final void updateCurrentPlaying(boolean playing) {
        pagerAdapter.fragments.get(binding.viewPager.getCurrentItem()).setPlaying(playing);
    }

    /**
     * Works as a toggle: while audio is playing, any call stops and releases the player whatever
     * url is given; otherwise it starts url and marks the current page as playing.
     */
    public void playAudio(String url) {
        try {
            if (isPlaying()) {
                release();
                updateCurrentPlaying(false);
            } else {
                setSource(url);
                updateCurrentPlaying(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scheduleNext() {
        // The 800 ms delay lets the success effect be heard before the page changes.
        handler.sendEmptyMessageDelayed(MSG_NEXT, 800);
    }

    public void onCorrectAnswer() {
        playCorrectSound();
    }


    @Override
    public void onPlaybackComplete(@Nullable String url) {
        updateCurrentPlaying(false);
    }

    @Override
    public Stepinfo currentStepInfo() {
        return stepInfo;
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

}
