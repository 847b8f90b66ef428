/*
 * Plays the audio of one course step, with a spinning cover, seek bar, loop toggle and speed
 * picker. onCreate reads the Stepinfo from the intent and asks a StepViewModel for its models; the
 * first model then sets the title, cover, seek handling and audio source. Player status changes
 * arrive in onPlayStatusChange and go through updatePlayState, which redraws the play button and
 * progress. While playing, updatePlayState keeps re-posting a delayed message that repeats that
 * refresh. A StepCompletePresenter is told of resume, pause and playback completion.
 */
package com.galredex.pbook.activity.courseactivity.coursestep2;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.audiospeed.AudioSpeedActivity;
import com.galredex.pbook.activity.courseactivity.coursecommon.vm.StepViewModel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus;
import com.galredex.pbook.databinding.ActivityListenmusic2LayoutBinding;
import com.galredex.pbook.widget.audiov2.audiov2.PlayerState;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import audio.player.OnPlayStatusListener;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;

import java.util.List;

import app.util2.CommonUtils;
import app.util2.FormatUtils;

public class ListenMusicStep2Activity extends ShortAudioBaseActivity implements StepHost, OnPlayStatusListener {

    public ActivityListenmusic2LayoutBinding binding;
    public Stepinfo stepInfo;
    public ObjectAnimator rotateAnimator;
    public float rotation = 0;
    public boolean orderPlay = false;
    public StepCompletePresenter audioPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListenmusic2LayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        statusBarView(binding.statusBar);
        // The listener is registered after the binding is set, because status callbacks write to
        // its views.
        addStateListener(this);
        initView();
        bindClickListeners();
        loadStepData();
        // The presenter is built last; onPause, onResume and onPlayStatusChange all call it and
        // need it to exist.
        audioPresenter = new StepCompletePresenter(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume send the two answer modes as a pair: mode 2 on leaving and mode 1 on
        // coming back.
        audioPresenter.sendAnswerMode2();
    }

    @Override
    public void onResume() {
        super.onResume();
        audioPresenter.sendAnswerMode1();
    }

