/*
 * Supplies a wheel with one-line, centred TextViews and leaves the item count and each item's text
 * to subclasses. getItem returns null for an index outside 0 to count-1. Otherwise it reuses a
 * TextView convert view or builds one. getEmptyItem does the same without setting text. Observers
 * registered by the wheel are held in a DataSetObservable and told of changes through
 * notifyDataChanged.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A wheel adapter whose items are centred texts of one size (the role of android-wheel's class
 * of this name): subclasses give the count and the text of each item.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

	protected final Context context;
	private final DataSetObservable observable = new DataSetObservable();
	/**
	 * Size in sp of newly built text views, 18 unless changed; a change only reaches views built
	 * afterwards, since reused views keep their size.
	 */
	private int textSize = 18;

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	protected abstract CharSequence getItemText(int index);

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	/** Tells the wheel that the items changed. */
	protected void notifyDataChanged() {
		observable.notifyChanged();
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		TextView view = convertView instanceof TextView ? (TextView) convertView : newTextView();
		view.setText(getItemText(index));
		return view;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		return convertView instanceof TextView ? convertView : newTextView();
	}

	private TextView newTextView() {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		// 8 dp of vertical padding converted to pixels; e.g. at density 2.0 it is 16 px above and
		// below.
		int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
		view.setPadding(0, padding, 0, padding);
		view.setLines(1);
		return view;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}
}
