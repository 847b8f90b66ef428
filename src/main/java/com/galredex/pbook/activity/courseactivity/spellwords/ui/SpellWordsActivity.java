/*
 * Runs a timed spell-words exercise: it reads a Stepinfo from the launching intent, asks
 * StepViewModel for the step's models, turns each into a SpellWordsInfo page in a swipe-locked
 * ViewPager2, and submits a score once the last page is passed. A Handler drives two chains of
 * one-second messages, an overall mm:ss clock and a per-item countdown that tells the current
 * page's fragment when time is up. A SoundPool holds two short effect sounds, while longer audio
 * goes through the base class's player, with the current fragment's playing flag kept in step.
 */
package com.galredex.pbook.activity.courseactivity.spellwords.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.coursecommon.vm.StepViewModel;
import com.galredex.pbook.activity.courseactivity.dragjudgment.ui.ResultCheckoutActivity;
import com.galredex.pbook.activity.courseactivity.spellwords.adapter.SpellWordsPagerAdapter;
import com.galredex.pbook.activity.courseactivity.spellwords.bean.SpellWordsInfo;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikResultBean;
import com.galredex.pbook.bean.course.Ask4submithomework;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.ActivitySpellWordsBinding;

import audio.player.OnPlaybackCompleteListener;
import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import app.util2.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.HashMap;
import java.util.List;

/**
 * 拼词游戏页面
 */
public class SpellWordsActivity extends ShortAudioBaseActivity implements StepHost, OnPlaybackCompleteListener {

    public ActivitySpellWordsBinding binding;
    /**
     * Seconds since the clock started; each clock tick adds one and shows the total as mm:ss.
     */
    public int elapsedSeconds = 0;
    /**
     * Ticks of the per-item countdown; reaching 20 ends the item, so each item gets about 20
     * seconds.
     */
    public int countdown = 0;

    public final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    {
        // UTC keeps the formatted Date from shifting by the device's zone offset, so an
        // elapsedSeconds of 75 (75000 ms from the epoch) shows as 01:15; the minutes roll back to
        // 00 after an hour.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    public TimerHandler timerHandler;

    public Stepinfo stepInfo;
    public final List<SpellWordsInfo> spellWordsList = new ArrayList<>();

    public StepCompletePresenter presenter;
    public Typeface typeface;
    /**
     * These are keys into soundIds, not SoundPool sample ids; the real ids come from load.
     */
    public static final int NO_SOUND_ID = 1;
    public static final int ERROR_SOUND_ID = 2;

    public SoundPool soundPool;
    /**
     * Two streams let both effect sounds play at the same time.
     */
    public int maxStreams = 2;
    public final HashMap<Integer, Integer> soundIds = new HashMap<>();
    public SpellWordsPagerAdapter pagerAdapter;

    /**
     * The handler and the timer methods use the literals 1 and 2, which match these codes.
     */
    public final int clockMessage = 1;
    public final int countdownMessage = 2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySpellWordsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registers for base-class playback completion so the current page's playing flag gets
        // cleared.
        addPlayListener(this);
        //定义 typeface
        typeface = Typeface.createFromAsset(getAssets(), "fonts/sans.ttf");
        timerHandler = new TimerHandler();
        presenter = new StepCompletePresenter(this);
        initViewPager();
        initData();
        startClock();
        // A failure while loading sounds is only printed, so the exercise still opens; later play
        // calls then fail inside their own try blocks and are logged.
        try {
            initSounds();
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.btnBack.setOnClickListener(this::onBackClick);
    }


    public final void initSounds() throws Exception {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(maxStreams);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        AssetFileDescriptor noSound = getAssets().openFd("wmem_no.mp3");
        // The sample id returned by load is stored under the NO_SOUND_ID key and looked up again
        // by playNoSound.
        soundIds.put(NO_SOUND_ID, soundPool.load(noSound, 1));
        noSound.close();
        AssetFileDescriptor errorSound = getAssets().openFd("reply_error.mp3");
        soundIds.put(ERROR_SOUND_ID, soundPool.load(errorSound, 1));
        errorSound.close();

        //加载完成监听
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }


    public final void initViewPager() {
        // Keeps up to six pages on each side alive, and blocks swiping so pages change only
        // through setCurrentItem in nextPage.
        binding.viewPager.setOffscreenPageLimit(6);
        binding.viewPager.setUserInputEnabled(false);
    }

    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without this extra, stepInfo stays null, no models are requested and the pager never
            // gets an adapter.
            stepInfo = (Stepinfo) intent.getSerializableExtra("stepinfo");
        }

