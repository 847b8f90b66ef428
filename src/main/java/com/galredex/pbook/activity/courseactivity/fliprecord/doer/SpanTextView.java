package com.galredex.pbook.activity.courseactivity.fliprecord.doer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

// SKELETON
public class SpanTextView extends AppCompatTextView {
    public SpanTextView(Context context) { super(context); }
    public SpanTextView(Context context, AttributeSet attrs) { super(context, attrs); }
    public interface OnImageLinkClickListener { void onImageLinkClick(android.view.View tv, int start, String byName); }
}
