/*
 * Wraps an HSVideoView and a TaskVideoController inside an inflated layout and exposes pause,
 * resume, release and source setting. initView runs from every constructor: it uses the platform
 * MediaPlayer below Android 10, attaches the controller and sets a rounded background. Most other
 * methods forward to the video view. restoreLayout hides the controller's screen button, switches
 * to a solid background and removes the padding of the inner container.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.customer;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.HSVideoView;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;

/**
 * 任务编辑 视频播放
 */
public class TaskVideoView extends RelativeLayout {

    public HSVideoView videoView;
    public TaskVideoController videoController;

    public TaskVideoView(Context context) {
        super(context);
        initView(context);
    }

    public TaskVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TaskVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void pauseVideo() {
        videoView.pause();
    }

    public void releaseVideo() {
        videoView.release();
    }

    public void resumeVideo() {
        videoView.resume();
    }

    public void restoreLayout() {
        videoController.hideScreenButton();
        videoView.setVideoBackground(R.color.pub_color_000000);
        findViewById(R.id.cl).setPadding(0, 0, 0, 0);
    }

    public final void initView(Context context) {
        inflate(context, R.layout.layout_edit_video, this);

        videoView = findViewById(R.id.videoView);

        //低于 Android 10 使用系统 MediaPlayer 解码
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            videoView.setPlayerFactory(AndroidMediaPlayerFactory.create());

        //控制器
        videoController = new TaskVideoController(context);
        videoView.setVideoController(videoController);

        videoView.setVideoBackground(R.drawable.bg_btn_radius_12px_181818);
    }

    /***
     * 视频与封面
     * @param videoUrl 视频
     * @param coverUrl 封面
     */
    public void setVideoSource(String videoUrl, String coverUrl) {
        // The URL goes to the player view, and the controller gets the cover URL along with the
        // video URL.
        videoView.setUrl(videoUrl);

        videoController.loadCover(coverUrl, videoUrl);
    }
}
