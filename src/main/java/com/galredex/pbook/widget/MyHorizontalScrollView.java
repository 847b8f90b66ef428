/*
 * Lays the adapter's views out in a single horizontal LinearLayout inside the scroller. The row is
 * rebuilt whenever the adapter reports a data change through the registered observer.
 */
package com.galredex.pbook.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A horizontal row of the adapter's views (the first count of them) that scrolls sideways; a tap
 * on one goes to the item click listener with its position.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

	public interface OnItemClickListener {
		void onClick(View view, int pos);
	}

	public final LinearLayout container;
	public Adapter adapter;
	public int count;
	public OnItemClickListener onItemClickListener;
	/**
	 * Registered only with the current adapter; setAdapter unregisters it from the previous one so
	 * that adapter's changes stop rebuilding the row.
	 */
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}
	};

	public MyHorizontalScrollView(Context context) {
		this(context, null);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		container = new LinearLayout(context);
		addView(container);
	}

	public void setAdapter(Adapter adapter) {
		setAdapter(adapter, Integer.MAX_VALUE);
	}

	public void setAdapter(Adapter adapter, int count) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		this.count = count;
		// The adapter must not be null here, since the observer is registered on it straight away.
		adapter.registerDataSetObserver(observer);
		fill();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	private void fill() {
		container.removeAllViews();
		// Every view is built anew with no convertView, so each change recreates all rows. With
		// count 4 and 10 items only four views are added, while setAdapter(adapter) passes a count
		// large enough to show all items.
		int n = Math.min(count, adapter.getCount());
		for (int i = 0; i < n; i++) {
			final int position = i;
			View view = adapter.getView(i, null, container);
			view.setOnClickListener(v -> {
				if (onItemClickListener != null) {
					onItemClickListener.onClick(v, position);
				}
			});
			container.addView(view);
		}
	}
}
