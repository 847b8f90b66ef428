/*
 * Keeps a fixed child order: the header at index 0, the layout's scrolling child at index 1 and
 * the footer last, with header and footer added in onFinishInflate. A drag is taken from the child
 * only when that side has a listener and the child can scroll no further in the pull direction.
 * The bar then grows with the finger; released at or past the threshold, it stays open and
 * refreshing blocks further pulls until a completion method resets it.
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
 * A vertical layout around one scrolling child (from the layout). Pulled down while the child is
 * at its top, it shows a header and, released far enough, asks the header listener to refresh;
 * pulled up at the bottom it asks the footer listener for more. The screen calls
 * onHeaderRefreshComplete / onFooterRefreshComplete when done.
 */
public class TryRefreshableView extends LinearLayout {

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(TryRefreshableView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(TryRefreshableView view);
	}

	public boolean pullEnabled = true;
	public OnHeaderRefreshListener headerListener;
	public OnFooterRefreshListener footerListener;
	public final TextView headerView;
	public final TextView footerView;
	public String lastUpdated = "";
	private final int threshold;
	private final int touchSlop;
	private float downY;
	private int pulling; // 1 down (header), -1 up (footer), 0 none
	private boolean refreshing;

	public TryRefreshableView(Context context) {
		this(context, null);
	}

	public TryRefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerView = label(context, "下拉刷新");
		footerView = label(context, "上拉加载更多");
	}

	private TextView label(Context context, String text) {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setText(text);
		return view;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Header and footer are added only after the layout's children exist, so the header can go
		// before them and the footer after them.
		addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	private View content() {
		// With the header, one child and the footer there are three children. Before inflation
		// ends, or in a layout with no child, this returns null and pulling is off.
		return getChildCount() > 2 ? getChildAt(1) : null;
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	public void setLastUpdated(String text) {
		// Null is stored as an empty string, so the header text check below never meets null.
		lastUpdated = text == null ? "" : text;
	}

	public void onHeaderRefreshComplete() {
		refreshing = false;
		headerView.setText("下拉刷新");
		setHeight(headerView, 0);
	}

	public void onHeaderRefreshComplete(String lastUpdated) {
		setLastUpdated(lastUpdated);
		onHeaderRefreshComplete();
	}

	public void onFooterRefreshComplete() {
		refreshing = false;
		footerView.setText("上拉加载更多");
		setHeight(footerView, 0);
	}

	/**
	 * Resets both bars, for a screen that does not track which side was loading.
	 */
	public void refreshComplete() {
		onHeaderRefreshComplete();
		onFooterRefreshComplete();
	}

	private void setHeight(View view, int height) {
		LayoutParams params = (LayoutParams) view.getLayoutParams();
		if (params != null) {
			params.height = Math.max(0, height);
			view.setLayoutParams(params);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		View content = content();
		if (!pullEnabled || refreshing || content == null) {
			return false;
		}
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
			pulling = 0;
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			float dy = event.getY() - downY;
			// canScrollVertically(-1) returning false means the child is at its top; a side with
			// no listener never starts a pull.
			if (dy > touchSlop && headerListener != null && !content.canScrollVertically(-1)) {
				pulling = 1;
			} else if (dy < -touchSlop && footerListener != null && !content.canScrollVertically(1)) {
				pulling = -1;
			}
		}
		return pulling != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (pulling == 0) {
			return super.onTouchEvent(event);
		}
		// Half the finger distance, truncated to whole pixels: a 250.6px drag gives 125.
		int distance = (int) Math.abs(event.getY() - downY) / 2;
		TextView bar = pulling > 0 ? headerView : footerView;
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				setHeight(bar, distance);
				if (pulling > 0) {
					// Only the header text changes while moving; the footer keeps its label until
					// release.
					headerView.setText((distance >= threshold ? "松开刷新" : "下拉刷新")
							+ (lastUpdated.isEmpty() ? "" : "\n" + lastUpdated));
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (distance >= threshold) {
					refreshing = true;
					// The bar stays open at the threshold height while the listener works.
					setHeight(bar, threshold);
					if (pulling > 0) {
						headerView.setText("正在刷新...");
						headerListener.onHeaderRefresh(this);
					} else {
						footerView.setText("正在加载...");
						footerListener.onFooterRefresh(this);
					}
				} else {
					setHeight(bar, 0);
				}
				// Clearing pulling sends later touches back through the normal touch handling.
				pulling = 0;
				return true;
		}
		return true;
	}
}
