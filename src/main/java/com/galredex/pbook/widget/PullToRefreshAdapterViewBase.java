/*
 * Base for pull-to-refresh wrappers around list and grid views. Each constructor registers the
 * instance as the list's scroll listener. Scroll events are used to report when the last item
 * comes into view and to post idle or moving messages to an optional Handler. They are then
 * forwarded to any listener set through setOnScrollListener. isAtTop and isAtBottom decide whether
 * a pull down or pull up may start, and the list is wrapped in a FrameLayout that can also hold an
 * empty view.
 */
package com.galredex.pbook.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;


public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> implements
		AbsListView.OnScrollListener {

	public FrameLayout emptyViewContainer;
	public View emptyView;
	public ImageView backToTopView;
	public Handler handler;
	/**
	 * First visible position at the last end-of-list notice; -1 so that the first notice always
	 * fires.
	 */
	public int lastScrollPosition = -1;
	public OnLastItemVisibleListener onLastItemVisibleListener;
	public AbsListView.OnScrollListener externalScrollListener;

	public PullToRefreshAdapterViewBase(Context context) {
		super(context);
		((AbsListView) refreshableView).setOnScrollListener(this);
	}

	public PullToRefreshAdapterViewBase(Context context, int mode) {
		super(context, mode);
		((AbsListView) refreshableView).setOnScrollListener(this);
	}

	public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		((AbsListView) refreshableView).setOnScrollListener(this);
	}

	@Override
	public abstract ContextMenu.ContextMenuInfo getContextMenuInfo();

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		// Notify once per position when the last item becomes visible.
		if (null != onLastItemVisibleListener && visibleItemCount > 0) {
			int lastVisibleItem = firstVisibleItem + visibleItemCount;
			// The last item is visible when the first position plus the visible count equals the
			// total. With 20 items, first 15 and 5 visible, the listener fires, and later calls
			// that still have first at 15 do not fire again.
			if (lastVisibleItem == totalItemCount && firstVisibleItem != lastScrollPosition) {
				lastScrollPosition = firstVisibleItem;
				onLastItemVisibleListener.onLastItemVisible();
			}
		}

		if (null != externalScrollListener) {
			externalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}

	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {

		if (null != handler) {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				// Message 11 is sent on reaching idle and 12 for any other scroll state.
				handler.sendEmptyMessage(11);
			}
			if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				handler.sendEmptyMessage(12);
			}
		}

		if (null != externalScrollListener) {
			externalScrollListener.onScrollStateChanged(view, scrollState);
		}

	}

	@Override
	public boolean isReadyForPullDown() {
		return isAtTop();
	}

	@Override
	public boolean isReadyForPullUp() {
		return isAtBottom();
	}

	@Override
	public void addRefreshableView(Context context, T contentView) {
		// Create Empty View Holder
		emptyViewContainer = new FrameLayout(context);
		// The container holds the list and any empty view at full size, and takes its share of the
		// parent layout by weight 1 instead of a fixed size.
		emptyViewContainer.addView(contentView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		addView(emptyViewContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 0, 1.0f));
	}

	public final boolean isAtTop() {
		// An empty list counts as being at the top and at the bottom, so pulling works with no
		// items.
		if (((AbsListView) refreshableView).getCount() == 0) {
			return true;
		} else if (((AbsListView) refreshableView).getFirstVisiblePosition() == 0) {
			final View firstVisibleChild = ((AbsListView) refreshableView).getChildAt(0);
			if (firstVisibleChild != null) {
				// At the top only when position 0 is shown and its view has not scrolled above the
				// list's top.
				return firstVisibleChild.getTop() >= ((AbsListView) refreshableView).getTop();
			}
		}

		return false;
	}

	public final boolean isAtBottom() {
		if (((AbsListView) refreshableView).getCount() == 0) {
			return true;
		} else if (((AbsListView) refreshableView).getLastVisiblePosition() == ((AbsListView) refreshableView).getCount() - 1) {
			// getChildAt counts visible children only, so the last position becomes a child index
			// by subtracting the first visible position.
			final int lastVisibleChildIndex = ((AbsListView) refreshableView).getLastVisiblePosition()
					- ((AbsListView) refreshableView).getFirstVisiblePosition();
			final View lastVisibleChild = ((AbsListView) refreshableView).getChildAt(lastVisibleChildIndex);
			if (lastVisibleChild != null) {
				return lastVisibleChild.getBottom() <= ((AbsListView) refreshableView).getBottom();
			}
		}

		return false;
	}

	public final void setEmptyView(View newEmptyView) {

		if (null != emptyView) {
			// The old empty view is removed first so that only one sits in the container.
			emptyViewContainer.removeView(emptyView);
		}

		if (null != newEmptyView) {
			ViewParent newEmptyViewParent = newEmptyView.getParent();
			// A view can have only one parent, so the new one is detached from its current parent
			// before it is added.
			if (null != newEmptyViewParent && newEmptyViewParent instanceof ViewGroup) {
				((ViewGroup) newEmptyViewParent).removeView(newEmptyView);
			}

			emptyViewContainer.addView(newEmptyView, ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
		}
		emptyView = newEmptyView;

		// Lists that implement EmptyViewMethodAccessor get the view through it; all others use
		// AbsListView.setEmptyView.
		if (refreshableView instanceof EmptyViewMethodAccessor) {
			((EmptyViewMethodAccessor) refreshableView).setEmptyViewInternal(newEmptyView);
		} else {
			((AbsListView) refreshableView).setEmptyView(newEmptyView);
		}
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setBackToTopView(ImageView backToTopView) {
		this.backToTopView = backToTopView;
		backToTopView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only ListView and GridView jump to position 0; any other list type ignores the
				// click.
				if (refreshableView instanceof ListView) {
					((ListView) refreshableView).setSelection(0);
				} else if (refreshableView instanceof GridView) {
					((GridView) refreshableView).setSelection(0);
				}
			}
		});
	}

	public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
		onLastItemVisibleListener = listener;
	}

	/**
	 * Stores a second listener that gets every scroll event after this class handles it, while
	 * this class stays registered on the list.
	 */
	public final void setOnScrollListener(AbsListView.OnScrollListener listener) {
		externalScrollListener = listener;
	}

}
