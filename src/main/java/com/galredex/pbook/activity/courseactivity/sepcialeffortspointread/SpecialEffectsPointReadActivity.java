/*
 * Runs one course step as a point-reading screen with a read mode and a timed play mode, both
 * shown in the same ViewPager. onCreate builds the views, helpers and a five-sample SoundPool,
 * then posts a request for the step's answer; a non-empty answer triggers switchToReadMode, which
 * refills the page lists through the controller. In play mode, each finished page either shows the
 * completion panel or slides a flip overlay in and out, and pageHandler advances the page after a
 * fixed delay. The shared mode field gates the timer ticks, the prev/next buttons and the
 * audio-status callback. Study time is recorded on resume and pause.
 */
package com.galredex.pbook.activity.courseactivity.sepcialeffortspointread;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import com.daimajia.androidanimations.library.YoYo;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.sepcialeffortspointread.playmode.PointPlayAdapter;
import com.galredex.pbook.activity.courseactivity.sepcialeffortspointread.readmode.FragmentPointRead4Read;
import com.galredex.pbook.activity.courseactivity.sepcialeffortspointread.readmode.PointReadAdapter;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.englishpointread.PointItemBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus;
import com.galredex.pbook.controller.WaitingDialoger;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.ActivitySpecialeffectspointreadBinding;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.test.record.SelfLocatioBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import image.ImageLoader2;

import audio.player.OnPlayStatusListener;

import app.animation.SlideInDownAnimator;
import app.animation.SlideOutUpAnimator;

import study.StudyRecorder;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import app.stepcomplete.TrainingCertificateFlow;

import ye.PointController;

import app.util2.CommonUtils;

public class SpecialEffectsPointReadActivity extends ShortAudioBaseActivity implements StepHost, OnPlayStatusListener {

    /**
     * Puts stepinfo under the "stepinfo" extra that onCreate reads back; a null stepinfo simply
     * adds no extra.
     */
    public static void launch(Context context, Stepinfo stepinfo) {
        Intent intent = new Intent(context, SpecialEffectsPointReadActivity.class);
        if (stepinfo != null) {
            intent.putExtra("stepinfo", stepinfo);
        }
        context.startActivity(intent);
    }

    public Stepinfo stepInfo;
    public ActivitySpecialeffectspointreadBinding binding;
    public WaitingDialoger waitingDialog;
    public PointController controller;
    public PointReadAdapter readAdapter;
    public PointPlayAdapter playAdapter;

    /**
     * Set from the step-answer response; the activity moves to read mode only when its rlt_data
     * list is non-empty.
     */
    public Ans4Stepmodel answer;

    // 1 = play mode, 2 = read mode, 3 = not loaded yet
    public int mode = 3;
    /**
     * The three size fields are filled once by initScreenSize during onCreate.
     */
    public int screenWidth;
    public int screenHeight;
    public int statusBarHeight;

    /**
     * Both animation handles are kept so a still-running slide can be stopped before a new one
     * starts on the same flip view.
     */
    public YoYo.YoYoString flipAnimation;
    public YoYo.YoYoString hideAnimation;

    /**
     * Each TIMER_MSG adds one second and schedules the next tick one second later, but only while
     * mode is 1, so leaving play mode ends the chain by itself. Removing pending ticks first keeps
     * a single chain alive. Example: after 75 ticks, 75 * 1000 ms is formatted as 01:15.
     */
    public Handler timerHandler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                // Once the activity is no longer alive, the tick returns without rescheduling, so
                // the timer stops.
                if (!CommonUtils.fileHelper.isActivityAlive(getThis())) {
                    return;
                }
                if (msg.what == TIMER_MSG && mode == 1) {
                    timerHandler.removeMessages(TIMER_MSG);
                    elapsedSeconds++;
                    String formattedTime = timeFormat.format(new Date(elapsedSeconds * 1000));
                    binding.tvTimer.setText(formattedTime);
                    timerHandler.sendEmptyMessageDelayed(TIMER_MSG, 1000L);
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    };

