package com.galredex.pbook.widget.pulltorefresh.pathlistview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The newspaper timeline: an ExtendedListView that refreshes when pulled down and loads more
 * when pulled up.
 */
public class PathListView extends PathBase<ExtendedListView> {

	public PathListView(Context context) {
		super(context);
	}

	public PathListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ExtendedListView createRefreshableView(Context context, AttributeSet attrs) {
		ExtendedListView listView = new ExtendedListView(context, attrs);
		listView.setId(android.R.id.list);
		return listView;
	}
}
