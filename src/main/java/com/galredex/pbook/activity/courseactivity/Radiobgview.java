/*
 * Makes its background blink between alpha 50 and 25 every delay milliseconds while running. start
 * queues a message with code 100, and each message calls pulse, which flips the alpha and queues
 * the next one. stop clears the flags, hides the background, and removes pending messages.
 */
package com.galredex.pbook.activity.courseactivity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galredex.pbook.R;

import logging.ErrorLogger;

public class Radiobgview extends ImageView {
    public int alpha;
    public boolean isRunning = false;
    /**
     * Set by the first pulse and cleared by stop; while it is true, start does nothing, so a
     * running blink is not started twice.
     */
    public boolean isFinished = false;
    public int delay = 250;
    public Context context;
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    triggerPulse(Radiobgview.this);
                    break;
                default:
                    break;
            }
        }
    };

    public Radiobgview(Context context) {
        super(context);
        this.context = context;
    }

    public Radiobgview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    // 在两种透明度之间切换背景，形成闪烁效果
    public final void pulse() {
        if (isRunning) {
            isFinished = true;
            // start sets alpha to 50, so the ticks go 25, 50, 25 and so on.
            alpha = alpha == 50 ? 25 : 50;
            setBackgroundColor(context.getResources().getColor(R.color.step_model_deepblue));
            getBackground().setAlpha(alpha);
            handler.sendEmptyMessageDelayed(100, delay);
        }
    }

    public void start() {
        if (!isFinished) {
            isRunning = true;
            alpha = 50;
            handler.sendEmptyMessageDelayed(100, delay);
        }
    }

    public void stop() {
        try {
            isRunning = false;
            isFinished = false;
            // A view that never pulsed may have no background, so failures here are logged rather
            // than thrown.
            getBackground().setAlpha(0);
            handler.removeMessages(100);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public static void triggerPulse(Radiobgview radiobgview) {
        radiobgview.pulse();
    }
}
