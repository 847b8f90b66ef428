package com.galredex.pbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galredex.pbook.widget.audiov2.AudioBtnManager;
import com.galredex.pbook.widget.audiov2.BaseAudioBtn;

/**
 * A text that plays its audio (an audio button of AudioBtnManager); how the playing state shows
 * is left to the show listener (onShow while playing, onHide when stopped, onReset).
 */
public class AudioTextView extends BaseAudioBtn {

    public TextView textView;

    public AudioTextView(Context context) {
        super(context);
    }

    public AudioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void resetView() {
        removeAllViews();
        textView = new TextView(getContext());
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public long startAnimation() {
        return showListener != null ? showListener.onShow() : delayMillis;
    }

    @Override
    public void stopAnimation() {
        if (showListener != null) showListener.onHide();
    }

    @Override
    public void resetAnimation() {
        if (showListener != null) showListener.onReset();
    }
}
