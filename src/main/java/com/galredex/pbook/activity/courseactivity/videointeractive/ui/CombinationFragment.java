/*
 * Runs one speaking exercise inside VideoInteractiveActivity: it shows an optional picture, stem
 * text and audio prompt from an ExerciseInfo, records the learner through VoiceInput, and grades
 * what was recognised against a reference answer. A record button press first asks for
 * permissions, then points the shared mCurrentRecord* and mCurrentRankImageView fields at that
 * button's views before starting the recording. mHandler polls every 500 ms to fill the ring and
 * stop at 30 seconds. onResultText scores the recognised text into a rank icon and asks the
 * activity to move on or retry. The activity owns audio playback and page flow.
 */
package com.galredex.pbook.activity.courseactivity.videointeractive.ui;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.customer.CircularProgressView;
import com.galredex.pbook.customer.RoundImageView;

import callback.PermissionCallback;
import app.permission.PermissionUtils;
import toast.ToastUtil;
import app.user.VoiceInput;
import util.TextSimilarity;
import app.util2.CommonUtils;
import app.util2.PermissionChecker;
import app.util2.SingleClickListener;

import java.util.List;

/**
 * Receives recognition callbacks from VoiceInput and clicks for the back button, the speaker and
 * both progress rings.
 */
public class CombinationFragment extends VIFragment implements VoiceInput.InputCallback, View.OnClickListener {

    public VoiceInput voiceInput;

    public ImageView back,speaker,r1,r2,rangk1,rangk2;
    public RoundImageView image;
    public TextView question;
    public RelativeLayout record2,combination1,combination2;
    public CircularProgressView CircularProgressView1,CircularProgressView2;

