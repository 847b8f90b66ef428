package com.galredex.pbook.activity.courseactivity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galredex.pbook.R;

import java.util.Date;

/**
 * Messages of a repeat-read page: 10 the play timer of the recording (its position, each 900 ms
 * while it plays); 13 the record tick (time left of 30 s; at 0 the recording stops and is handed
 * in); MSG_RECORD_DONE the end of the audio played; 6 the end of the video; 7 the video ready.
 */
class PlaybackHandler extends Handler {
    private static final long RECORD_LIMIT_MS = 30000;
    private final RepeatreadFragment fragment;

    PlaybackHandler(RepeatreadFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                try {
                    if (fragment.isPlaying && fragment.radioServiceHandle != null) {
                        fragment.playTimeText.setText(fragment.timeFormat.format(new Date(fragment.radioServiceHandle.getPosition())));
                        sendEmptyMessageDelayed(10, 900);
                    }
                } catch (Exception e) {
                    removeMessages(10);
                }
                break;
            case 13:
                long left = RECORD_LIMIT_MS - (System.currentTimeMillis() - fragment.recordStartTime);
                if (left <= 0) {
                    fragment.toggleRecording();
                } else {
                    fragment.recordTimeText.setText(fragment.timeFormat.format(new Date(left)));
                    sendEmptyMessageDelayed(13, 500);
                }
                break;
            case RepeatreadFragment.MSG_RECORD_DONE:
                removeMessages(10);
                if (fragment.isPlaying) {
                    fragment.isPlaying = false;
                    fragment.playButton.setImageResource(R.drawable.rpt_rec_play);
                    fragment.recordButton.setClickable(true);
                    fragment.playTimeText.setText("00:00");
                }
                if (fragment.musicPlaying) {
                    fragment.musicPlaying = false;
                    fragment.mcView.setImageResource(R.drawable.rpt_mc);
                }
                fragment.playState = 0;
                break;
            case 6:
                fragment.videoPosition = 0;
                fragment.resetVideo();
                break;
            case 7:
                fragment.fitVideoSize();
                break;
        }
    }
}
