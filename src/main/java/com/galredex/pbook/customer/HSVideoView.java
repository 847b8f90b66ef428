/*
 * A video view that sends the pause-music broadcast whenever an instance is constructed, and lets
 * callers set the background of the player container.
 */
package com.galredex.pbook.customer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galredex.pbook.util.CommonUtils;

import xyz.doikki.videoplayer.player.VideoView;

public class HSVideoView extends VideoView {

    public HSVideoView(@NonNull Context context) {
        super(context);
        initVideo(context);
    }

    public HSVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initVideo(context);
    }

    public HSVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideo(context);
    }


    //初始化VideoView
    public final void initVideo(Context context) {
        // Called from every constructor, so the broadcast goes out whether the view is inflated
        // from XML or built in code.
        CommonUtils.sendPauseMusicBroadcast(context);
    }

    /**
     * 设置播放器容器的背景
     * @param resID 背景资源ID
     */
    public void  setVideoBackground(int resID) {
        // mPlayerContainer is inherited from the player library's VideoView.
        mPlayerContainer.setBackgroundResource(resID);
    }

}
