package com.galredex.pbook.widget.audiorecord;

import android.content.Context;
import android.util.AttributeSet;

import com.galredex.pbook.customer.RecordButton;

/**
 * The hold-to-record button of the comment bars: records while pressed (RecordButton), and hands
 * the length and path of the voice to its AudioFinishRecorderListener when released.
 */
public class AudioRecordButton extends RecordButton {

    public AudioRecordButton(Context context) {
        super(context);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