        if (stepInfo != null) {
            StepViewModel model = getActivityScopeViewModel(StepViewModel.class);
            // Models arrive through loadModels and error messages through showError, both tied to
            // this activity's lifecycle.
            model.getStepModels().observe(this, this::loadModels);
            model.getMessage().observe(this, this::showError);
            model.loadStepModels(stepInfo.getStep_id(), stepInfo.getStep_type());
        }
    }

    /**
     * Builds one SpellWordsInfo per non-null model in order, then creates the adapter over the
     * whole list; a null or empty list leaves the pager without an adapter.
     */
    public void loadModels(List<Stepmodelinfo> models) {
        if (models != null && models.size() > 0) {
            for (int i = 0; i < models.size(); i++) {
                Stepmodelinfo itemModelInfo = models.get(i);
                if (itemModelInfo != null) {
                    SpellWordsInfo item = new SpellWordsInfo();
                    String text = itemModelInfo.getModel_text();
                    // Both brackets become '#', so "[ap]ple" is stored as "#ap#ple".
                    item.setText(text.replaceAll("]", "#").replaceAll("\\[", "#"));
                    item.setTheme(stepInfo.getStep_theme());
                    item.setAudio(itemModelInfo.getModel_audio());
                    item.setPic(itemModelInfo.getModel_pic());
                    item.setExtendText(itemModelInfo.getModel_extend_text());
                    item.setDone(false);
                    item.setHidden("0".equals(itemModelInfo.getModel_validity()));
                    spellWordsList.add(item);
                }
            }

            pagerAdapter = new SpellWordsPagerAdapter(spellWordsList, this);
            binding.viewPager.setAdapter(pagerAdapter);


        }
    }


    /**
     * Stops the item countdown; on the last page it also submits the score and opens the result
     * screen once the request succeeds.
     */
    public void nextPage() {
        stopCountdown();
        int currentItem = binding.viewPager.getCurrentItem();
        if (currentItem == spellWordsList.size() - 1) {
            //结束
            presenter.init();
            // Counts items whose done flag is still false; markCurrentDone sets that flag, so with
            // 5 items and 2 marked the count is 3.
            int correctCount = 0;
            for (int i = 0; i < spellWordsList.size(); i++) {
                if (!spellWordsList.get(i).isDone()) {
                    correctCount++;
                }
            }

            //网络请求
            Ask4submithomework askBean = new Ask4submithomework();
            askBean.setCourse_id(stepInfo.getCourse_id());
            askBean.setStep_id(stepInfo.getStep_id());
            // The score string is the step's properties, a colon, then the count, for example
            // "props:3".
            askBean.setStep_properties_scores(stepInfo.getStep_properties() + ":" + correctCount);
            // A copy is needed because correctCount changes in the loop and so cannot be captured
            // by the callback.
            int yesNum = correctCount;
            CommonUtils.stringHelper.postJson(askBean, new INetinfo2Listener() {
                @Override
                public void onAfterNet(String info_type, Response response, NetErrorBean neterror, Object asker) {
                    // On a network error only a toast is shown and the activity stays on the last
                    // page.
                    if (neterror != null) {
                        CommonUtils.showToast(neterror.msg);
                    } else {
                        CyroVikResultBean wordResultBean = new CyroVikResultBean();
                        wordResultBean.allNum = spellWordsList.size();
                        wordResultBean.yesNum = yesNum;
                        wordResultBean.m_stepinfo = stepInfo;
                        ResultCheckoutActivity.start(SpellWordsActivity.this, wordResultBean, "34");
                        finish();
                    }
                }
            });
        }

        // Runs on every call, including right after the request is sent from the last page.
        binding.viewPager.setCurrentItem(currentItem + 1);
    }

    public void playErrorSound() {
        try {
            // A pool that was never built or has been released, or a missing key that fails on
            // unboxing, throws here and is only logged.
            soundPool.play(soundIds.get(ERROR_SOUND_ID), 1f, 1f, 0, 0, 1f);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void playNoSound() {
        try {
            soundPool.play(soundIds.get(NO_SOUND_ID), 1f, 1f, 0, 0, 1f);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Plays the error sound and flags the visible item, which removes it from the final correct
     * count.
     */
    public void markCurrentDone() {
        playErrorSound();
        spellWordsList.get(binding.viewPager.getCurrentItem()).setDone(true);
    }


    /**
     * Resets to zero and replaces any pending tick, so calling it again restarts the full 20
     * seconds.
     */
    public void startCountdown() {
        countdown = 0;
        timerHandler.removeMessages(2);
        timerHandler.sendEmptyMessageDelayed(2, 1000);
    }

    public final void startClock() {
        // Clearing pending ticks first keeps repeated calls from starting a second chain.
        timerHandler.removeMessages(1);
        timerHandler.sendEmptyMessageDelayed(1, 1000);
    }

    public void stopCountdown() {
        countdown = 0;
        timerHandler.removeMessages(2);
    }


    public void showError(String str) {
        // An empty message falls back to the generic network error string.
        if (TextUtils.isEmpty(str)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(str);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping every pending tick stops the handler from updating views after the activity is
        // destroyed.
        timerHandler.removeCallbacksAndMessages(null);
        if (soundPool != null) {
            soundPool.release();
            // Nulling the pool makes later play attempts throw inside their try blocks instead of
            // using a released pool.
            soundPool = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is told through sendAnswerMode2 when the screen leaves the foreground and
        // through sendAnswerMode1 when it returns.
        presenter.sendAnswerMode2();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.sendAnswerMode1();
    }

    /**
     * Works as a toggle: while audio plays any call stops it, whatever the url; otherwise the url
     * starts and the current page is marked playing.
     */
    public void playAudio(String url) {
        try {
            if (isPlaying()) {
                release();
                setCurrentItemPlaying(false);//当前播放停止
            } else {
                setSource(url);
                setCurrentItemPlaying(true);//当前播放开始
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Stepinfo currentStepInfo() {
        return stepInfo;
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    /**
     * Created on the main thread in onCreate, so its ticks run on that thread and may touch views
     * directly.
     */
    public class TimerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Removing the same code before rescheduling keeps at most one pending message
                    // in each chain.
                    timerHandler.removeMessages(1);
                    elapsedSeconds++;
                    String time = timeFormat.format(new Date(elapsedSeconds * 1000));
                    binding.tvTime.setText(time);
                    timerHandler.sendEmptyMessageDelayed(1, 1000);
                    break;
                case 2:
                    timerHandler.removeMessages(2);
                    countdown++;
                    // At the twentieth tick the chain stops rescheduling and the current fragment
                    // handles the time-out.
                    if (countdown == 20) {
                        timeUpCurrentItem();
                    } else {
                        timerHandler.sendEmptyMessageDelayed(2, 1000);
                    }
                    break;
            }
        }

    }


    @Override
    public void onPlaybackComplete(@Nullable String result) {
        setCurrentItemPlaying(false);
    }

    public final void setCurrentItemPlaying(boolean playing) {
        // Uses the fragment at the visible position, so it needs the adapter that loadModels
        // creates.
        pagerAdapter.fragments.get(binding.viewPager.getCurrentItem()).setPlaying(playing);
    }

    public final void timeUpCurrentItem() {
        pagerAdapter.fragments.get(binding.viewPager.getCurrentItem()).onTimeUp();
    }

    private void onBackClick(View view) {
        finish();
    }

}