    private static final int MESSAGE_UPDATE_PLAYSTATE = 0x3;
    /**
     * Runs on the main looper, so handleMessage may touch views. With no network the message is
     * dropped, and since only updatePlayState re-posts it, the 800 ms refresh stops until the next
     * status change.
     */
    public Handler playHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (!CommonUtils.fileHelper.isNetworkConnected(getThis())) {
                return;
            }
            switch (msg.what) {
                case MESSAGE_UPDATE_PLAYSTATE: {

                    // Re-reading isPlaying lets the loop end itself: a playing player re-posts
                    // through updatePlayState, and any other state is drawn as completed, which
                    // removes pending messages.
                    if (isPlaying()) {
                        updatePlayState(PlayerState.STATE_PLAYING);
                    } else {
                        updatePlayState(PlayerState.STATE_PLAYBACK_COMPLETED);
                    }
                }
                break;
            }
        }

    };

    public final void initView() {
        binding.playTypeButton.setImageResource(R.drawable.btn_listenmusic_playtype_order_selector);
        binding.playButton.setImageResource(R.drawable.btn_listenmusic_play_selector);
        binding.titleText.initScroll(getWindowManager());
    }

    public final void bindClickListeners() {
        binding.playTypeButton.setOnClickListener(this::onPlayTypeClick);
        binding.speedButton.setOnClickListener(this::onSpeedClick);
    }

    public final void loadStepData() {
        // stepInfo is read here, before the presenter is built in onCreate, so currentStepInfo
        // already returns it by then.
        stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");
        StepViewModel vm = getActivityScopeViewModel(StepViewModel.class);
        // Both observers are tied to this activity's lifecycle, with models going to
        // onModelsLoaded and errors to showError; the request is sent only after both are
        // attached.
        vm.getStepModels().observe(this, this::onModelsLoaded);
        vm.getMessage().observe(this, this::showError);
        vm.loadStepModels(stepInfo.getStep_id(), "");
    }

    public final void onModelsLoaded(List<Stepmodelinfo> list) {
        // Only the first model is used; a null or empty list, or a null first entry, shows a
        // no-data toast instead.
        if (list != null && !list.isEmpty() && list.get(0) != null) {
            Stepmodelinfo model = list.get(0);
            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                }

                public void onStartTrackingTouch(SeekBar bar) {
                }

                // A seek is issued only when the finger lifts, not on each progress change, so one
                // drag produces one seek.
                public void onStopTrackingTouch(SeekBar bar) {
                    seekTo(bar.getProgress());
                }
            });
            // The name is repeated 20 times to make a long scrolling title; initScroll runs again
            // after the text is replaced and before scrolling starts.
            binding.titleText.setText(repeatWithSpacing(model.getModel_name(), 20));
            binding.titleText.initScroll(getWindowManager());
            binding.titleText.startScroll();
            startRotation();
            updatePlayState(PlayerState.STATE_IDLE);

            ImageLoader.getInstance().loadImage(model.getModel_pic(), new SimpleImageLoadingListener() {
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    try {
                        binding.coverImage.setImageBitmap(bitmap);
                        return;
                    } catch (Exception exception) {
                        CommonUtils.logInfo("GXR", exception.toString());
                        return;
                    }
                }
            });

            String audioSrc = model.getModel_audio();
            setSource(audioSrc);
            // The play listener is attached only after a source is set, so taps before the models
            // arrive do nothing.
            binding.playButton.setOnClickListener(this::onPlayClick);
        } else {
            showToast("无数据");
        }
    }

    public final void showError(String msg) {
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onPlayStatusChange(@Nullable ShortAudioPlayStatus status) {
        // Statuses not listed here leave the UI unchanged; completion also calls
        // audioPresenter.init.
        if (status == ShortAudioPlayStatus.Started) {
            updatePlayState(PlayerState.STATE_PLAYING);
        } else if (status == ShortAudioPlayStatus.Preparing) {
            updatePlayState(PlayerState.STATE_PREPARING);
        } else if (status == ShortAudioPlayStatus.Paused) {
            updatePlayState(PlayerState.STATE_PAUSED);
        } else if (status == ShortAudioPlayStatus.PlaybackCompleted) {
            updatePlayState(PlayerState.STATE_PLAYBACK_COMPLETED);
            audioPresenter.init();
        }
    }

    public final void updatePlayState(PlayerState state) {
        updateProgress(state);
        switch (state) {
            case STATE_IDLE:
            case STATE_PREPARING:
            case STATE_PAUSED:
            case STATE_PLAYBACK_COMPLETED:
                binding.playButton.setImageResource(R.drawable.btn_listenmusic_play_selector);
                // Every non-playing state cancels the pending refresh, and playing schedules the
                // next one 800 ms later.
                playHandler.removeMessages(MESSAGE_UPDATE_PLAYSTATE);
                break;
            case STATE_PLAYING:
                binding.playButton.setImageResource(R.drawable.btn_listenmusic_pause_selector);
                playHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE_PLAYSTATE, 800);
                break;
        }
    }

    /**
     * Builds times copies joined by eleven spaces. Source "Song" with times 20 gives 20 copies and
     * 19 gaps: 80 + 209 = 289 characters. A times value of 1 or less yields a single copy, and a
     * null source appends the text "null".
     */
    public final String repeatWithSpacing(String source, int times) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < times - 1; i++) {
            sb.append(source).append("           ");
        }
        sb.append(source);
        return sb.toString();
    }

    public final void updateProgress(PlayerState state) {
        // Both times start at 0, so states that don't read the player draw an empty bar. Preparing
        // shows the loader at 0/0, idle shows 0/0, and completed keeps the full length with
        // progress back at 0.
        long totalTime = 0;
        long playedTime = 0;
        switch (state) {
            case STATE_PREPARING: {
                binding.seekBar.showLoading();
            }
            break;
            case STATE_IDLE: {
                binding.seekBar.hideLoading();
            }
            break;
            case STATE_PLAYBACK_COMPLETED: {
                totalTime = getDuration();
                binding.seekBar.hideLoading();
            }
            break;
            case STATE_PAUSED:
            case STATE_PLAYING: {
                playedTime = getPosition();
                totalTime = getDuration();
                binding.seekBar.hideLoading();
            }
            break;
        }
        // The long values are cast to int because the seek bar takes int max and progress.
        binding.seekBar.setMax((int) totalTime);
        binding.seekBar.setProgress((int) playedTime);
        binding.currentTimeText.setText(FormatUtils.formatHourMinuteSecond(playedTime));
        binding.totalTimeText.setText(FormatUtils.formatHourMinuteSecond(totalTime));
    }

    private void onPlayTypeClick(View view) {
        // The icon is picked from the old value, then the flag flips. Starting from false, the
        // first tap shows the single icon and turns looping on; the next tap shows the order icon
        // and turns looping off.
        binding.playTypeButton.setImageResource(orderPlay ? R.drawable.btn_listenmusic_playtype_order_selector
                : R.drawable.btn_listenmusic_playtype_single_selector);
        orderPlay = !orderPlay;
        audioPlayer.setLooping(orderPlay);
    }

    private void onPlayClick(View view) {
        togglePlayback();
    }

    private void onSpeedClick(View view) {
        Intent intent = new Intent(this, AudioSpeedActivity.class);
        // The current speed goes out as "bean", and the chosen one comes back under "speed" in
        // speedLauncher.
        intent.putExtra("bean", audioPlayer.getSpeed2());
        speedLauncher.launch(intent);
    }

    public final void togglePlayback() {
        if (isPlaying()) {
            play();
        } else {
            pause();
        }
    }

    public final void startRotation() {
        try {
            if (rotateAnimator == null || !rotateAnimator.isRunning()) {
                // Starting from rotation - 360 keeps a restarted spin at the last stored angle.
                // With 15000 ms per turn, RESTART and INFINITE, the cover turns once
                // every 15 s until cancelled.
                rotateAnimator = ObjectAnimator.ofFloat(binding.coverImage, "Rotation", rotation - 360, rotation);
                rotateAnimator.setDuration(15000L);
                rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
                rotateAnimator.setInterpolator(new LinearInterpolator());
                rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
                rotateAnimator.addUpdateListener(animator -> rotation = (Float) animator.getAnimatedValue());
                rotateAnimator.start();
            }
        } catch (Exception exception) {
            CommonUtils.logException(exception);
        }
    }

    public final void cancelRotation() {
        try {
            if (rotateAnimator != null) {
                rotateAnimator.cancel();
            }
        } catch (Exception exception) {
            CommonUtils.logException(exception);
        }
    }

    /**
     * Registered in a field initializer, so it runs during construction; AndroidX requires
     * registration before the activity is started. A result that is not RESULT_OK, or has no data,
     * keeps the old speed. A missing extra defaults to 1.0, shown as "1.0X".
     */
    public final ActivityResultLauncher<Intent> speedLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        float speed = result.getData().getFloatExtra("speed", 1.0f);
                        audioPlayer.setSpeed(speed);
                        binding.speedText.setText(speed + "X");
                    }
                }
            }
    );

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending refresh messages are removed so the handler does not redraw after destroy, and
        // the spinning animator is cancelled.
        playHandler.removeMessages(MESSAGE_UPDATE_PLAYSTATE);
        cancelRotation();
    }

    /**
     * Joins the course, period and step ids with no separator; for example "12", "3" and "45" give
     * "12345". A missing step info or any empty id gives "" instead.
     */
    public String buildStepKey() {
        Stepinfo info = currentStepInfo();
        if (info != null
                && !TextUtils.isEmpty(info.getCourse_id())
                && !TextUtils.isEmpty(info.getPeriod_id())
                && !TextUtils.isEmpty(info.getStep_id())) {
            return info.getCourse_id() + info.getPeriod_id() + info.getStep_id();
        }
        return "";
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