    /**
     * Message 1 and message 12 both move one page forward; onItemFinished sends 1 after 1650 ms.
     * Message 11 is sent when the flip slide-in ends and starts the slide-out.
     */
    public Handler pageHandler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        goToNextPage();
                        break;
                    case 11:
                        playFadeOutAnimation();
                        break;
                    case 12:
                        int currentPos = binding.viewPager.getCurrentItem();
                        binding.viewPager.setCurrentItem(currentPos + 1);
                        break;
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    };

    /**
     * Maps the sound codes codeOne to codeFive to the sample ids that loadSounds gets back from
     * SoundPool.load.
     */
    public HashMap<Integer, Integer> soundIds = new HashMap<>();
    public int maxStreams = 5;
    public SoundPool soundPool;
    public final int codeOne = 1;
    public final int codeTwo = 2;
    public final int codeThree = 3;
    public final int codeFour = 4;
    public final int codeFive = 5;
    /**
     * Holds the stream started by the most recent play call; stopSound can stop only this one.
     */
    public Integer playingStreamId = null;
    /**
     * Checked only by playPromptSound; the other sounds play regardless of this flag.
     */
    public boolean muted = false;

    public static final int TIMER_MSG = 21;
    public int elapsedSeconds = 0;
    /**
     * onCreate sets this format to UTC, so a Date built from elapsed milliseconds prints as a
     * plain mm:ss duration with no local time-zone offset.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    public StudyRecorder studyRecorder;

    /**
     * Backing lists for the read adapter and the play adapter; switchToReadMode clears both before
     * the controller loads items.
     */
    public List<PointItemBean> stringItems = new ArrayList<>(5);
    public List<PointItemBean> stringPlayItems = new ArrayList<>(5);

    /**
     * Duration in milliseconds shared by the flip slide-in and the slide-out.
     */
    public int animDuration = 800;

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            binding = ActivitySpecialeffectspointreadBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // Registers this activity, as an OnPlayStatusListener, so that onPlayStatusChange
            // receives short-audio status changes.
            addStateListener(this);

            studyRecorder = new StudyRecorder();
            stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");
            waitingDialog = new WaitingDialoger(this);
            controller = new PointController(this);
            new StepCompletePresenter(this).init();
            new TrainingCertificateFlow(getThis(), stepInfo).requestCertificate();

            binding.viewPager.setNoScroll(true);
            binding.viewPager.setNoScrollAni(true);
            readAdapter = new PointReadAdapter(stringItems, getSupportFragmentManager());
            playAdapter = new PointPlayAdapter(stringPlayItems, getSupportFragmentManager());

            initScreenSize();
            loadSounds();
            requestStepAnswer();
            bindListeners();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            timerHandler.removeMessages(TIMER_MSG);
            releaseSoundPool();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records code 2 on pause; recordResume records code 1, so each visible period is
        // bracketed by a pair of records.
        recordPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            CommonUtils.logDebug("PageTrace");
            recordResume();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public final void initScreenSize() {
        statusBarHeight = getStatusBarHeight();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Builds a pool that plays up to maxStreams (5) streams at once on the music stream. Step
     * theme "2" selects the "_h" asset variants for four of the sounds, and the material sound
     * uses the same asset for both themes. Each descriptor is closed after its load call. Loading
     * is asynchronous and the completion listener only logs, so a play call made before loading
     * finishes may produce no sound.
     */
    public final void loadSounds() throws Exception {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(maxStreams);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // Checks that the theme string is not empty before calling equals on it.
        final boolean isThemeTwo = CommonUtils.isNotEmptyStr(stepInfo.getStep_theme()) && stepInfo.getStep_theme().equals("2");
        AssetManager am = getAssets();
        AssetFileDescriptor successDescriptor = am.openFd(isThemeTwo ? "pryes_h.mp3" : "wmem_no.mp3");
        soundIds.put(codeTwo, soundPool.load(successDescriptor, 1));
        successDescriptor.close();
        AssetFileDescriptor wrongDescriptor = am.openFd(isThemeTwo ? "prno_h.mp3" : "prno.mp3");
        soundIds.put(codeThree, soundPool.load(wrongDescriptor, 1));
        wrongDescriptor.close();
        AssetFileDescriptor startDescriptor = am.openFd(isThemeTwo ? "prplay_h.mp3" : "prplay.mp3");
        soundIds.put(codeOne, soundPool.load(startDescriptor, 1));
        startDescriptor.close();
        AssetFileDescriptor materialDescriptor = am.openFd("pz_mb.mp3");
        soundIds.put(codeFour, soundPool.load(materialDescriptor, 1));
        materialDescriptor.close();
        AssetFileDescriptor passDescriptor = am.openFd(isThemeTwo ? "pz_pass_h.mp3" : "pz_pass.mp3");
        soundIds.put(codeFive, soundPool.load(passDescriptor, 1));
        passDescriptor.close();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool sp, int sampleId, int status) {
                CommonUtils.logDebug("加载完毕");
            }
        });
    }

    /**
     * Shows the waiting dialog, then posts the step id. The callback always dismisses the dialog.
     * On an error, or on a null or empty rlt_data, it only shows a toast, so mode stays 3 and the
     * prev/next buttons do nothing.
     */
    public final void requestStepAnswer() {
        waitingDialog.show();
        Ask4Stepmodel model = new Ask4Stepmodel();
        model.setStep_id(stepInfo.getStep_id());
        CommonUtils.stringHelper.postJson(model, new INetinfo2Listener() {
            @Override
            public void onAfterNet(String url, Response response, NetErrorBean errorBean, Object transPostData) {
                waitingDialog.dismiss();
                if (errorBean != null) {
                    CommonUtils.showToast(errorBean.msg);
                } else {
                    answer = (Ans4Stepmodel) response;
                    if (answer == null || answer.getRlt_data() == null || answer.getRlt_data().size() <= 0) {
                        CommonUtils.showToast("数据不完整");
                    } else {
                        switchToReadMode();
                    }
                }
            }
        });
    }

    /**
     * Prev works in both loaded modes and stops at index 0. Next checks the target against the
     * list of the current mode; while mode is 3, neither button moves the pager.
     */
    public final void bindListeners() {
        binding.ivBack.setOnClickListener(v -> onBackClick(v));

        binding.ivPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == 2 || mode == 1) {
                    int targetPos = binding.viewPager.getCurrentItem() - 1;
                    if (targetPos >= 0) {
                        binding.viewPager.setCurrentItem(targetPos);
                    } else {
                        CommonUtils.showToast("已经是第一页");
                    }
                }
            }
        });

        binding.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == 2) {
                    int targetPos = binding.viewPager.getCurrentItem() + 1;
                    // Example: with 4 read pages and the pager on index 3, the target 4 is greater
                    // than 3, so a toast is shown instead of moving.
                    if (targetPos > stringItems.size() - 1) {
                        CommonUtils.showToast("已经是最后页");
                    } else {
                        binding.viewPager.setCurrentItem(targetPos);
                    }
                }
                if (mode == 1) {
                    int targetPos = binding.viewPager.getCurrentItem() + 1;
                    if (targetPos > stringPlayItems.size() - 1) {
                        CommonUtils.showToast("已经是最后页");
                    } else {
                        binding.viewPager.setCurrentItem(targetPos);
                    }
                }
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Clears both lists, has the controller reload them, and zeroes and hides the timer before
     * setting mode 2. After that it hides the cover and attaches the read adapter. Any exception
     * is logged and leaves the mode unchanged.
     */
    public final void switchToReadMode() {
        try {
            stringItems.clear();
            stringPlayItems.clear();
            controller.loadPointItems();
            resetPlayView();
            mode = 2;
            binding.layoutCover.setVisibility(View.GONE);
            binding.viewPager.setAdapter(readAdapter);
            readAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Sets mode 1 before startTimer, because ticks only continue while mode is 1. The pager opens
     * on index 1, not index 0.
     */
    public void switchToPlayMode() {
        mode = 1;
        binding.layoutCover.setVisibility(View.GONE);
        binding.viewPager.setAdapter(playAdapter);
        playAdapter.notifyDataSetChanged();
        binding.viewPager.setCurrentItem(1);
        startTimer();
    }

    /**
     * Also opens index 1. resetPlayView runs after mode becomes 2, so any tick still pending would
     * not reschedule anyway.
     */
    public void restoreReadMode() {
        mode = 2;
        binding.layoutCover.setVisibility(View.GONE);
        binding.viewPager.setAdapter(readAdapter);
        readAdapter.notifyDataSetChanged();
        binding.viewPager.setCurrentItem(1);
        resetPlayView();
    }

    /**
     * Does not reset elapsedSeconds; it relies on an earlier stopTimer or resetPlayView having
     * zeroed the count.
     */
    public final void startTimer() {
        binding.layoutTimer.setVisibility(View.VISIBLE);
        binding.tvTimer.setText("00:00");
        timerHandler.removeMessages(TIMER_MSG);
        timerHandler.sendEmptyMessageDelayed(TIMER_MSG, 1000L);
    }

    public final void stopTimer() {
        timerHandler.removeMessages(TIMER_MSG);
        elapsedSeconds = 0;
    }

    public final void resetPlayView() {
        stopTimer();
        binding.layoutTimer.setVisibility(View.GONE);
        binding.tvTimer.setText("00:00");
    }

    public void goToNextPage() {
        int currentPos = binding.viewPager.getCurrentItem();
        binding.viewPager.setCurrentItem(currentPos + 1);
    }

    /**
     * On the last play page it shows the completion panel. Otherwise the flip slides in for 800
     * ms, and its end posts message 11, which slides it out for another 800 ms. Message 1 at 1650
     * ms then turns the page just after the overlay has gone.
     */
    public void onItemFinished() {
        if (isLastPlayPage()) {
            showCompletion();
            return;
        }
        playFlipAnimation();
        pageHandler.sendEmptyMessageDelayed(1, 1650L);
    }

    /**
     * Example: with 5 play items the last index is 4, so completion shows only while the pager is
     * on index 4.
     */
    public boolean isLastPlayPage() {
        return binding.viewPager.getCurrentItem() == stringPlayItems.size() - 1;
    }

    /**
     * The overlay is made visible and the material sound starts together with the slide-in.
     */
    public void playFlipAnimation() {
        SlideInDownAnimator technique = new SlideInDownAnimator();
        binding.ivFlip.setVisibility(View.VISIBLE);
        if (flipAnimation != null) flipAnimation.stop(true);
        playMaterialSound();
        flipAnimation = YoYo.with(technique).duration(animDuration)
                .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                .interpolate(new AccelerateDecelerateInterpolator())
                .onEnd(animator -> onFlipEnd(animator))
                .playOn(binding.ivFlip);
    }

    private void onFlipEnd(Animator animator) {
        pageHandler.sendEmptyMessageDelayed(11, 0L);
    }

    public final void playFadeOutAnimation() {
        if (hideAnimation != null) hideAnimation.stop(true);
        hideAnimation = YoYo.with(new SlideOutUpAnimator()).duration(animDuration)
                .onEnd(animator -> onHideEnd(animator))
                .playOn(binding.ivFlip);
    }

    private void onHideEnd(Animator animator) {
        binding.ivFlip.setVisibility(View.GONE);
    }

    /**
     * The elapsed time is formatted before stopTimer zeroes it; for example, 95 seconds shows as
     * "Time 01:35". The click listeners are reassigned each time the panel is shown.
     */
    public final void showCompletion() {
        try {
            binding.layoutComplete.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(this, R.drawable.puzzle_ani3, binding.ivComplete);
            String formattedTime = timeFormat.format(new Date(elapsedSeconds * 1000));
            binding.tvCompleteTime.setText("Time " + formattedTime);
            stopTimer();
            binding.btnReplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.layoutComplete.setVisibility(View.GONE);
                    // Replay clears the selected and clicked flags on every position of every play
                    // item, then repeats the play-mode setup from index 1 with a fresh timer.
                    for (PointItemBean item : stringPlayItems) {
                        if (item.getItemList() != null) {
                            for (SelfLocatioBean pos : item.getItemList()) {
                                pos.setSelected(false);
                                pos.clicked = false;
                            }
                        }
                    }
                    mode = 1;
                    binding.layoutCover.setVisibility(View.GONE);
                    binding.viewPager.setAdapter(playAdapter);
                    playAdapter.notifyDataSetChanged();
                    binding.viewPager.setCurrentItem(1);
                    startTimer();
                }
            });
            binding.btnExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            playPassSound();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension and returns 0 when the identifier is not
     * found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * The only sound that honours muted. Like the other play methods, it unboxes the stored sample
     * id from soundIds.
     */
    public void playPromptSound() {
        if (!muted) {
            playingStreamId = soundPool.play(soundIds.get(codeOne), 1, 1, 0, 0, 1);
        }
    }

    public void playWrongSound() {
        playingStreamId = soundPool.play(soundIds.get(codeThree), 1, 1, 0, 0, 1);
    }

    /**
     * Stops only the last started stream; earlier streams that overlap it keep playing.
     */
    public void stopSound() {
        try {
            if (playingStreamId != null) {
                soundPool.stop(playingStreamId);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void playPassSound() {
        playingStreamId = soundPool.play(soundIds.get(codeFive), 1, 1, 0, 0, 1);
    }

    public void playMaterialSound() {
        playingStreamId = soundPool.play(soundIds.get(codeFour), 1, 1, 0, 0, 1);
    }

    public void playSuccessSound() {
        playingStreamId = soundPool.play(soundIds.get(codeTwo), 1, 1, 0, 0, 1);
    }

    public void setMuted(boolean mute) {
        this.muted = mute;
    }

    public int getCurrentPageIndex() {
        return binding.viewPager.getCurrentItem();
    }

    public boolean hasPlayItems() {
        return stringPlayItems != null && stringPlayItems.size() > 0;
    }

    /**
     * Acts only in read mode, when the current audio is a Program that belongs to the current
     * page. A Started status plays the item animation on that page's fragment; any other status,
     * null included, stops it.
     */
    @Override
    public void onPlayStatusChange(@Nullable ShortAudioPlayStatus status) {
        if (mode == 2) {
            if (getAudioData() instanceof Program) {
                Program audioProgram = (Program) getAudioData();
                if (!matchesCurrentPage(audioProgram)) {
                    return;
                }
                FragmentPointRead4Read currentFragment = readAdapter.getFragmentAt(getCurrentPageIndex());
                if (currentFragment != null) {
                    if (status == ShortAudioPlayStatus.Started) {
                        currentFragment.playItemAnimation(audioProgram);
                    } else {
                        currentFragment.stopItemAnimation(audioProgram);
                    }
                }
            }
        }
    }

    public void recordResume() {
        studyRecorder.record(stepInfo, 1);
    }

    public void recordPause() {
        studyRecorder.record(stepInfo, 2);
    }

    /**
     * Requires both that the program's pagePos equals the pager index and that its info.intentype
     * is 6.
     */
    public final boolean matchesCurrentPage(Program program) {
        if (getCurrentPageIndex() != program.pagePos) {
            return false;
        }
        if (program.info.intentype != 6) {
            return false;
        }
        return true;
    }

    /**
     * The null check covers an onCreate that failed before loadSounds built the pool.
     */
    public final void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * Supplies the step read from the launch intent to the StepHost callers.
     */
    @Override
    public Stepinfo currentStepInfo() {
        return stepInfo;
    }
}
