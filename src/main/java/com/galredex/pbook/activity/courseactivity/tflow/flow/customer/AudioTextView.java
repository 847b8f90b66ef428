/*
 * Shows a text line with a speaker icon after it and reports taps on that text to one listener.
 * Both constructors inflate the same layout into this LinearLayout, so the binding exists as soon
 * as construction ends. setText rebuilds the text and its icon on each call.
 */
package com.galredex.pbook.activity.courseactivity.tflow.flow.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.fliprecord.doer.SpanTextView;
import com.galredex.pbook.databinding.LayoutAudioTextBinding;

/**
 * 自定义一个带画面的点击播放文本控件
 */
public class AudioTextView extends LinearLayout implements View.OnClickListener {
    public LayoutAudioTextBinding binding;
    public OnAudioTextClickListener listener;

    public AudioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The (Context, AttributeSet) constructor is the one Android uses when the view is
        // declared in XML.
        inflateBinding();
    }

    public final void inflateBinding() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = LayoutAudioTextBinding.inflate(inflater, this, true);
        // Only the inner text view takes clicks. Taps elsewhere in the layout are not reported.
        binding.teacherPointText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.teacherPointText.getId()) {
            // No listener set means the tap is dropped.
            if (null != listener) listener.onAudioTextClick();
        }
    }

    public void setText(String text) {
        binding.teacherPointText.setText(text);
        // Spans are cleared and the image span tagged "AudioTextView" is removed before the new
        // text is set. Adding and removing use the same tag.
        binding.teacherPointText.clearSpans();
        binding.teacherPointText.removeImageSpan("AudioTextView");
        // Two trailing spaces keep a gap between the text and the icon added after it.
        binding.teacherPointText.setText(text + "  ");
        binding.teacherPointText.addImageSpan(R.drawable.icon_ff9a30_speaker3, "AudioTextView");
    }

    public AudioTextView(Context context) {
        super(context);
        inflateBinding();
    }


    public SpanTextView getTextView() {
        return binding.teacherPointText;
    }

    public void setOnAudioTextClickListener(OnAudioTextClickListener listener) {
        this.listener = listener;
    }

    public interface OnAudioTextClickListener {
        void onAudioTextClick();
    }
}
