/*
 * Hosts a pager of exercise pages built from the TeachingFlowBean in the launching Intent, with
 * one fragment for each exercise whose type code has a matching page class. Pages drive the flow
 * by calling back into this activity: playAudio starts playback through the base class, previous
 * and next change pages, and the schedule methods post delayed handler messages that later act on
 * whichever page is current. Playback status arrives in onPlayStatusChange, which runs a repeating
 * handler tick that cycles a speaker icon while audio plays. Short feedback sounds are loaded once
 * into a SoundPool and played by key.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.ui;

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
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.fliprecord.doer.SpanTextView;
import com.galredex.pbook.activity.courseactivity.tflow.exercise.adapter.ExercisePagerAdapter;
import com.galredex.pbook.activity.courseactivity.tflow.flow.bean.TeachingFlowBean;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus;
import com.galredex.pbook.databinding.ActivityExerciseBinding;

import audio.player.OnPlayStatusListener;

import app.teaching.TeachingFlowBuilder;

import app.util2.CommonUtils;
import app.util2.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExerciseActivity extends ShortAudioBaseActivity implements OnPlayStatusListener {
    public ActivityExerciseBinding binding;
    public SoundPool soundPool;

    public ExerciseHandler handler;

    /**
     * Delayed-message codes posted by the schedule methods and dispatched by ExerciseHandler; they
     * must differ from each other and from animationMessage because all share one switch.
     */
    public static final int MSG_SECOND_ACTION = 8;
    public static final int MSG_THIRD_ACTION = 9;
    public static final int MSG_NEXT = 2;
    public static final int MSG_REPLY_ANIMATION = 16;
    /**
     * Code of the self-reposting tick that cycles the speaker icon while audio plays.
     */
    public final int animationMessage = 100;
    public List<ExerciseInfo> exerciseInfos;
    /**
     * Current speaker-icon frame, one of firstState to thirdState; it starts at 3 and is reset to
     * 3, so the next tick shows icon_f1.
     */
    public int speakerState = 3;
    /**
     * Maps the state constants to SoundPool sample ids filled in loadSounds; if loading failed,
     * get returns null and unboxing in a play method throws, which that method catches and logs.
     */
    public final HashMap<Integer, Integer> soundIds = new HashMap<>();
    public int maxStreams = 2;
    /**
     * Used as soundIds keys for the five sounds and, for the first three, as speakerState frame
     * values.
     */
    public final int firstState = 1;
    public final int secondState = 2;
    public final int thirdState = 3;
    public final int fourthState = 4;
    public final int fifthState = 5;
    public ExercisePagerAdapter pagerAdapter;
    /**
     * Filled by initData before initView hands it to the pager adapter, so a page's position in
     * this list is its pager index.
     */
    public final List<ExerciseBaseFragment> fragments = new ArrayList<>();
    public String flowId;
    public String flowName;

    /**
     * Pixel sizes from 17 dp and 12 dp, passed to addImageSpan and to the message adapter of
     * ExerciseType11Fragment.
     */
    public final int[] textSizes = new int[2];

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityExerciseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addStateListener(this);

        handler = new ExerciseHandler();

        textSizes[0] = ScreenUtils.dpToPx(this, 17.0F);
        textSizes[1] = ScreenUtils.dpToPx(this, 12.0F);

        initData();
        initView();
        try {
            loadSounds();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * All delays here are 800 ms except where passed in; the page acted on is looked up when the
     * message runs, so a page change during the delay redirects it to the new current page.
     */
    public void scheduleReplyAnimation() {
        handler.sendEmptyMessageDelayed(MSG_REPLY_ANIMATION, 800);
    }

    public void scheduleSecondAnimation() {
        handler.sendEmptyMessageDelayed(MSG_SECOND_ACTION, 800);
    }

    public void scheduleThirdAnimation(int delayMillis) {
        handler.sendEmptyMessageDelayed(MSG_THIRD_ACTION, delayMillis);
    }

    public void scheduleNext(long delayMillis) {
        handler.sendEmptyMessageDelayed(MSG_NEXT, delayMillis);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            TeachingFlowBean bean = (TeachingFlowBean) intent.getSerializableExtra("TeachingFlowBean");
            if (bean != null) {
                // flowId and flowName are later copied onto chat messages by
                // ExerciseType11Fragment.
                flowId = bean.getTranslation();
                flowName = bean.getTip();
                exerciseInfos = bean.getExercises();
                CommonUtils.loadCircleImage(this, bean.getTitle(), binding.ivHead);
            }
        }

        // Index and total are assigned after grouping, so they describe the grouped list.
        exerciseInfos = TeachingFlowBuilder.groupConsecutiveExercises(exerciseInfos);

        for (int index = 0; index < exerciseInfos.size(); index++) {
            ExerciseInfo info = exerciseInfos.get(index);

            // Pages use index and total to hide their previous and next buttons; both count every
            // grouped exercise, including those that get no page below.
            info.setIndex(index);
            info.setTotal(exerciseInfos.size());

            if (!TextUtils.isEmpty(info.getType())) {
                Fragment fragment = null;

                switch (info.getType()) {
                    // Type "2" picks its layout by picture: an empty pic gives
                    // ExerciseType2_2Fragment, otherwise ExerciseType2_1Fragment.
                    case "2":
                        if (TextUtils.isEmpty(info.getPic()))
                            fragment = new ExerciseType2_2Fragment();
                        else
                            fragment = new ExerciseType2_1Fragment();
                        break;
                    case "5":
                        // Type "5" with a null or empty answer list gives ExerciseType5_2Fragment,
                        // otherwise ExerciseType5_1Fragment; an empty or unlisted type code gives
                        // no page.
                        List<ExerciseInfo.AnswerBean> answerList = info.getAnswers();
                        if (answerList == null || answerList.size() == 0) {
                            fragment = new ExerciseType5_2Fragment();
                        } else {
                            fragment = new ExerciseType5_1Fragment();
                        }
                        break;
                    case "7":
                        fragment = new ExerciseType7Fragment();
                        break;
                    case "8":
                        fragment = new ExerciseType8Fragment();
                        break;
                    case "9":
                        fragment = new ExerciseType9Fragment();
                        break;
                    case "10":
                        fragment = new ExerciseType10Fragment();
                        break;
                    case "11":
                        fragment = new ExerciseType11Fragment();
                        break;
                    case "12":
                        fragment = new ExerciseType12Fragment();
                        break;
                    case "15":
                        fragment = new ExerciseType15Fragment();
                        break;
                    case "16":
                        fragment = new ExerciseType16Fragment();
                        break;
                    case "17":
                        fragment = new ExerciseType17Fragment();
                        break;
                }

                if (fragment != null) {
                    Bundle bundle = new Bundle();
                    // Pages read the exercise back from this "ExerciseInfo" argument; the cast
                    // below requires every listed class to extend ExerciseBaseFragment.
                    bundle.putSerializable("ExerciseInfo", info);

                    fragment.setArguments(bundle);
                    fragments.add((ExerciseBaseFragment) fragment);
                }
            }
        }
    }

    public final void initView() {
        binding.ivClose.setOnClickListener(this::onCloseClick);
        pagerAdapter = new ExercisePagerAdapter(fragments, this);
        binding.viewPager.setAdapter(pagerAdapter);
        // Swiping is off, so pages change only through next, previous or goToPage.
        binding.viewPager.setUserInputEnabled(false);
    }

    private void onCloseClick(View view) {
        finishExercise();
    }

    /**
     * Close and completion both return RESULT_OK with an empty Intent, so the caller cannot tell
     * them apart by result.
     */
    public void finishExercise() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * SoundPool.load returns ids at once and decodes in the background, and the complete-listener
     * set afterwards does nothing; an asset that fails to open throws out of this method, leaving
     * earlier sounds loaded and later keys absent.
     */
    public final void loadSounds() throws Exception {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(maxStreams);
        AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
        attributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attributesBuilder.build());
        soundPool = builder.build();
        soundIds.put(firstState, loadSound("wmem_no.mp3"));
        soundIds.put(secondState, loadSound("reply_error.mp3"));
        soundIds.put(thirdState, loadSound("excellent.mp3"));
        soundIds.put(fourthState, loadSound("try_again.mp3"));
        soundIds.put(fifthState, loadSound("flip.mp3"));
        soundPool.setOnLoadCompleteListener(ExerciseActivity::onSoundLoaded);
    }

    private int loadSound(String asset) throws Exception {
        AssetFileDescriptor descriptor = getAssets().openFd(asset);
        int soundId = soundPool.load(descriptor, 1);
        descriptor.close();
        return soundId;
    }

    public static void onSoundLoaded(SoundPool soundPool, int sampleId, int status) {
    }

    public void playExcellentSound() {
        try {
            // Full volume on both channels, priority 0, no loop, normal rate.
            soundPool.play(soundIds.get(thirdState), 1, 1, 0, 0, 1);
        } catch (Exception exception) {
            CommonUtils.logException(exception);
        }
    }

    public void playTryAgainSound() {
        try {
            soundPool.play(soundIds.get(fourthState), 1, 1, 0, 0, 1);
        } catch (Exception exception) {
            CommonUtils.logException(exception);
        }
    }

    public void playFlipSound() {
        try {
            soundPool.play(soundIds.get(fifthState), 1, 1, 0, 0, 1);
        } catch (Exception exception) {
            CommonUtils.logException(exception);
        }
    }

    public void playErrorSound() {
        try {
            soundPool.play(soundIds.get(secondState), 1, 1, 0, 0, 1);
        } catch (Exception exception) {
            CommonUtils.logException(exception);
        }
    }

    public void playWmemSound() {
        try {
            soundPool.play(soundIds.get(firstState), 1, 1, 0, 0, 1);
        } catch (Exception exception) {
            CommonUtils.logException(exception);
        }
    }

    /**
     * Plays the same firstState sample as playWmemSound.
     */
    public void playHintSound() {
        try {
            soundPool.play(soundIds.get(firstState), 1, 1, 0, 0, 1);
        } catch (Exception exception) {
            CommonUtils.logException(exception);
        }
    }

    public final void setAudioIcon(final int iconRes) {
        // The current page's speaker span is replaced: removing the tagged span first keeps
        // exactly one, and pages that return null, as the base class does, are skipped.
        SpanTextView audioTextView = pagerAdapter.getFragment(getCurrentPage()).getAudioTextView();
        if (audioTextView != null) {
            String tag = "AudioTextView";
            audioTextView.removeImageSpan(tag);
            audioTextView.addImageSpan(iconRes, 103, textSizes, tag);
        }
    }

    @Override
    public void onPlayStatusChange(@Nullable ShortAudioPlayStatus status) {
        // Started begins the icon tick at once; PlaybackCompleted stops the page's playing icon,
        // cancels the tick and resets the icon to icon_f3 with state 3, so the next playback
        // begins on icon_f1. Other statuses and null are ignored.
        if (status == ShortAudioPlayStatus.Started) {
            handler.sendEmptyMessage(animationMessage);
        } else if (status == ShortAudioPlayStatus.PlaybackCompleted) {
            setCurrentFragmentPlaying(false);
            handler.removeMessages(animationMessage);
            setAudioIcon(R.drawable.icon_f3);
            speakerState = 3;
        }
    }

    public void playAudio(String path) {
        try {
            // The page is marked playing only if setSource returns without throwing; failures are
            // printed.
            setSource(path);
            setCurrentFragmentPlaying(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Created in onCreate with the no-argument constructor, so it runs on the main thread's looper
     * and its work on pages happens on the UI thread.
     */
    public class ExerciseHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REPLY_ANIMATION:
                    pagerAdapter.getFragment(getCurrentPage()).resetAnimation();
                    break;
                case MSG_THIRD_ACTION:
                    pagerAdapter.getFragment(getCurrentPage()).stopAnimation();
                    break;
                case MSG_SECOND_ACTION:
                    pagerAdapter.getFragment(getCurrentPage()).startAnimation();
                    break;
                case animationMessage:
                    // cycle the speaker icon while audio is playing
                    switch (speakerState) {
                        case firstState:
                            setAudioIcon(R.drawable.icon_f2);
                            speakerState = secondState;
                            break;
                        case secondState:
                            setAudioIcon(R.drawable.icon_f3);
                            speakerState = thirdState;
                            break;
                        case thirdState:
                            setAudioIcon(R.drawable.icon_f1);
                            speakerState = firstState;
                            break;
                    }
                    // Trace: state 3 shows f1 and moves to 1, then f2 and 2, then f3 and 3, one
                    // frame per 200 ms repost, so a cycle takes 600 ms; it repeats until
                    // completion or onDestroy removes it.
                    sendEmptyMessageDelayed(animationMessage, 200);
                    break;
                case MSG_NEXT:
                    next();
                    break;
            }
        }
    }

    public void next() {
        // On the last page next finishes the activity instead of moving.
        if (getCurrentPage() == fragments.size() - 1) {
            finishExercise();
        } else
            goToPage(getCurrentPage() + 1);
    }

    public void previous() {
        // On page 0 it re-selects page 0, so the index never goes below zero.
        if (getCurrentPage() > 0)
            goToPage(getCurrentPage() - 1);
        else
            goToPage(0);
    }

    public int getCurrentPage() {
        return binding.viewPager.getCurrentItem();
    }

    public final void setCurrentFragmentPlaying(boolean isPlaying) {
        pagerAdapter.getFragment(getCurrentPage()).setPlaying(isPlaying);
    }

    public final void goToPage(int targetIndex) {
        binding.viewPager.setCurrentItem(targetIndex, false);
    }
}
