/*
 * Follows one vertical drag at a time. onInterceptTouchEvent records the down point and starts a
 * drag once the finger passes the touch slop in an enabled direction that the subclass reports as
 * ready; after that, onTouchEvent resizes the header and decides what happens on release.
 * setRefreshing sets the busy flag, which blocks new drags until onRefreshComplete clears it.
 * Subclasses supply the scrolling view through createRefreshableView, which is called from this
 * constructor before any subclass fields are set.
 */
package com.galredex.pbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout holding a refreshable view under a header. Pulling down when the view is at
 * its top shows the header and, released past the header's height, refreshes; pulling up at its
 * bottom loads more. Both go to the listener; isPullingDown() tells which one it was. The
 * listener calls onRefreshComplete() when its data has come.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public static final int MODE_PULL_DOWN_TO_REFRESH = 0x1;
	public static final int MODE_PULL_UP_TO_REFRESH = 0x2;
	/**
	 * The modes are bit flags; MODE_BOTH sets both pull directions.
	 */
	public static final int MODE_BOTH = 0x3;

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	public T refreshableView;
	public TextView headerView;
	public int mode = MODE_BOTH;
	public boolean refreshing;
	public boolean pullingDown = true;
	public float downY;
	public boolean dragging;
	public final int headerHeight;
	public final int touchSlop;
	public OnRefreshListener onRefreshListener;
	public OnRefreshListener2<T> onRefreshListener2;

	public PullToRefreshBase(Context context) {
		this(context, MODE_BOTH, null);
	}

	public PullToRefreshBase(Context context, int mode) {
		this(context, mode, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		this(context, MODE_BOTH, attrs);
	}

	private PullToRefreshBase(Context context, int mode, AttributeSet attrs) {
		super(context, attrs);
		this.mode = mode;
		setOrientation(VERTICAL);
		headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		headerView.setText("下拉刷新");
		// The header starts at zero height, and later only its height changes to show or hide it.
		addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		refreshableView = createRefreshableView(context, attrs);
		addRefreshableView(context, refreshableView);
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public abstract boolean isReadyForPullDown();

	public abstract boolean isReadyForPullUp();

	public void addRefreshableView(Context context, T refreshableView) {
		// Zero height with weight 1 makes the view fill whatever space the header leaves.
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		onRefreshListener2 = listener;
	}

	public final boolean isPullingDown() {
		return pullingDown;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	public final void setMode(int mode) {
		this.mode = mode;
	}

	/** Starts a refresh (pulled down) or a load of more (pulled up) as if the user had pulled. */
	public final void setRefreshing(boolean down) {
		refreshing = true;
		pullingDown = down;
		if (down) {
			setHeaderHeight(headerHeight);
			headerView.setText("正在刷新...");
		}
		// Only one listener is called. The plain OnRefreshListener wins when both are set, and
		// since it is not told the direction it has to read isPullingDown().
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh();
		} else if (onRefreshListener2 != null) {
			if (down) {
				onRefreshListener2.onPullDownToRefresh(this);
			} else {
				onRefreshListener2.onPullUpToRefresh(this);
			}
		}
	}

	public final void onRefreshComplete() {
		refreshing = false;
		headerView.setText("下拉刷新");
		// The header is hidden for both directions; after a pull up its height was already zero.
		setHeaderHeight(0);
	}

	private void setHeaderHeight(int height) {
		LayoutParams params = (LayoutParams) headerView.getLayoutParams();
		params.height = Math.max(0, height);
		headerView.setLayoutParams(params);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (refreshing) {
			// While a refresh is running no drag starts, so the child receives every touch.
			return false;
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = event.getY();
				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				float dy = event.getY() - downY;
				if (dy > touchSlop && (mode & MODE_PULL_DOWN_TO_REFRESH) != 0 && isReadyForPullDown()) {
					dragging = true;
					pullingDown = true;
				} else if (dy < -touchSlop && (mode & MODE_PULL_UP_TO_REFRESH) != 0 && isReadyForPullUp()) {
					dragging = true;
					pullingDown = false;
				}
				break;
		}
		// Once dragging is true, the rest of the gesture goes to onTouchEvent instead of the
		// child.
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!dragging) {
			return super.onTouchEvent(event);
		}
		float dy = event.getY() - downY;
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				if (pullingDown) {
					// The header grows at half the finger distance. A 240px pull gives a 120px
					// header, which at density 2 equals headerHeight and arms the refresh.
					setHeaderHeight((int) (dy / 2));
					headerView.setText(dy / 2 >= headerHeight ? "释放立即刷新" : "下拉刷新");
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				dragging = false;
				// A pull down must reach the header's full height, while a pull up only has to end
				// beyond the touch slop; a shorter pull just collapses the header.
				if (pullingDown ? dy / 2 >= headerHeight : -dy > touchSlop) {
					setRefreshing(pullingDown);
				} else {
					setHeaderHeight(0);
				}
				return true;
		}
		return true;
	}
}
