/*
 * A touch-down starts a MediaRecorder writing AAC in an MPEG-4 container and posts a timeout.
 * Touch-up, cancel and the timeout all go through finish, which stops and releases the recorder
 * and reports the result. The recorder field doubles as the recording flag: it is null whenever no
 * recording runs, so a second finish after the timeout only resets the label.
 */
package com.galredex.pbook.customer;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import java.io.File;

import app.user.AppPaths;

/**
 * Hold to record, release to finish: the voice goes to cmt2.mp3 in the audio folder, and the
 * listener gets its length in seconds and its path. Recording stops by itself after maxTime
 * seconds; one shorter than a second is dropped.
 */
public class RecordButton extends AppCompatButton {

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }

    public AudioFinishRecorderListener listener;
    public int maxTime = 60;
    private MediaRecorder recorder;
    private long startTime;
    private File file;
    /**
     * Kept as one Runnable instance so removeCallbacks in finish can cancel the pending timeout.
     */
    private final Runnable timeout = this::finish;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.listener = listener;
    }

    /** The longest recording, in seconds. */
    public void setMaxTime(int seconds) {
        maxTime = seconds;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finish();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void start() {
        file = new File(AppPaths.audioDir, "cmt2.mp3");
        // Creates the audio folder first so the output file can be opened when prepare runs.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
            setText("松开 结束");
            // maxTime is in seconds: the default 60 posts the timeout 60000 ms later.
            postDelayed(timeout, maxTime * 1000L);
        } catch (Exception e) {
            if (recorder != null) {
                recorder.release();
            }
            recorder = null;
        }
    }

    private void finish() {
        removeCallbacks(timeout);
        setText("按住 说话");
        if (recorder == null) {
            return;
        }
        // Measured before stop; releasing after 0.6 s gives 0.6, below the one-second floor, so
        // the listener is not called.
        float seconds = (SystemClock.elapsedRealtime() - startTime) / 1000f;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            seconds = 0;
        }
        recorder.release();
        recorder = null;
        if (seconds >= 1 && listener != null) {
            listener.onFinish(seconds, file.getAbsolutePath());
        }
    }
}
