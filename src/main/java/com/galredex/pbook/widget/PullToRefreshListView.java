/*
 * Supplies a plain ListView as the pullable view and exposes it. The list takes the layout
 * attributes passed in and gets android.R.id.list as its id.
 */
package com.galredex.pbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.widget.ListView;

/**
 * A ListView that refreshes when pulled down and loads more when pulled up.
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, int mode) {
		super(context, mode);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context, attrs);
		listView.setId(android.R.id.list);
		return listView;
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// Returns null, so a context menu raised on this wrapper carries no item information.
		return null;
	}

	public ListView getAdapterView() {
		return refreshableView;
	}
}
