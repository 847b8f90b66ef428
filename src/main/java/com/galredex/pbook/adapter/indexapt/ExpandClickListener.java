/*
 * Toggles one book's brief between the full description and a 48-character excerpt, keeping the
 * state in its own expanded flag. After each toggle it remeasures the adapter's list view so the
 * row height follows the new text.
 */
package com.galredex.pbook.adapter.indexapt;

import android.view.View;
import android.widget.TextView;

import com.galredex.pbook.entity.Bag;

/**
 * The expand/collapse toggle of a book's brief: shows the whole description or the first 48
 * characters again.
 */
public class ExpandClickListener implements View.OnClickListener {
	private final BagAdapter adapter;
	private final TextView toggle;
	private final TextView brief;
	private final Bag item;
	/**
	 * This starts out false, so the first click expands the text.
	 */
	private boolean expanded;

	public ExpandClickListener(BagAdapter adapter, TextView toggle, TextView brief, Bag item) {
		this.adapter = adapter;
		this.toggle = toggle;
		this.brief = brief;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		expanded = !expanded;
		if (expanded) {
			brief.setText(item.getBook_desc());
			toggle.setText("收起");
		} else {
			brief.setText(item.getBook_desc().substring(0, 48) + "...");
			toggle.setText("全部展开");
		}
		// The remeasure is skipped when the adapter holds no list view.
		if (adapter.listView != null) {
			BagAdapter.setListViewHeightBasedOnChildren(adapter.listView);
		}
	}
}
