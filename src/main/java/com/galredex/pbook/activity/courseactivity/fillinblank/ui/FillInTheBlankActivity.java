/*
 * Runs a fill-in-the-blank step: it loads step models through StepViewModel, pairs them into
 * pages, and shows the pages one at a time in a ViewPager2 that the user cannot swipe. A Handler
 * drives a running mm:ss clock and a 20-second idle timer that shows the current page's guide. A
 * SoundPool plays two short feedback clips, and the base class's player plays each page's audio.
 * Pages advance through submitAnswers; on the last page, the count of pages not marked done is
 * posted to the server before the result screen opens.
 */
package com.galredex.pbook.activity.courseactivity.fillinblank.ui;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.coursecommon.vm.StepViewModel;
import com.galredex.pbook.activity.courseactivity.dragjudgment.ui.ResultCheckoutActivity;
import com.galredex.pbook.activity.courseactivity.fillinblank.adapter.FillInTheBlankPagerAdapter;
import com.galredex.pbook.activity.courseactivity.fillinblank.bean.FillInTheBlankInfo;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikResultBean;
import com.galredex.pbook.bean.course.Ask4submithomework;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.ActivityFillInTheBlankBinding;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import app.util2.CommonUtils;

import audio.player.OnPlaybackCompleteListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class FillInTheBlankActivity extends ShortAudioBaseActivity implements StepHost, OnPlaybackCompleteListener {
    public final String[] regexMetaChars = new String[]{"$", "(", ")", "*", "+", ".", "[", "]", "?", "\\", "^", "{", "}", "|", "'", "\""};
    public final int SOUND_NO = 1;
    public final int SOUND_ERROR = 2;
    public Stepinfo stepInfo;
    public List<FillInTheBlankInfo> items = new ArrayList<>();
    public ActivityFillInTheBlankBinding binding;
    public FillInTheBlankPagerAdapter pagerAdapter;
    public String stepType;
    public StepCompletePresenter tracker;
    public int elapsedSeconds = 0;
    /**
     * Idle seconds counted by HANDLE_COUNT_DOWN messages; reaching 20 shows the guide.
     */
    public int countdownSeconds = 0;
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFillInTheBlankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Created here on the main thread, so its messages run on the main looper and may update
        // views.
        timerHandler = new TimerHandler();
        // Formatting in UTC keeps the elapsed-time Date from being shifted by the local offset, so
        // 75 seconds shows as 01:15. With no hour field, minutes wrap after an hour.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        addPlayListener(this);


        tracker = new StepCompletePresenter(this);
        // The pager must exist before initData, because loaded data is handed to pagerAdapter.
        initPager();
        initData();
        startClock();
        try {
            // A failure here is only logged; the play methods then fail inside their own try
            // blocks and just log.
            initSoundPool();
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.ivClose.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void onPlaybackComplete(@Nullable String source) {
        updateCurrentFragment(false);
    }

    public final void initPager() {
        // Keeps up to six pages on each side of the current one attached.
        binding.viewPager.setOffscreenPageLimit(6);
        pagerAdapter = new FillInTheBlankPagerAdapter(items, this);
        binding.viewPager.setAdapter(pagerAdapter);
        // Swiping is disabled, so pages move only when code calls setCurrentItem, as submitAnswers
        // does.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Shows a 1-based counter, e.g. "1/5" on the first of five pages.
                binding.tvPageNumber.setText((position + 1) + "/" + items.size());

            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending clock and countdown ticks so none runs against the binding after
        // destruction.
        timerHandler.removeCallbacksAndMessages(null);
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        tracker.sendAnswerMode2();
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.sendAnswerMode1();
    }


    @Override
    public Stepinfo currentStepInfo() {
        return stepInfo;
    }

    public HashMap<Integer, Integer> soundIds = new HashMap<>();
    public int maxStreams = 2;
    public SoundPool soundPool;

    /**
     * Builds a two-stream pool on the music stream, loads both clips at priority 1, and maps
     * SOUND_NO and SOUND_ERROR to the returned sample IDs. Each descriptor is closed right after
     * its load call.
     */
    public final void initSoundPool() throws Exception {
        SoundPool.Builder spBuilder = new SoundPool.Builder();
        spBuilder.setMaxStreams(maxStreams);
        AudioAttributes.Builder aaBuilder = new AudioAttributes.Builder();
        aaBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spBuilder.setAudioAttributes(aaBuilder.build());
        soundPool = spBuilder.build();

        AssetFileDescriptor noSound = getAssets().openFd("wmem_no.mp3");
        soundIds.put(SOUND_NO, soundPool.load(noSound, 1));
        noSound.close();
        AssetFileDescriptor errorSound = getAssets().openFd("reply_error.mp3");
        soundIds.put(SOUND_ERROR, soundPool.load(errorSound, 1));
        errorSound.close();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }


    public void playErrorSound() {
        try {
            // If the sound was never registered, unboxing the null ID throws, and the exception is
            // only logged.
            int soundId = soundIds.get(SOUND_ERROR);
            soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void playNoSound() {
        try {
            int soundId = soundIds.get(SOUND_NO);
            soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Acts as a toggle: a tap while audio is playing releases the player and resets the page's
     * indicator instead of restarting.
     */
    public void playAudio(String url) {
        try {
            if (isPlaying()) {
                release();
                updateCurrentFragment(false);
            } else {
                setSource(url);
                updateCurrentFragment(true);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void updateCurrentFragment(boolean playing) {
        // Does nothing when the visible page has no fragment in the adapter's map, for example
        // right after setData cleared it.
        FillInTheBlankFragment fragment = pagerAdapter.fragments.get(binding.viewPager.getCurrentItem());
        if (fragment != null) {
            fragment.setPlaying(playing);
        }

    }

    public void markCurrentCorrect() {
        // Plays the SOUND_ERROR clip and flags the visible page done, which submitAnswers later
        // counts.
        playErrorSound();

        int currentItem = binding.viewPager.getCurrentItem();
        items.get(currentItem).setDone(true);
    }

    public void submitAnswers() {
        stopCountdown();
        int currentItem = binding.viewPager.getCurrentItem();

        // Only the last page submits; on any other page the method just advances.
        if (currentItem == items.size() - 1) {
            tracker.init();
            // Counts pages never marked done; e.g. 5 pages with 2 done gives 3, posted as
            // "<step_properties>:3".
            int wrongCount = 0;
            for (int i = 0; i < items.size(); i++) {
                FillInTheBlankInfo info = items.get(i);
                if (!info.isDone()) {
                    wrongCount++;
                }
            }
            // Copied into an effectively final local so the anonymous callback can read it.
            int finalWrongCount = wrongCount;
            Ask4submithomework ask4submithomework = new Ask4submithomework();
            ask4submithomework.setCourse_id(stepInfo.getCourse_id());
            ask4submithomework.setStep_id(stepInfo.getStep_id());
            ask4submithomework.setStep_properties_scores(stepInfo.getStep_properties() + ":" + wrongCount);
            CommonUtils.stringHelper.postJson(ask4submithomework, new INetinfo2Listener() {
                @Override
                public void onAfterNet(String strApi, Response response, NetErrorBean error, Object retParams) {
                    // On a network error the message is shown and the user stays on this screen.
                    if (error != null) {
                        CommonUtils.showToast(error.msg);
                        return;
                    }

                    CyroVikResultBean cyroVikResultBean = new CyroVikResultBean();
                    cyroVikResultBean.allNum = items.size();
                    cyroVikResultBean.yesNum = finalWrongCount;
                    cyroVikResultBean.m_stepinfo = stepInfo;
                    ResultCheckoutActivity.start(FillInTheBlankActivity.this, cyroVikResultBean, stepInfo.getStep_type());
                    finish();

                }
            });

        }
        // Runs on every call, including on the last page, before any network reply arrives.
        binding.viewPager.setCurrentItem(currentItem + 1);

    }

    public TimerHandler timerHandler;
    public static final int HANDLE_CLOCK = 1;
    public static final int HANDLE_COUNT_DOWN = 2;

    public final void startClock() {
        // Removing a pending tick first keeps a single chain of clock messages, so repeated calls
        // do not speed up the clock.
        timerHandler.removeMessages(HANDLE_CLOCK);
        timerHandler.sendEmptyMessageDelayed(HANDLE_CLOCK, 1000);
    }

    /**
     * Restarts the idle counter from zero; after 20 one-second ticks, the current page's guide is
     * shown.
     */
    public void startCountdown() {
        countdownSeconds = 0;
        timerHandler.removeMessages(HANDLE_COUNT_DOWN);
        timerHandler.sendEmptyMessageDelayed(HANDLE_COUNT_DOWN, 1000);

    }

    public void stopCountdown() {
        countdownSeconds = 0;
        timerHandler.removeMessages(HANDLE_COUNT_DOWN);

    }

    public class TimerHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLE_CLOCK:
                    timerHandler.removeMessages(HANDLE_CLOCK);
                    ++elapsedSeconds;
                    String time = timeFormat.format(new Date(elapsedSeconds * 1000));
                    binding.tvTime.setText(time);
                    // Each tick reschedules itself one second later, so the clock runs until
                    // onDestroy clears the queue.
                    timerHandler.sendEmptyMessageDelayed(HANDLE_CLOCK, 1000);
                    break;
                case HANDLE_COUNT_DOWN:
                    timerHandler.removeMessages(HANDLE_COUNT_DOWN);
                    ++countdownSeconds;
                    // At 20 the countdown stops rescheduling, so the guide is shown once per
                    // startCountdown.
                    if (countdownSeconds == 20) {
                        playCurrentFragmentAudio();
                    } else {
                        timerHandler.sendEmptyMessageDelayed(HANDLE_COUNT_DOWN, 1000);
                    }
                    break;
            }

        }
    }

    public final void playCurrentFragmentAudio() {
        FillInTheBlankFragment fragment = pagerAdapter.fragments.get(binding.viewPager.getCurrentItem());
        fragment.showGuide();
    }

    private void onBackClicked(View view) {
        finish();
    }


    @Override
    public Activity onGetContext() {
        return this;
    }

    public final void handleData(List<Stepmodelinfo> stepmodelinfoList) {
        if (stepmodelinfoList != null) {
            for (int i = 0; i < stepmodelinfoList.size(); i++) {
                // Pages are built from consecutive pairs: at each odd i, entry i-1 supplies
                // picture, audio, text and extra text, and entry i holds the comma-separated
                // answers. Entries 0 and 1 make page one, 2 and 3 page two, and an unpaired last
                // entry is ignored.
                int temp = i + 1;
                if (temp % 2 == 0) {
                    Stepmodelinfo temp1 = stepmodelinfoList.get(i - 1);
                    Stepmodelinfo temp2 = stepmodelinfoList.get(i);
                    if (temp1 != null) {
                        FillInTheBlankInfo item = new FillInTheBlankInfo();
                        item.setPic(temp1.getModel_pic());
                        item.setAudio(temp1.getModel_audio());
                        item.setText(temp1.getModel_text());
                        item.setExtendText(temp1.getModel_extend_text());
                        String answersJson = temp2.getModel_text();
                        // A null answer string becomes empty, which split turns into a single
                        // blank answer.
                        if (answersJson == null)
                            answersJson = "";
                        List<FillInTheBlankInfo.AnswerInfo> answerInfoArrayList = new ArrayList<>();
                        for (String string : answersJson.split(",")) {
                            FillInTheBlankInfo.AnswerInfo answerInfo = new FillInTheBlankInfo.AnswerInfo();
                            answerInfo.setText(string);
                            answerInfo.setSelected(false);
                            answerInfoArrayList.add(answerInfo);
                        }
                        // Answer order is randomized for each page every time data is handled.
                        Collections.shuffle(answerInfoArrayList);

                        item.setAnswers(answerInfoArrayList);
                        // Appends to the same list the adapter was built with; setData then bumps
                        // the adapter's generation so all pages are rebuilt.
                        items.add(item);
                    }
                }
            }
            pagerAdapter.setData(items);

        }
    }

    public final void showError(String s) {
        if (TextUtils.isEmpty(s)) {
            // An empty message falls back to the generic network-error text.
            showToast(getString(R.string.net_error));
        } else {
            showToast(s);
        }
    }

    public final void onStepsLoaded(List<Stepmodelinfo> stepmodelinfoList) {
        handleData(stepmodelinfoList);
    }

    public final void initData() {
        Intent intent = getIntent();

        if (intent != null) {
            // The step arrives as the serializable "stepinfo" extra and drives both the load
            // request and the later submission.
            stepInfo = (Stepinfo) intent.getSerializableExtra("stepinfo");
            stepType = stepInfo.getStep_type();
        }
        if (stepInfo != null) {
            StepViewModel viewModel = getActivityScopeViewModel(StepViewModel.class);
            // Observers are registered before the load starts; onStepsLoaded builds the pages and
            // messages from getMessage become toasts.
            viewModel.getStepModels().observe(this, this::onStepsLoaded);
            viewModel.getMessage().observe(this, this::showError);
            viewModel.loadStepModels(stepInfo.getStep_id(), stepInfo.getStep_type());

        }

    }


}
