/*
 * Shows one audio item with a play button, a seek bar, elapsed and total time labels and a title,
 * all driven by an AudioPlayer handed in through bindData. bindData must run before any click,
 * drag or status callback, because audioUrl and audioPlayer are used without checks. Player status
 * comes in through onPlayStatusChanged, which maps it to a PlayerState for updatePlayerState. That
 * method compares audioUrl with the player's current source, so a view whose item is not loaded
 * just shows the play icon. While this item plays, the handler calls updatePlayerState every 800
 * ms to refresh the bar, and dragging the bar seeks only when this view's item is the one loaded.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.customer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util2.CommonUtils;
import app.util2.FormatUtils;
import audio.player.AudioPlayer;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.wiki.QuestionOrReplyUploadInfo;
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus;
import com.galredex.pbook.widget.ListenmusicGifSeekBar;
import com.galredex.pbook.widget.audiov2.audiov2.PlayerState;

/**
 * 编辑-音频自定义view
 */
public class TaskLongAudioView extends RelativeLayout implements View.OnClickListener {
    /**
     * Stays null until bindData runs; compared with the player's source URL to decide whether
     * player events belong to this view.
     */
    public String audioUrl = null;
    public ImageView playButton;
    public Context context;
    public AudioPlayer audioPlayer;

    public ListenmusicGifSeekBar seekBar;

    public TextView beginTimeView, endTimeView, titleView;

    public TaskLongAudioView(Context context) {
        super(context);
        initViews(context);
    }

    public TaskLongAudioView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TaskLongAudioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Every constructor calls this, so the child view fields are set as soon as construction
     * finishes.
     */
    public final void initViews(Context context) {
        this.context = context;
        inflate(context, R.layout.layout_long_audio, this);

        playButton = (ImageView) findViewById(R.id.img_btn_play);
        seekBar = (ListenmusicGifSeekBar) findViewById(R.id.timeline);
        beginTimeView = (TextView) findViewById(R.id.begin_time);
        endTimeView = (TextView) findViewById(R.id.end_time);
        titleView = (TextView) findViewById(R.id.info_title);

        playButton.setOnClickListener(this);

        /**
         * 拖动进度条结束时跳转播放位置
         */
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar's max and progress come from the player's duration and current position
                // in updateProgress, so for the current item the progress value can go straight to seekTo.
                if (audioUrl.equals(audioPlayer.getSourceUrl())) {
                    audioPlayer.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * 更新播放进度条状态
     */
    public final void updateProgress(PlayerState state) {
        // Exceptions from player calls or formatting are logged, not thrown, so the state update
        // that called this still goes on to set the button icon.
        try {
            //进度条配置
            long duration = 0;
            long currentPosition = 0;

            // Only PLAYING and PAUSED read the position, and PLAYBACK_COMPLETED reads only the
            // duration, so a finished track with duration 95000 gets max 95000, progress 0 and a
            // zero start label; PREPARING and IDLE leave both values at 0.
            switch (state) {
                case STATE_PLAYING:
                case STATE_PAUSED:
                    currentPosition = audioPlayer.getCurrentPosition();
                    duration = audioPlayer.getDuration();
                    seekBar.hideLoading();
                    break;
                case STATE_PREPARING:
                    seekBar.showLoading();
                    break;
                case STATE_IDLE:
                    seekBar.hideLoading();
                    break;
                case STATE_PLAYBACK_COMPLETED:
                    duration = audioPlayer.getDuration();
                    seekBar.hideLoading();
                    break;
                default:
                    break;
            }

            // Max is set before progress because SeekBar clamps progress to the current max.
            seekBar.setMax((int) duration);
            seekBar.setProgress((int) currentPosition);

            beginTimeView.setText(FormatUtils.formatHourMinuteSecond(currentPosition));
            endTimeView.setText(FormatUtils.formatHourMinuteSecond(duration));
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Starts this item's URL on the player, then tells the listener which view was pressed.
        if (v.getId() == R.id.img_btn_play) {
            audioPlayer.playSource(audioUrl);
            if (clickPlayListener != null) {
                clickPlayListener.onPlayClick(this);
            }
        }
    }

    /**
     * 播放状态变化
     */
    public void updatePlayerState(PlayerState state) {
        // 是否是当前播放的音频
        if (!audioUrl.equals(audioPlayer.getSourceUrl())) {
            playButton.setImageResource(R.drawable.rbt_play);
            handler.removeMessages(MSG_AUDIO_PLAY_PROGRESS);
            return;
        }

        updateProgress(state);

        // PLAYING posts the next tick 800 ms later and handleMessage calls back here, forming a
        // loop; any other state, or the player switching to another source, removes the pending
        // tick and ends it.
        switch (state) {
            case STATE_PLAYING:
                playButton.setImageResource(R.drawable.rbt_stop);
                handler.sendEmptyMessageDelayed(MSG_AUDIO_PLAY_PROGRESS, 800);
                break;
            case STATE_PREPARING:
            case STATE_PAUSED:
            case STATE_IDLE:
            case STATE_PLAYBACK_COMPLETED:
                playButton.setImageResource(R.drawable.rbt_play);
                handler.removeMessages(MSG_AUDIO_PLAY_PROGRESS);
                break;
            default:
                break;
        }
    }

    /**
     * 音频播放handler 片段
     */
    private final int MSG_AUDIO_PLAY_PROGRESS = 3;
    /**
     * A Handler built without a Looper binds to the thread that constructs the view, so ticks run
     * there.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == MSG_AUDIO_PLAY_PROGRESS) {
                    // A tick that finds the player stopped is treated as completion, which ends
                    // the loop and resets the bar to 0.
                    if (audioPlayer.isPlaying()) {
                        updatePlayerState(PlayerState.STATE_PLAYING);
                    } else {
                        updatePlayerState(PlayerState.STATE_PLAYBACK_COMPLETED);
                    }
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    };

    /**
     * 音频播放状态变化回调
     *
     * @param playStatus 音频播放状态
     */
    public void onPlayStatusChanged(ShortAudioPlayStatus playStatus) {
        // Any other status is ignored and leaves the display unchanged.
        if (playStatus == ShortAudioPlayStatus.Preparing) {
            updatePlayerState(PlayerState.STATE_PREPARING);
        } else if (playStatus == ShortAudioPlayStatus.Started) {
            updatePlayerState(PlayerState.STATE_PLAYING);
        } else if (playStatus == ShortAudioPlayStatus.Paused) {
            updatePlayerState(PlayerState.STATE_PAUSED);
        } else if (playStatus == ShortAudioPlayStatus.PlaybackCompleted) {
            updatePlayerState(PlayerState.STATE_PLAYBACK_COMPLETED);
        }
    }

    /**
     * 数据绑定
     */
    public void bindData(QuestionOrReplyUploadInfo loadInfo, AudioPlayer audioPlayer) {
        audioUrl = loadInfo.getAudio();
        // The player is only held here; this view never creates or releases it.
        this.audioPlayer = audioPlayer;
        titleView.setText(loadInfo.getResource_name());
    }

    /***************  自定义 回调 ******************/

    /**
     * 点击 播放 回调
     */
    public PlayClickListener clickPlayListener;

    /**
     * Called with the pressed view after playSource has already been called.
     */
    public interface PlayClickListener {
        void onPlayClick(TaskLongAudioView view);
    }

    public void setOnClickPlayListener(PlayClickListener clickPlayListener) {
        this.clickPlayListener = clickPlayListener;
    }
}
