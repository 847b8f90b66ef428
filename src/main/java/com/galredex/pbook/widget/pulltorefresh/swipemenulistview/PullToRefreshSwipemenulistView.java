/*
 * Wraps a SwipeMenuListView in the pull-to-refresh base. createRefreshableView builds the inner
 * list from the wrapper's own attributes and gives it android.R.id.list, and the wrapper reports
 * no context-menu info.
 */
package com.galredex.pbook.widget.pulltorefresh.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;

import com.galredex.pbook.widget.PullToRefreshAdapterViewBase;
import com.galredex.pbook.widget.pulltorefresh.swipemenulistview.wmlv.SwipeMenuListView;

/**
 * A SwipeMenuListView that refreshes when pulled down and loads more when pulled up.
 */
public class PullToRefreshSwipemenulistView extends PullToRefreshAdapterViewBase<SwipeMenuListView> {

    public PullToRefreshSwipemenulistView(Context context) {
        super(context);
    }

    public PullToRefreshSwipemenulistView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected SwipeMenuListView createRefreshableView(Context context, AttributeSet attrs) {
        SwipeMenuListView listView = new SwipeMenuListView(context, attrs);
        // The inner list gets the standard id android.R.id.list, so lookups by that id reach the
        // list rather than the wrapper.
        listView.setId(android.R.id.list);
        return listView;
    }

    /**
     * null: the wrapper supplies no ContextMenuInfo of its own.
     */
    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return null;
    }
}
