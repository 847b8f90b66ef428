/*
 * An abstract pull-to-refresh wrapper over an AbsListView that keeps the two standard constructors
 * and reports no context-menu info; subclasses still supply the refreshable view itself.
 */
package com.galredex.pbook.widget.pulltorefresh.pathlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.widget.AbsListView;

import com.galredex.pbook.widget.PullToRefreshAdapterViewBase;

/**
 * The pull-to-refresh base of the path (timeline) list.
 */
public abstract class PathBase<T extends AbsListView> extends PullToRefreshAdapterViewBase<T> {

	public PathBase(Context context) {
		super(context);
	}

	public PathBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returning null means a long press gets no ContextMenuInfo from this wrapper.
	 */
	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return null;
	}
}
