/*
 * Wraps any adapter given to setAdapter so that each row becomes a HorizontalScrollView holding a
 * LinearLayout: the adapter's view at the list's width, then one TextView for each item of a menu
 * that the creator fills anew on every getView. Because the content fills the visible width, the
 * buttons sit off screen to the right until the row is scrolled sideways. A click on the content
 * goes to performItemClick with the header count added. A click on a button scrolls the row back
 * and goes to the menu item click listener. All other adapter calls pass straight to the wrapped
 * adapter.
 */
package com.galredex.pbook.widget.pulltorefresh.swipemenulistview.wmlv;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import swipemenu.SwipeMenuCreator;

/**
 * A ListView whose rows slide left to show a menu made by the menu creator. Each row is the
 * adapter's view, list-wide, followed by the menu buttons in a horizontal scroller; a tap on a
 * button goes to the menu item click listener with the row's position and the button's index,
 * a tap on the row to the item click listener.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * Read on every getView, so a creator set later applies to rows bound after that; with null,
     * rows carry no buttons.
     */
    public SwipeMenuCreator menuCreator;
    public OnMenuItemClickListener onMenuItemClickListener;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // null is passed on as is, so the adapter can still be cleared; otherwise getAdapter
        // returns the wrapper, and getWrappedAdapter gives back the original adapter.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Every row this wrapper returns is a HorizontalScrollView, so a recycled convertView
            // always passes this cast.
            HorizontalScrollView row = (HorizontalScrollView) convertView;
            View old = null;
            if (row == null) {
                row = new HorizontalScrollView(getContext());
                row.setHorizontalScrollBarEnabled(false);
                row.addView(new LinearLayout(getContext()));
            }
            LinearLayout line = (LinearLayout) row.getChildAt(0);
            // View types pass through unchanged, so the recycled row came from the same wrapped
            // view type; its old content is handed back to the wrapped adapter as convertView,
            // which keeps that adapter's own recycling working.
            if (line.getChildCount() > 0) {
                old = line.getChildAt(0);
            }
            // All children are removed before the row is refilled, because the content and the
            // number of buttons may differ from the row's last use.
            line.removeAllViews();
            View content = adapter.getView(position, old, line);
            // Before the first layout getWidth() is 0, so the screen width is used instead; e.g.
            // on a 1080 px screen the content is 1080 px wide, and one 200 px button makes the row
            // 1280 px.
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            line.addView(content, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The content view takes the click itself, so the list's own item click would not
            // fire; performItemClick is called instead, with the position moved past the headers,
            // e.g. adapter position 2 with one header becomes list position 3.
            content.setOnClickListener(v -> performItemClick(v, position + getHeaderViewsCount(), adapter.getItemId(position)));
            if (menuCreator != null) {
                // A new SwipeMenu is built for every bound row, so the creator runs on each
                // getView and the listener gets the menu built for that row.
                final SwipeMenu menu = new SwipeMenu(getContext());
                menuCreator.createMenu(menu);
                for (int i = 0; i < menu.getMenuItems().size(); i++) {
                    SwipeMenuItem item = menu.getMenuItems().get(i);
                    TextView button = new TextView(getContext());
                    button.setGravity(Gravity.CENTER);
                    button.setText(item.title);
                    button.setTextSize(item.titleSize);
                    button.setTextColor(item.titleColor);
                    button.setBackground(item.background);
                    // The index and the row are copied into final locals so the click lambda can
                    // capture them.
                    final int index = i;
                    final HorizontalScrollView scroller = row;
                    button.setOnClickListener(v -> {
                        // Scrolling back to x 0 closes the menu before the listener runs; the
                        // listener's boolean result is not used.
                        scroller.smoothScrollTo(0, 0);
                        if (onMenuItemClickListener != null) {
                            onMenuItemClickListener.onMenuItemClick(position, menu, index);
                        }
                    });
                    line.addView(button, new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            // The row is reset to closed so that a recycled row that was swiped open does not show
            // its buttons at its new position.
            row.scrollTo(0, 0);
            return row;
        }

        /**
         * The remaining methods delegate unchanged, data-set observers included, so the list sees
         * the wrapped adapter's counts, ids and change notices.
         */
        @Override public boolean areAllItemsEnabled() { return adapter.areAllItemsEnabled(); }
        @Override public boolean isEnabled(int position) { return adapter.isEnabled(position); }
        @Override public void registerDataSetObserver(DataSetObserver observer) { adapter.registerDataSetObserver(observer); }
        @Override public void unregisterDataSetObserver(DataSetObserver observer) { adapter.unregisterDataSetObserver(observer); }
        @Override public int getCount() { return adapter.getCount(); }
        @Override public Object getItem(int position) { return adapter.getItem(position); }
        @Override public long getItemId(int position) { return adapter.getItemId(position); }
        @Override public boolean hasStableIds() { return adapter.hasStableIds(); }
        @Override public int getItemViewType(int position) { return adapter.getItemViewType(position); }
        @Override public int getViewTypeCount() { return adapter.getViewTypeCount(); }
        @Override public boolean isEmpty() { return adapter.isEmpty(); }
    }
}
