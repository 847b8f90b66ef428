/*
 * Video controller bar that inflates a seek bar, a position/duration text and a full-screen
 * button, and drives them from a VideoView given by setMediaPlayerControl. onPlayStateChanged maps
 * the player's state to enabling the seek bar and to starting or stopping a Timer that posts
 * updateProgress to the main thread every 500 ms. updateProgress records lastPosition and pushes
 * duration and position into the seek bar unless the user is dragging, and a finished drag seeks
 * the player to the dropped position. setMediaPlayerControl must be called before state changes or
 * clicks arrive, because those paths call the player without a null check; activity and videoUrl
 * must be set for the full-screen button.
 */
package com.galredex.pbook.activity.homeactivity.pagedetails.pdvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.SimplePlayActivity;

import java.util.Timer;
import java.util.TimerTask;

import xyz.doikki.videoplayer.player.VideoView;

import app.util2.CommonUtils;

/**
 * 视频控制器代码编写，功能描述
 * 1.自定义视频控制器view
 * <ul>
 *     <li>初始化view，内部调用initView方法初始化内容</li>
 * </ul>
 * <ul>
 *     <li>setMediaPlayerControl 设置被控制的视频播放器</li>
 * </ul>
 */
public class PDMediaController extends RelativeLayout {
    public static final String TAG = "PDMediaController";
    /**
     * With a 500 ms period the progress bar and time text refresh twice per second.
     */
    public static final int PROGRESS_INTERVAL_MS = 500;//进度刷新的间隔，500ms

    public VideoView videoView = null;         //自定义播放器控制器控制播放的对象
    public SeekBar seekBar;//进度
    public TextView positionText;//时间
    public RelativeLayout fullscreenButton;//全屏按钮
    public String videoUrl, videoId;//存放播放的地址和id，在点击全屏的时候用到
    public Activity activity; //当前上下文对象
    /**
     * While true, updateProgress neither overwrites lastPosition nor moves the seek bar, so a drag
     * is not pulled back by the timer.
     */
    public boolean dragging = false;//拖动状态
    /**
     * Once setMax gets a positive value this becomes true and further setMax calls are ignored;
     * onPlayStateChanged resets it so the next duration is accepted.
     */
    public boolean durationKnown = false;
    public FullscreenListener fullscreenListener;//全屏点击事件回调接口
    /**
     * Holds the last non-zero position seen while not dragging, or the position where a drag
     * ended; show() restores the seek bar from it.
     */
    public long lastPosition = 0;//上次保存的时间位置

    public Timer progressTimer;//视频进度Timer
    /**
     * Timer ticks and state callbacks post through this handler, so view updates run on the UI
     * thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());//主线程运行Handler

    public PDMediaController(Context context) {
        super(context);
        initView();
    }

    public PDMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 全屏按钮点击时的回调接口
     */
    public interface FullscreenListener {
        void onFullscreenClick();
    }

