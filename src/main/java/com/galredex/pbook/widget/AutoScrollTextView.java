package com.galredex.pbook.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line title that scrolls sideways (a marquee without end) once startScroll() is called.
 */
public class AutoScrollTextView extends AppCompatTextView {

	public AutoScrollTextView(Context context) {
		super(context);
	}

	public AutoScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Sets up the scrolling for the current text, within the width of the window. */
	public void initScroll(WindowManager windowManager) {
		setSingleLine();
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setMarqueeRepeatLimit(-1);
		setMaxWidth(windowManager.getDefaultDisplay().getWidth());
	}

	public void startScroll() {
		setSelected(true);
	}
}
