// Stand-in for Baidu CyberPlayer (outside service, not served): the licensed cloud player is not
// there, so the view stays empty, nothing plays, and start() answers the error listener.
package com.baidu.cyberplayer.core;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BVideoView extends FrameLayout {

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        boolean onError(int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(int what, int extra);
    }

    public interface OnPlayingBufferCacheListener {
        void onPlayingBufferCache(int percent);
    }

    public interface OnTotalCacheUpdateListener {
        void onTotalCacheUpdate(long size);
    }

    private OnErrorListener errorListener;
    private String videoPath;

    public BVideoView(Context context) {
        super(context);
    }

    public BVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setAK(String accessKey) {
    }

    public void setLogLevel(int level) {
    }

    public void showCacheInfo(boolean show) {
    }

    public void setDecodeMode(int mode) {
    }

    public void selectResolutionType(int type) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnPlayingBufferCacheListener(OnPlayingBufferCacheListener listener) {
    }

    public void setOnTotalCacheUpdateListener(OnTotalCacheUpdateListener listener) {
    }

    public void setVideoPath(String path) {
        videoPath = path;
    }

    public String getCurrentPlayingUrl() {
        return videoPath;
    }

    /**
     * Unlike the real player, which starts playback and later calls the prepared listener, this
     * only posts one error to the view's queue, with what = MediaPlayer.MEDIA_ERROR_UNKNOWN and
     * extra = 0. The error arrives after start returns, and with no error listener set, nothing
     * happens.
     */
    public void start() {
        if (errorListener != null) {
            post(() -> errorListener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    public void seekTo(int position) {
    }

    public void stopPlayback() {
    }

    public boolean isPlaying() {
        return false;
    }

    public int getCurrentPosition() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }
}
