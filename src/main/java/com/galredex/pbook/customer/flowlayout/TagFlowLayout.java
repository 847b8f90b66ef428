/*
 * Fills a FlowLayout with one child view per adapter item and sends each child's tap to the
 * adapter's onItemClick. setAdapter links the two both ways: the layout keeps the adapter, and
 * attach gives the adapter this layout, so the adapter's setData and notifyDataChanged come back
 * here to changeAdapter. Each rebuild drops every child, asks the adapter for fresh views and
 * applies the stored tag margins.
 */
package com.galredex.pbook.customer.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout of tags made by a TagAdapter; tapping a tag calls the adapter's onItemClick.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> adapter;
    private int marginLeft, marginTop, marginRight, marginBottom;
    private int maxSelectCount = -1;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    /**
     * Attaching lets later setData or notifyDataChanged calls on the adapter rebuild this layout;
     * the call below shows the adapter's current items at once.
     */
    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        changeAdapter();
    }

    /** The margins (px) around each tag. */
    public void setTagMargin(int left, int top, int right, int bottom) {
        // The margins are kept for every later rebuild; if an adapter is already set, the tags are
        // rebuilt now so the new margins show.
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        if (adapter != null) {
            changeAdapter();
        }
    }

    /** How many tags may be selected at once (-1: no limit); the adapters keep the selection. */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        // Old tags go first, so after each call there are exactly getCount() children and no
        // leftovers from the last data.
        removeAllViews();
        TagAdapter<Object> tags = (TagAdapter<Object>) adapter;
        for (int i = 0; i < tags.getCount(); i++) {
            // A final copy per pass, so each click listener keeps its own index and not the loop's
            // last value.
            final int position = i;
            View view = tags.getView(this, i, tags.getItem(i));
            MarginLayoutParams params = view.getLayoutParams() instanceof MarginLayoutParams
                    ? (MarginLayoutParams) view.getLayoutParams()
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // With all four margins zero the view keeps the margins it already had; any positive
            // sum, e.g. 8,0,0,0, overwrites all four sides.
            if (marginLeft + marginTop + marginRight + marginBottom > 0) {
                params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            }
            view.setOnClickListener(v -> tags.onItemClick(position, v));
            addView(view, params);
        }
    }
}
