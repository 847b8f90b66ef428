package com.galredex.pbook.activity.courseactivity.videointeractive.customer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The progress bar of the interactive video's controller bar. */
public class TickSeekBar extends AppCompatSeekBar {

    public TickSeekBar(Context context) {
        super(context);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
