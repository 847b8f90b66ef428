/*
 * Draws a wheel of adapter rows. On every draw it rebuilds an off-screen LinearLayout holding the
 * current item and visibleItems/2+1 rows on each side, gives each row a fixed height, and draws
 * the layout shifted by scrollingOffset so that the current row sits between the two lines. Touch
 * moves go to scrollBy, which adds up pixel offset and turns each whole row into a setCurrentItem
 * call, and that call notifies the change listeners. On release, settle animates the remaining
 * offset to 0 or to one row through more scrollBy calls, then clears the scrolling flag. The
 * adapter observer only invalidates, because onDraw reads the adapter again each time.
 */
package com.galredex.pbook.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.galredex.pbook.adapter.indexapt.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: visibleItems rows of the adapter's views, the current item in the middle
 * between two lines. Dragging turns it row by row (round when cyclic); released, it settles on
 * a row. Scrolling listeners hear start and finish, changing listeners each change of the
 * current item.
 */
public class WheelView extends View {

	public WheelViewAdapter viewAdapter;
	public int currentItem;
	public int visibleItems = 5;
	public boolean cyclic;
	public int scrollingOffset;
	public boolean scrolling;
	public float lastY;
	public final LinearLayout itemsLayout;
	public final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
	public final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
	private final Paint linePaint = new Paint();
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			invalidate();
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		linePaint.setColor(0xFFDDDDDD);
		linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
	}

	/**
	 * The old adapter is unregistered first so it stops invalidating this view; currentItem is not
	 * reset, so it may exceed the new count until setCurrentItem is called again.
	 */
	public void setViewAdapter(WheelViewAdapter adapter) {
		if (viewAdapter != null) {
			viewAdapter.unregisterDataSetObserver(observer);
		}
		viewAdapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		requestLayout();
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = count();
		// With no items the index is left as it was and no listener fires.
		if (count == 0) {
			return;
		}
		// Java's % keeps the sign of the dividend, hence the double modulo: with count 5 in cyclic
		// mode, -1 gives ((-1 % 5) + 5) % 5 = 4; in non-cyclic mode -1 clamps to 0 and 7 clamps to
		// 4.
		index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	public void setCurrentItem(int index, boolean animated) {
		setCurrentItem(index);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	private int count() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	/**
	 * Row height is the view height split evenly, never below 1, so scrollBy never divides by
	 * zero; 500 px with 5 visible items gives 100.
	 */
	private int itemHeight() {
		return Math.max(1, getHeight() / Math.max(1, visibleItems));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Asks for 40 dp per visible row; resolveSize lets the parent's spec cap or override that.
		int height = (int) (visibleItems * 40 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = count();
		int h = itemHeight();
		if (count > 0) {
			// Rows are rebuilt from the adapter on every draw and no old view is reused
			// (convertView is null).
			itemsLayout.removeAllViews();
			// One extra row on each side is built so that rows sliding in while scrollingOffset is
			// non-zero are already drawn; with visibleItems 5, half is 3 and seven rows are built.
			int half = visibleItems / 2 + 1;
			for (int i = currentItem - half; i <= currentItem + half; i++) {
				View item;
				if (cyclic || (i >= 0 && i < count)) {
					item = viewAdapter.getItem(((i % count) + count) % count, null, itemsLayout);
				} else {
					item = viewAdapter.getEmptyItem(null, itemsLayout);
				}
				// A blank view keeps the row's height, so the rows below stay aligned.
				if (item == null) {
					item = new View(getContext());
				}
				itemsLayout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h));
			}
			itemsLayout.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(h * (2 * half + 1), MeasureSpec.EXACTLY));
			itemsLayout.layout(0, 0, getWidth(), h * (2 * half + 1));
			canvas.save();
			// Places row index half, the current item, at the top line. Example: height 500, h
			// 100, half 3 gives 200 - 300 = -100, so that row's top lands at 200, between the
			// lines at 200 and 300.
			canvas.translate(0, (getHeight() - h) / 2f - half * h + scrollingOffset);
			itemsLayout.draw(canvas);
			canvas.restore();
		}
		float top = (getHeight() - h) / 2f;
		canvas.drawLine(0, top, getWidth(), top, linePaint);
		canvas.drawLine(0, top + h, getWidth(), top + h, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false on the down event means the rest of the gesture is not delivered.
		if (!isEnabled() || count() == 0) {
			return false;
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastY = event.getY();
				// Keeps parent scroll containers from taking over the drag.
				getParent().requestDisallowInterceptTouchEvent(true);
				return true;
			case MotionEvent.ACTION_MOVE:
				if (!scrolling) {
					scrolling = true;
					for (OnWheelScrollListener listener : scrollingListeners) {
						listener.onScrollingStarted(this);
					}
				}
				scrollBy((int) (event.getY() - lastY));
				lastY = event.getY();
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				settle();
				return true;
		}
		return true;
	}

	/** Moves the rows by dy pixels, changing the current item each full row. */
	private void scrollBy(int dy) {
		scrollingOffset += dy;
		int h = itemHeight();
		// Integer division truncates toward zero: with h 100, dragging down 250 px gives rows 2,
		// the item two earlier, and 50 px of offset left over.
		int rows = scrollingOffset / h;
		int target = currentItem - rows;
		int count = count();
		// In non-cyclic mode a target past either end is clamped and the offset dropped, so the
		// wheel cannot be pulled beyond the first or last row.
		if (!cyclic && (target < 0 || target >= count)) {
			target = Math.max(0, Math.min(count - 1, target));
			scrollingOffset = 0;
		} else {
			scrollingOffset -= rows * h;
		}
		setCurrentItem(target);
		invalidate();
	}

	private void settle() {
		int h = itemHeight();
		// More than half a row snaps on in the drag's direction, otherwise back: with h 100,
		// offset 60 ends at 100 (scrollBy crosses a row and the item changes), while 40 ends at 0.
		int end = Math.abs(scrollingOffset) > h / 2 ? (scrollingOffset > 0 ? h : -h) : 0;
		ValueAnimator animator = ValueAnimator.ofInt(scrollingOffset, end);
		animator.setDuration(150);
		// A one-element array lets the lambda keep state, so each frame passes scrollBy only the
		// delta since the previous frame.
		final int[] last = {scrollingOffset};
		animator.addUpdateListener(a -> {
			int value = (int) a.getAnimatedValue();
			scrollBy(value - last[0]);
			last[0] = value;
		});
		animator.addListener(new android.animation.AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(android.animation.Animator animation) {
				// Forces the offset to 0 so the next drag starts aligned to a row.
				scrollingOffset = 0;
				invalidate();
				// scrolling is set only by a move, so a plain tap settles without a finish call,
				// matching the start that never fired.
				if (scrolling) {
					scrolling = false;
					for (OnWheelScrollListener listener : scrollingListeners) {
						listener.onScrollingFinished(WheelView.this);
					}
				}
			}
		});
		animator.start();
	}
}
