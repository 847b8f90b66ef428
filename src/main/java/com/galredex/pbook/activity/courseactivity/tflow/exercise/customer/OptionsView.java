/*
 * Fills a vertical layout with one SpanTextView per answer, rebuilt from scratch on each
 * setOptions call; each row's click is forwarded with the row's own view and its answer object to
 * the single listener set by setOnOptionsClickListener.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.customer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.fliprecord.doer.SpanTextView;

import java.util.List;

import message.ExerciseMessage;

/**
 * The answer options under a question of the chat exercise, one a row, each with a speaker icon
 * (of the given size); a tap on an option goes to the listener.
 */
public class OptionsView extends LinearLayout {

    public interface OnOptionsClickListener {
        void onOptionClick(SpanTextView textView, ExerciseMessage.ExerciseMessageAnswer option);
    }

    private OnOptionsClickListener listener;

    public OptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnOptionsClickListener(OnOptionsClickListener listener) {
        this.listener = listener;
    }

    public void setOptions(List<ExerciseMessage.ExerciseMessageAnswer> options, int[] iconSize) {
        removeAllViews();
        // Old rows are already removed, so a null list leaves the view empty.
        if (options == null) {
            return;
        }
        // 8 dp in pixels: at density 2.0 the padding is 16 px on every side.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (ExerciseMessage.ExerciseMessageAnswer option : options) {
            SpanTextView text = new SpanTextView(getContext());
            text.setTextColor(Color.parseColor("#313131"));
            text.setPadding(padding, padding, padding, padding);
            // The two trailing spaces separate the text from the speaker icon appended after it as
            // an image span.
            text.setText(option.getText() + "  ");
            text.addImageSpan(R.drawable.icon_f3, SpanTextView.ALIGN_CENTER, iconSize, "AudioTextView");
            text.setOnClickListener(v -> {
                // The listener is read at tap time, so it can be set after the options; with none
                // set, taps do nothing.
                if (listener != null) {
                    listener.onOptionClick(text, option);
                }
            });
            addView(text);
        }
    }
}
