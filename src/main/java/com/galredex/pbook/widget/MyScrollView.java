/*
 * Forwards each change of the vertical scroll position to one optional listener.
 */
package com.galredex.pbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The pages' vertical scroller; a listener set with setOnScrollListener hears its scroll offset.
 */
public class MyScrollView extends ScrollView {

	public interface OnScrollListener {
		void onScroll(int scrollY);
	}

	public OnScrollListener onScrollListener;

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollListener listener) {
		onScrollListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollListener != null) {
			// t is the new top scroll offset in pixels; it is reported for every change, whether
			// it comes from a fling, a drag or scrollTo.
			onScrollListener.onScroll(t);
		}
	}
}