    /**
     * 视频播放器状态变化
     * <ul>
     *     <li>得到当前视频播放状态</li>
     *     <li>设置durationKnown为false</li>
     *     <li>在主线程中根据播放状态更新控制器</li>
     * </ul>
     */
    public void onPlayStateChanged() {
        // The state is read on the caller's thread and captured as a final value before posting;
        // resetting durationKnown lets the next setMax apply a new duration.
        final int playState = videoView.getCurrentPlayState();
        durationKnown = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (playState) {
                    case 0:
                    case -1: //空闲或出错的时候让播放器控制器不可用
                        stopProgressTimer();
                        seekBar.setEnabled(false);
                        // A non-negative argument makes the text show the player's real current
                        // position over the duration.
                        updateTimeText(1);
                        break;
                    case 1: //准备中
                        seekBar.setEnabled(false);
                        break;
                    case 2: //准备完成
                        seekBar.setEnabled(true);
                        // A negative argument makes the text show 00:00 for the position.
                        updateTimeText(-1);
                        // The max is the duration in milliseconds, so seek bar progress is in
                        // milliseconds too; any state not listed here leaves the controls
                        // unchanged.
                        seekBar.setMax((int) videoView.getDuration());
                        break;
                    case 3: //播放中
                        startProgressTimer(); //启动进度的计时
                        seekBar.setEnabled(true);
                        break;
                    case 5: //播放完成
                        stopProgressTimer();
                        // Filling the bar to max shows the video as fully played.
                        seekBar.setProgress(seekBar.getMax());
                        seekBar.setEnabled(false);
                        break;
                }
            }
        });
    }

    /**
     * 数字转换方法
     *
     * @param time 毫秒数
     * @return 格式化后的时间文字
     */
    //将视频播放的时间格式化成00：00：00这样的格式输出！
    public final String formatTime(int time) {
        // For example 3725000 ms gives 3725 s, hour 1, minute 2, second 5, so "01:02:05"; 65000 ms
        // has hour 0 and gives "01:05".
        int secondCount = time / 1000;//毫秒转成秒
        int hour = secondCount / 3600;//小时
        int minute = secondCount % 3600 / 60;//分钟
        int second = secondCount % 60;//秒数
        return hour != 0 ? String.format("%02d:%02d:%02d", hour, minute, second) : String.format("%02d:%02d", minute, second);//分钟和小时两种形式
    }

    /**
     * 创建View   加载xml and initView
     */
    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root adds the layout's views as children of the controller.
        View inflate = inflater.inflate(R.layout.bar_pd_media_controller, this); //渲染内容视图
        positionText = (TextView) inflate.findViewById(R.id.tv_position);//进度数字
        seekBar = (SeekBar) inflate.findViewById(R.id.seekbar);
        fullscreenButton = (RelativeLayout) inflate.findViewById(R.id.btn_fullscreen);
        // The max stays 0 until the prepared state or a timer tick sets the duration.
        seekBar.setMax(0);
        //全屏按钮事件处理
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // p stays -1 when not playing; the listener is only called while playing, but the
                // full-screen activity is started in both cases with p as the position.
                int p = -1;
                if (videoView.isPlaying()) {
                    p = (int) videoView.getCurrentPosition(); //取得当前播放位置
                    if (fullscreenListener != null)
                        fullscreenListener.onFullscreenClick();
                }
                CommonUtils.startActivity(activity, SimplePlayActivity.class, "", videoUrl, p);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar bar) { //拖动状态停止的时候
                // The player only seeks when the duration is positive; dragging is cleared either
                // way.
                if (videoView.getDuration() > 0) { //数据时长不为0
                    lastPosition = bar.getProgress();
                    if (videoView != null) { //要是不为空 直接跳转到拖动的时间位置
                        videoView.seekTo(bar.getProgress());
                    }
                }
                dragging = false;
            }
            //拖动状态 把顺带关联的 时间的文字序号刷新一下
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
                // During a user drag the text shows the dragged progress; other changes go through
                // updateTimeText, which reads the player's own position.
                if (fromuser && videoView != null && positionText != null) {
                    positionText.setText(String.format("%s / %s", formatTime(progress), formatTime((int) videoView.getDuration())));
                    return;
                }
                updateTimeText(progress);
            }
            //拖动状态 修改属性处理
            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
            }
        });
        // The seek bar stays disabled until the player reports prepared or playing.
        setSeekEnabled(false); //默认播放器控制器不可用
    }

    /**
     * 更新播放信息到播放控制器
     * @return 总是返回false
     */
    public boolean updateProgress() {
        // Always returns false, whether or not it updated anything.
        if (videoView == null)
            return false;

        long currenttime = videoView.getCurrentPosition();
        long prval = lastPosition;

        // A position of 0 is not stored, so lastPosition keeps the previous non-zero value.
        if(currenttime > 0 && !getIsDragging())

            lastPosition = currenttime;

        // A hidden controller still records lastPosition but skips the seek bar updates.
        if (getVisibility() != VISIBLE)
            return false;

        if (!getIsDragging()) { //没有拖动状态的时候刷新进度条
            int duration = (int) videoView.getDuration();
            if (duration > 0) {
                setMax(duration);
                // prval is lastPosition from before this tick, so the seek bar is only set when
                // the position has moved.
                if (prval != currenttime) { //位置没变的时候不要重复设进度
                    setProgress((int) currenttime);
                }
            }
        }
        return false;
    }
    /**
     * 显示播放控制器在播放界面上
     */
    public void show() {
        if (videoView == null)
            return;
        setProgress((int) lastPosition);
        setVisibility(VISIBLE);
    }

    /**
     * 隐藏view
     */
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * 功能描述
     * <ul>
     *     <li>每500ms刷新一次进度</li>
     *     <li>定时任务用来更新进度条和时间数字</li>
     * </ul>
     */
    public final void startProgressTimer() {
        // Any running timer is cancelled first, so repeated playing states never leave two timers
        // posting updates.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        progressTimer = new Timer();
        // A delay of 0 runs the first update at once; Timer tasks run on a background thread,
        // hence the post to the main handler.
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateProgress();
                    }
                });
            }
        }, 0, PROGRESS_INTERVAL_MS);
    }

    /**
     * 停止任务动作
     */
    public final void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    /**
     * 时间文字显示逻辑  把文字时间文字刷新一下
      * @param pos 小于0时显示的当前位置为0
     */
    public final void updateTimeText(int pos) {
        int now = (int) (videoView == null ? 0 : videoView.getCurrentPosition());
        // Only the sign of pos matters: negative forces a position of 0, anything else shows the
        // player's real position.
        now = (pos < 0) ? 0 : now;
        int duration = (int) (videoView == null ? 0 : videoView.getDuration());
        final String ps = formatTime(now);
        final String ds = formatTime(duration);
        if (positionText != null)
            positionText.setText(String.format("%s / %s", ps, ds));
    }

    /**
     * Lets callers off the main thread update the buffered progress; the long is cast to int on
     * the UI thread.
     */
    public void setCacheAsync(final long p) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                setCache((int) p);
            }
        });
    }

    /**
     * 缓存进度
     * @param p 第二进度值
     */
    public void setCache(int p) {
        if (seekBar != null) {
            // Sets the secondary progress only when it has changed.
            if (p != seekBar.getSecondaryProgress()) {
                seekBar.setSecondaryProgress(p);
            }
        }
    }

    /**
     * 设置播放控制器seekbar的max值，这时候也刷新相关的时间文字
     * @param max 最大值
     */
    public void setMax(int max) {
        if (durationKnown)
            return;
        if (seekBar != null)
            seekBar.setMax(max);
        // Refreshes the text with the player's current position and the new duration.
        updateTimeText(1);
        // A max of 0 leaves durationKnown false, so a later timer tick can still set the real
        // duration.
        if (max > 0)
            durationKnown = true;
    }

    /**
     * 设置播放进度视图的值，这样传进去的值就会显示在播放控制器上
     * @param p 设置的值，比如时间
     */
    public void setProgress(int p) {
        if (seekBar != null) {
            seekBar.setProgress(p);
        }
    }

    /**
     * 设置可用
     * @param enable
     */
    public void setSeekEnabled(boolean enable) {
        seekBar.setEnabled(enable);
    }

    public Handler getMainThreadHandler() {
        return mainHandler;
    }

    /**
     * 设置被控制的VideoView
     */
    public void setMediaPlayerControl(VideoView videoView) {
        this.videoView = videoView;
    }

    public boolean getIsDragging() {
        return dragging;
    }
}
