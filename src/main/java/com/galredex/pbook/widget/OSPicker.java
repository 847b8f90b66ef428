/*
 * Shows the data list through an ArrayAdapter that adds visibleNums / 2 blank rows above and below
 * it, so the first and last texts can still reach the middle row. Data index i sits at adapter
 * position i + visibleNums / 2, so making position i the top row puts text i in the middle.
 * setData, setVisibleNums and select() all rely on this when they call setSelectionFromTop with a
 * data index.
 */
package com.galredex.pbook.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling picker of number texts (years, months, days): visibleNums rows show, the row in
 * the middle is the selected one (dark, larger). Scrolling to rest or tapping a row selects it
 * and tells the selected listener its position. getCurrentItem() is the selected number.
 */
public class OSPicker extends ListView {

	public final List<String> data = new ArrayList<>();
	public int selected;
	public int visibleNums = 5;
	public AdapterView.OnItemSelectedListener selectedListener;
	private final int rowHeight;

	public OSPicker(Context context) {
		this(context, null);
	}

	public OSPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Every row is 40dp tall; setVisibleNums multiplies this height so that exactly that many
		// rows fit.
		rowHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
		setDivider(null);
		setVerticalScrollBarEnabled(false);
		setAdapter(new ArrayAdapter<String>(context, 0, data) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
				view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
				view.setGravity(Gravity.CENTER);
				int index = position - visibleNums / 2;
				// Padding rows have an index outside the data and get an empty text.
				view.setText(index >= 0 && index < data.size() ? data.get(index) : "");
				view.setTextSize(index == selected ? 18 : 15);
				view.setTextColor(index == selected ? Color.parseColor("#333333") : Color.parseColor("#b2b2b2"));
				return view;
			}

			@Override
			public int getCount() {
				// With visibleNums 5 and 10 texts, two blank rows go on each side for 14 rows in
				// all; an even visibleNums such as 4 also adds two rows per side.
				return data.size() + visibleNums / 2 * 2;
			}
		});
		setOnItemClickListener((parent, view, position, id) -> select(position - visibleNums / 2));
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE && getChildCount() > 0) {
					View first = getChildAt(0);
					// When scrolling stops, the first visible row is rounded: if more than half of
					// it has scrolled off, the next row counts instead. That adapter position
					// equals the data index now in the middle.
					int top = getFirstVisiblePosition() + (-first.getTop() > rowHeight / 2 ? 1 : 0);
					select(top);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
	}

	/** Shows the texts with the one at index selected. */
	public void setData(List<String> list, int index) {
		data.clear();
		data.addAll(list);
		// Clamps the index into the data; an empty list gives 0, and getCurrentItem then returns
		// 0.
		selected = Math.max(0, Math.min(data.size() - 1, index));
		((ArrayAdapter<?>) getAdapter()).notifyDataSetChanged();
		setSelectionFromTop(selected, 0);
	}

	public void setVisibleNums(int count) {
		visibleNums = count;
		ViewGroup.LayoutParams params = getLayoutParams();
		if (params != null) {
			params.height = rowHeight * count;
			setLayoutParams(params);
		}
		((ArrayAdapter<?>) getAdapter()).notifyDataSetChanged();
		setSelectionFromTop(selected, 0);
	}

	public void setSelectedListener(AdapterView.OnItemSelectedListener listener) {
		selectedListener = listener;
	}

	/** The selected text as a number (a year, month or day); 0 when it has no digits. */
	public int getCurrentItem() {
		if (selected < 0 || selected >= data.size()) {
			return 0;
		}
		// All non-digits are dropped, so a text such as 12月 gives 12.
		String digits = data.get(selected).replaceAll("\\D", "");
		return digits.isEmpty() ? 0 : Integer.parseInt(digits);
	}

	private void select(int index) {
		// An index that lands on a padding row is ignored, leaving the selection unchanged and the
		// listener uncalled.
		if (index < 0 || index >= data.size()) {
			return;
		}
		selected = index;
		((ArrayAdapter<?>) getAdapter()).notifyDataSetChanged();
		setSelectionFromTop(index, 0);
		if (selectedListener != null) {
			// The listener receives the data index as both position and id, with a null view.
			selectedListener.onItemSelected(this, null, index, index);
		}
	}
}
