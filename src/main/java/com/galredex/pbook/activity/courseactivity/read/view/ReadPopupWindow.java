/*
 * A popup that shows a string in a SpanTextView followed by a tagged speaker image span, and
 * reports both showText calls and taps to a single callback. The view is looked up in initView and
 * the click listener is set in initData. showText needs textView to be set already.
 */
package com.galredex.pbook.activity.courseactivity.read.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.fliprecord.doer.SpanTextView;
import com.galredex.pbook.common.base.BasePopupWindow;

import app.util2.ScreenUtils;

public class ReadPopupWindow extends BasePopupWindow implements View.OnClickListener {
    /**
     * Set only by initView; it stays null until that runs.
     */
    public SpanTextView textView;

    public interface OnSpanClickListener {
        void onSpanClick(SpanTextView sp);
    }

    public OnSpanClickListener callback2;

    public ReadPopupWindow(Context context, int width, int height) {
        super(LayoutInflater.from(context).inflate(R.layout.popupwindow_read, null), width, height);
        setAnimationStyle(R.style.Popup_Animation_Alpha);
        // Converts 23dp and 16dp to pixels for the icon position. The context-only constructor
        // skips this, so there location stays {0, 0}.
        location[0] = ScreenUtils.dpToPx(context, 23.0F);
        location[1] = ScreenUtils.dpToPx(context, 16.0F);
    }

    public ReadPopupWindow(Context mContext) {
        super(mContext);
    }

    public final int[] location = new int[2];

    /**
     * @param text 要显示的内容
     */
    public void showText(String text) {
        // Removes the old spans and the image span tagged "AudioTextView" first, so repeated calls
        // do not stack speaker icons.
        textView.clearSpans();
        textView.removeImageSpan("AudioTextView");
        // The two trailing spaces separate the text from the icon that follows.
        textView.setText(text + "  ");
        textView.addImageSpan(R.drawable.icon_black_speaker3, 103, location, "AudioTextView");
        // Showing text also fires the callback at once, the same as a tap would.
        if (callback2 != null) {
            callback2.onSpanClick(textView);
        }
    }


    @Override
    public void initView() {
        textView = (SpanTextView) findViewById(R.id.tv);
    }


    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        textView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv) {
            if (callback2 != null) {
                callback2.onSpanClick(textView);
            }
        }
    }

    /**
     * Replaces any earlier callback, and passing null silences both showText and taps.
     */
    public void setOnClickCallback(OnSpanClickListener callback) {
        this.callback2 = callback;
    }

}
