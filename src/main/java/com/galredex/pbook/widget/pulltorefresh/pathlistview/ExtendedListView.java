/*
 * Reports to one listener, after each draw, when the adapter position of the first visible row
 * differs from the last one reported, and reports each setPadding call that changes the top
 * padding. lastFirstVisible starts at -1, so the first draw with children and a listener always
 * reports; nothing is reported while the list has no children.
 */
package com.galredex.pbook.widget.pulltorefresh.pathlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView that tells its listener which item is first on screen whenever that changes, and
 * when its top padding changes.
 */
public class ExtendedListView extends ListView {

	public interface OnPositionChangedListener {
		void onPositionChanged(ExtendedListView listView, int firstVisiblePosition, View firstVisibleChild);

		void onPaddingTopChanged(View view, int paddingTop);
	}

	public interface LayoutCallback {
		void logFirstVisible(ExtendedListView view, int firstVisiblePosition, View firstView);
		void setClockTopMargin(View head, int topMargin);
	}

	public OnPositionChangedListener positionChangedListener;
	public int lastFirstVisible = -1;

	public ExtendedListView(Context context) {
		super(context);
	}

	public ExtendedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPositionChangedListener(OnPositionChangedListener listener) {
		positionChangedListener = listener;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int first = getFirstVisiblePosition();
		// getChildCount() > 0 keeps getChildAt(0) from being called on an empty list;
		// lastFirstVisible moves only when a report goes out, so the first draw after a listener
		// is set still reports.
		if (positionChangedListener != null && getChildCount() > 0 && first != lastFirstVisible) {
			lastFirstVisible = first;
			positionChangedListener.onPositionChanged(this, first, getChildAt(0));
		}
	}

	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		// The old top padding is read before super.setPadding replaces it; comparing afterwards
		// would always find them equal.
		boolean changed = top != getPaddingTop();
		super.setPadding(left, top, right, bottom);
		if (changed && positionChangedListener != null) {
			positionChangedListener.onPaddingTopChanged(this, top);
		}
	}
}
