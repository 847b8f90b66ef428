/*
 * A two-level audio button view whose bubble width follows the audio length. resetView inflates
 * the layout, sets the bubble to 50dp and routes clicks to playProgram. loadDurationAsync reads
 * the duration on a worker thread and posts it to handler2, which calls setUpdateInterval to show
 * whole seconds and widen the bubble. The animation methods switch the voice icon between a static
 * wave frame and an animation-list background.
 */
package com.galredex.pbook.widget.audiov2;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.CommonUtils;
import app.util2.ScreenUtils;

import com.galredex.pbook.R;

import java.io.IOException;
import java.util.Hashtable;

/**
 * 俩层曲库组件
 *
 */
public class VariableLoudspeaker extends BaseAudioBtn {

    public RelativeLayout layout;
    public TextView timeText;
    public ImageView voicePic;
    /**
     * False after resetView and set true once handler2 receives a duration, even when that
     * duration is 0.
     */
    public boolean hasDuration;


    public VariableLoudspeaker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VariableLoudspeaker(Context context) {
        super(context);
    }

    @Override
    public void stopAnimation() {
        voicePic.clearAnimation();
        voicePic.setBackgroundResource(R.drawable.play_wave03);
    }

    @Override
    public long startAnimation() {

        // If a view animation has already started, the current drawable is left alone. Otherwise
        // the background becomes the animation list and is started. Both branches return
        // delayMillis from the base class.
        if (voicePic.getAnimation() != null && voicePic.getAnimation().hasStarted()) {
            return delayMillis;

        } else {
            voicePic.setBackgroundResource(R.drawable.twolevelradio_anim);
            // The cast requires twolevelradio_anim to be an animation-list drawable; any other
            // type throws ClassCastException.
            AnimationDrawable animationDrawable = (AnimationDrawable) voicePic.getBackground();

            animationDrawable.start();
            return delayMillis;
        }
    }

    @Override
    public void resetAnimation() {
        voicePic.clearAnimation();
        voicePic.setBackgroundResource(R.drawable.play_wave03);
    }

    @Override
    public void resetView() {
        // Any exception during inflation or lookup is swallowed, so the view fields can remain
        // unset.
        try {
            setContentView(R.layout.twolevercmt_radiobtn_layout);
            layout = findViewById(R.id.lay_voice);
            timeText = findViewById(R.id.time_text);
            voicePic = findViewById(R.id.voice_pic);

            hasDuration = false;

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
            params.width = ScreenUtils.dpToPx(context, 50);
            layout.setLayoutParams(params);
            layout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    playProgram();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void setUpdateInterval(long duration) {
        // Only durations strictly between 0 and 1,000,000 ms change the view.
        if (duration > 0 && duration <1000000) {
            try {
                // Integer division with a minimum of 1, so 45,000 ms shows 45" and 500 ms shows
                // 1".
                int seconds = (int) duration / 1000;

                seconds = seconds == 0 ? 1 : seconds;
                timeText.setText(seconds + "\"");

                int maxWidth = 270;
                int minWidth = 50;
                int maxDuration = 60000;

                // Width grows in 10dp steps: 45,000 ms gives 22*45000/60000 = 16, times 10 is 160,
                // plus 50 is 210dp. At 60,000 ms or more the width is fixed at 270dp, and 500 ms
                // stays at 50dp.
                int time = duration < maxDuration ? (int) (22 * duration / maxDuration) * 10 : maxWidth - minWidth;
                int v = minWidth + time;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout
                        .getLayoutParams();

                params.width = ScreenUtils.dpToPx(context, v);
                layout.setLayoutParams(params);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Any failure gives 0, including a null url, because then no data source is set and the
     * metadata read fails. The retriever is released in every case.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public final long extractDuration(String url) throws IOException {

        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            if (url != null) {
                retriever.setDataSource(url, new Hashtable<String, String>());
            }

            duration = Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

        } catch (Exception e) {

        } finally {
            retriever.release();
        }
        return duration;
    }

    /**
     * 异步读取音频时长
     */
    public void loadDurationAsync(final String path) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    Message message = new Message();
                    message.what = 1;
                    // The long duration is cast to int to fit in arg1; a failed read arrives as 0,
                    // which setUpdateInterval ignores.
                    message.arg1 = (int) extractDuration(path);
                    handler2.sendMessage(message);
                } catch (Exception e) {
                    CommonUtils.logInfo("GXT", "初始化组件异常");
                }
            }
        }).start();
    }

    public Handler handler2 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                hasDuration = true;
                setUpdateInterval(msg.arg1);
            }
        }
    };

    @Override
    public void setProgram(String programUrl, int playscence, boolean isDownFileToLocal) {
        super.setProgram(programUrl, playscence, isDownFileToLocal);
    }
}
