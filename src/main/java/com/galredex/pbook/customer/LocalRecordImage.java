/*
 * Records voice while the user holds the image. A long press starts a recording named after the
 * current time. A touch-down saves the press time, reports start to the listener, and starts a
 * half-second polling loop on the handler that stops recording once maxTime seconds have passed.
 * Releasing after a long press cancels the recording if it was short and stops it otherwise. A
 * plain tap or a cancelled gesture cancels. Finished recordings reach the listener through
 * onResultText.
 */
package com.galredex.pbook.customer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import toast.ToastUtil;
import app.user.AppPaths;
import app.user.VoiceSession;

/**
 * 长按录音的ImageView
 */
public class LocalRecordImage extends AppCompatImageView implements VoiceSession.SessionCallback {

    public static final int STATE_START = 0;
    public static final int STATE_STOP = 1;

    //监视语音录音时间
    public static final int MSG_CHECK_TIME = 1000;

    /**
     * Starts as stopped. setState reports only changes, so the first press always triggers start.
     */
    public int state = STATE_STOP;

    public VoiceSession recorder;
    public RecordListener listener;

    //最大录音时间（默认值）
    public int maxTime = 60;

    /**
     * Set by the long-click listener and cleared only in stopRecording.
     */
    public boolean longPressed;
    public long pressTime;

    public LocalRecordImage(Context context) {
        this(context, null);
    }

    public LocalRecordImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        recorder = new VoiceSession(context, this);
        setOnLongClickListener(view -> {
            longPressed = true;
            if(!recorder.isListening()) {
                // Starts only when not already listening, writing a .wav file named by the current
                // time in milliseconds.
                recorder.start(AppPaths.recordDir, System.currentTimeMillis() + ".wav");
            }
            return false;
        });
    }

    /**
     * Built with the looper of the thread that constructs the view.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MSG_CHECK_TIME) {
                try {
                    long now = System.currentTimeMillis();
                    // Integer seconds: with maxTime 60, 60999 ms gives 60 and keeps polling, while
                    // 61000 ms gives 61 and stops. Polling every 500 ms means the stop lands
                    // between 61.0 and 61.5 seconds.
                    if((now - pressTime) / 1000 > maxTime) {
                        if (recorder.isListening()) {
                            recorder.stop();
                        }
                        ToastUtil.show(getContext(), "亲，录音最多支持" + maxTime + "秒时间~");
                        handler.removeMessages(MSG_CHECK_TIME);
                    } else {
                        sendEmptyMessageDelayed(MSG_CHECK_TIME, 500);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    //设置自定义录音时间
    public void setMaxTime(int time) {
        // Zero or negative values are ignored and the previous limit is kept.
        if(time <= 0) {
            return;
        }
        maxTime = time;
    }

    public final void setState(int state) {
        // Only real transitions reach the listener. Setting the same state twice stays silent.
        if(this.state != state) {
            this.state = state;
            switch (state) {
                case STATE_START:
                    if(listener != null) {
                        listener.start();
                    }
                    break;
                case STATE_STOP:
                    if(listener != null) {
                        listener.onStop();
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressTime = System.currentTimeMillis();
                // The first time check runs 500 ms after the press.
                handler.sendEmptyMessageDelayed(MSG_CHECK_TIME, 500);
                setState(STATE_START);
                break;
            case MotionEvent.ACTION_UP:
                // If the long-click never fired, this was a tap, so any recording is discarded.
                if(!longPressed) {
                    stopRecording();
                    handler.removeMessages(MSG_CHECK_TIME);
                } else {
                    long now = System.currentTimeMillis();
                    // Integer seconds again: a hold of 1999 ms gives 1 and is cancelled, while
                    // 2000 ms gives 2 and is stopped and kept.
                    if((now - pressTime) / 1000 <= 1) {
                        recorder.cancel();
                    } else if(recorder.isListening()) {
                        recorder.stop();
                    }
                    setState(STATE_STOP);
                    handler.removeMessages(MSG_CHECK_TIME);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // An interrupted gesture discards the recording, just like a tap.
                stopRecording();
                handler.removeMessages(MSG_CHECK_TIME);
                break;
            default:
                break;
        }
        // Passing every event to super keeps long-click detection working, and that detection is
        // what starts recording.
        return super.onTouchEvent(event);
    }

    public final void stopRecording() {
        // Cancels the recorder, reports stop, and clears longPressed so the next release is judged
        // fresh.
        recorder.cancel();
        setState(STATE_STOP);
        longPressed = false;
    }

    @Override
    public void onStartRecording() {

    }

    @Override
    public void onResultText(String path, String displayPath) {
        if(null != listener) {
            this.listener.onResult(path, displayPath);
        }
    }
    @Override
    public void onStopPlaying() {

    }
    /**
     * 释放
     */
    public void release() {
        // Also removes pending time checks, so the handler cannot call the recorder after it has
        // been set to null.
        recorder.release();
        recorder = null;
        handler.removeCallbacksAndMessages(null);
    }

    public void setRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    public interface RecordListener {
        //开始录音
        void start();
        //录音结束
        void onStop();
        /**
         * 录音成功调起
         * @param path 文件地址
         * @param displayPath 第二个路径
         */
        void onResult(String path, String displayPath);
    }
}