    public static final int MSG_TIMER_TICK = 1000;
    public VideoInteractiveActivity mVideoInteractiveActivity;
    /**
     * Counts permission-granted record presses for this exercise; onResultText reads it to choose
     * between a retry and moving on.
     */
    public int mRecordAttemptsCount = 0;
    public ExerciseInfo mExerciseInfo;
    public long mRecordStartTime;
    /**
     * Text that recognised speech is scored against; set in initView.
     */
    public String mReferenceAnswer;
    /**
     * These three point at whichever record button was pressed last, so the timer and the result
     * handler update the right views; they are null until the first press.
     */
    public CircularProgressView mCurrentRecordCircularProgressView;
    public ImageView mCurrentRecordImageView;
    public ImageView mCurrentRankImageView;
    /**
     * Drives the recording ring: each tick re-posts itself 500 ms later until more than 30 whole
     * seconds have passed, then stops listening and puts the record button back.
     */
    public Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_TIMER_TICK) {
                long now = System.currentTimeMillis();
                // Integer division floors to whole seconds, so 30999 ms gives 30 and the cutoff
                // only fires from 31 s on.
                long currentTime = (now - mRecordStartTime) / 1000;
                if (currentTime > 30) {
                    if(voiceInput.isListening()){
                        voiceInput.stop();
                    }
                    mCurrentRecordImageView.setVisibility(View.VISIBLE);
                    mCurrentRecordCircularProgressView.setVisibility(View.GONE);
                    mCurrentRecordCircularProgressView.setProgress(0);
                    // Clears any tick still queued so the ring stays reset.
                    removeMessages(MSG_TIMER_TICK);
                } else {
                    // Progress is a percentage of the 30 s limit: at 15 s, 15 / 30 * 100 = 50.
                    mCurrentRecordCircularProgressView.setProgressAnimated((int) ((currentTime * 1.0f / 30) * 100), 200);
                    sendEmptyMessageDelayed(MSG_TIMER_TICK, 500);
                }
            }
        }
    };
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_combination, container, false);
        back = (ImageView) mView.findViewById(R.id.iv_back);
        image=(RoundImageView) mView.findViewById(R.id.iv);
        speaker=(ImageView) mView.findViewById(R.id.iv_speaker);
        rangk1=(ImageView) mView.findViewById(R.id.iv_rank_image);
        combination1=(RelativeLayout) mView.findViewById(R.id.rl_image);
        question=(TextView) mView.findViewById(R.id.tv_question_stem);

        r1=(ImageView) mView.findViewById(R.id.iv_record1);
        CircularProgressView1=(CircularProgressView) mView.findViewById(R.id.cpv1);
        rangk2=(ImageView) mView.findViewById(R.id.iv_rank_text);
        combination2=(RelativeLayout) mView.findViewById(R.id.rl_text);

        r2=(ImageView) mView.findViewById(R.id.iv_record2);
        CircularProgressView2=(CircularProgressView) mView.findViewById(R.id.cpv2);
        record2=(RelativeLayout) mView.findViewById(R.id.rl_record);

        // Cast assumes the host is always VideoInteractiveActivity; later calls for audio, toasts
        // and paging go through this reference.
        mVideoInteractiveActivity = (VideoInteractiveActivity) getActivity();

        // The view can be created again for the same fragment instance, so an earlier VoiceInput
        // is released before a new one replaces it.
        if (voiceInput != null) {
            voiceInput.release();
        }
        voiceInput = new VoiceInput(mVideoInteractiveActivity, this);

        // Order matters: initView and the click handlers read mExerciseInfo, so it must be loaded
        // first.
        loadExerciseInfo();
        initView();
        initListener();
        return mView;
    }
    public final void loadExerciseInfo() {
        // Expects the exercise under the "InteractiveInfo" argument key; a missing key leaves the
        // field null and initView then skips all setup.
        mExerciseInfo = (ExerciseInfo) getArguments().getSerializable("InteractiveInfo");
    }

    public final void initView() {
        if (mExerciseInfo == null) {
            return;
        }
        // 发音按钮
        if (TextUtils.isEmpty(mExerciseInfo.getAudio())) {
            speaker.setVisibility(View.GONE);
        } else {
            speaker.setVisibility(View.VISIBLE);
        }
        // The reference answer is the stem text getText() when present, or getExtendText()
        // otherwise. Scoring compares the recognised speech against it.
        if (TextUtils.isEmpty(mExerciseInfo.getText())) {
            // 无题干文字
            combination2.setVisibility(View.GONE);
            record2.setVisibility(View.VISIBLE);
            mReferenceAnswer = mExerciseInfo.getExtendText();
        } else {
            // 显示题干文字
            mReferenceAnswer = mExerciseInfo.getText();
            combination2.setVisibility(View.VISIBLE);
            record2.setVisibility(View.GONE);
            question.setText(mExerciseInfo.getText());
        }
        // Without a picture the image block is hidden, and r1's handler then writes its rank to
        // the text block's icon instead.
        if (TextUtils.isEmpty(mExerciseInfo.getPic())) {
            combination1.setVisibility(View.GONE);
        } else {
            combination1.setVisibility(View.VISIBLE);
            CommonUtils.loadImageWithSizes(getContext(),image, mExerciseInfo.getPic(),-1);
        }
    }
    @Override
    public void setSpeakerAnimating(boolean animate) {
        if (animate) {
            speaker.setImageResource(R.drawable.anim_ff9a30_speaker);
            ((AnimationDrawable)speaker.getDrawable()).start();
        } else {
            speaker.setImageResource(R.drawable.icon_ff9a30_speaker3);
        }
    }

    public final void initListener() {
        r1.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // With scoped storage only the microphone permission is requested. Otherwise
                // write-external-storage is asked for too. The granted path is the same in both
                // branches.
                if (PermissionChecker.INSTANCE.isScopedStorage()) {
                    PermissionUtils.requestPermissionsFromFragment(CombinationFragment.this, new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions) {
                            mRecordAttemptsCount ++;
                            mCurrentRecordCircularProgressView = CircularProgressView1;
                            mCurrentRecordImageView = r1;
                            // Rank target for r1 follows the layout: the picture block's icon when
                            // a picture exists, otherwise the text block's icon.
                            if (TextUtils.isEmpty(mExerciseInfo.getPic())) {
                                mCurrentRankImageView = rangk2;
                            } else {
                                mCurrentRankImageView = rangk1;
                            }
                            finishRecording();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {

                        }
                    }, Manifest.permission.RECORD_AUDIO);
                } else {
                    PermissionUtils.requestPermissionsFromFragment(CombinationFragment.this, new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions) {
                            mRecordAttemptsCount ++;
                            mCurrentRecordCircularProgressView = CircularProgressView1;
                            mCurrentRecordImageView = r1;
                            if (TextUtils.isEmpty(mExerciseInfo.getPic())) {
                                mCurrentRankImageView = rangk2;
                            } else {
                                mCurrentRankImageView = rangk1;
                            }
                            finishRecording();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {

                        }
                    }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        // The second record button always reports its rank on the picture block's icon.
        r2.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (PermissionChecker.INSTANCE.isScopedStorage()) {
                    PermissionUtils.requestPermissionsFromFragment(CombinationFragment.this, new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions) {
                            mRecordAttemptsCount ++;
                            mCurrentRecordCircularProgressView = CircularProgressView2;
                            mCurrentRecordImageView = r2;
                            mCurrentRankImageView = rangk1;
                            finishRecording();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {

                        }
                    }, Manifest.permission.RECORD_AUDIO);
                } else {
                    PermissionUtils.requestPermissionsFromFragment(CombinationFragment.this, new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions) {
                            mRecordAttemptsCount ++;
                            mCurrentRecordCircularProgressView = CircularProgressView2;
                            mCurrentRecordImageView = r2;
                            mCurrentRankImageView = rangk1;
                            finishRecording();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {

                        }
                    }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        back.setOnClickListener(this);
        speaker.setOnClickListener(this);
        CircularProgressView1.setOnClickListener(this);
        CircularProgressView2.setOnClickListener(this);
    }
    /**
     * Despite its name, called on a press to begin recording: swaps the button for the progress
     * ring, silences any activity audio so it is not picked up, then toggles VoiceInput.
     */
    public final void finishRecording() {
        mCurrentRecordImageView.setVisibility(View.GONE);
        mCurrentRecordCircularProgressView.setVisibility(View.VISIBLE);
        mVideoInteractiveActivity.stopAudio();
        toggleRecording();
    }

    /**
     * Starts when VoiceInput is idle and stops when it is listening. The timer is only scheduled
     * after start() returns without throwing.
     */
    public final void toggleRecording() {
        boolean start = true;
        if (voiceInput.isListening()) {
            start = false;
        }
        if (start) {
            boolean canRecord = true;
            try {
                voiceInput.start();
            } catch (Exception e) {
                canRecord = false;
                // A failed start is reported as a toast and the timer is not begun, but the button
                // stays hidden and the ring stays shown.
                ToastUtil.show(mVideoInteractiveActivity, "录音权限被禁止，请开放后再尝试");
            }
            if (canRecord) {
                mRecordStartTime = System.currentTimeMillis();
                mHandler.sendEmptyMessageDelayed(MSG_TIMER_TICK, 500);
            }
        } else {
            mHandler.removeMessages(MSG_TIMER_TICK);
            if(voiceInput.isListening()){
                voiceInput.stop();
            }
        }
    }

    /**
     * Called when a progress ring is tapped: restores the record button and toggles, which stops a
     * recording that is still listening.
     */
    public final void restartRecording() {
        mCurrentRecordImageView.setVisibility(View.VISIBLE);
        mCurrentRecordCircularProgressView.setVisibility(View.GONE);
        toggleRecording();
    }

    @Override
    public void onStartRecording() {

    }

    @Override
    public void onResultText(String result) {
        mCurrentRecordImageView.setVisibility(View.VISIBLE);
        mCurrentRecordCircularProgressView.setVisibility(View.GONE);
        mHandler.removeMessages(MSG_TIMER_TICK);
        // Rank is floor((score + 0.25) * 3). A score of 0.5 gives floor(2.25) = 2, 1.0 gives 3,
        // and 0.05 gives floor(0.9) = 0, which falls to the rank-0 icon.
        float score = TextSimilarity.INSTANCE.similarity(mReferenceAnswer, result);
        double rank = Math.floor((score + 0.25F) * 3);
        if (rank == 1) {
            mCurrentRankImageView.setImageResource(R.drawable.icon_rank1);
        } else if (rank == 2) {
            mCurrentRankImageView.setImageResource(R.drawable.icon_rank2);
        } else if (rank == 3) {
            mCurrentRankImageView.setImageResource(R.drawable.icon_rank3);
        } else {
            mCurrentRankImageView.setImageResource(R.drawable.icon_rank0);
        }
        mCurrentRankImageView.setVisibility(View.VISIBLE);
        // Rank 2 or better counts as a pass: praise sound, then the next page after 1800 ms.
        if (rank >= 2) {
            mVideoInteractiveActivity.playExcellentSound();
            mVideoInteractiveActivity.scheduleNextPage(1800);
        } else {
            // On a low rank the first attempt gets a retry prompt and the second moves on after
            // 800 ms; later attempts trigger neither.
            if (mRecordAttemptsCount == 1) {
                mVideoInteractiveActivity.scheduleTryAgain();
            } else if (mRecordAttemptsCount == 2) {
                mVideoInteractiveActivity.scheduleNextPage(800);
            }
        }
    }

    @Override
    public void onStopPlaying() {

    }

    /**
     * Acts on the rank icon of the most recent recording only.
     */
    public void hideRankIcon() {
        mCurrentRankImageView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // 返回
                mVideoInteractiveActivity.closeActivity();
                break;
            case R.id.iv_speaker:
                // 喇叭
                if (!TextUtils.isEmpty(mExerciseInfo.getAudio())) {
                    mVideoInteractiveActivity.playAudio(mExerciseInfo.getAudio());
                }
                break;
            // Tapping either ring ends the current recording early.
            case R.id.cpv1:
            case R.id.cpv2:
                // 结束录音
                restartRecording();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued timer ticks so none touch the views after destruction; VoiceInput is then
        // released.
        mHandler.removeCallbacksAndMessages(null);
        voiceInput.release();
    }
}
