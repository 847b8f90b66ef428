package com.galredex.pbook.activity.courseactivity.qa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * The question bar of the Q&A result: the adapter's views side by side in a horizontal scroll; a
 * tap on one reports its position.
 */
public class QabarScrollView extends HorizontalScrollView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final LinearLayout row;
    private OnItemClickListener listener;

    public QabarScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the first count views of the adapter. */
    public void bindAdapter(ListAdapter adapter, int count) {
        row.removeAllViews();
        for (int i = 0; i < count; i++) {
            final int position = i;
            View item = adapter.getView(i, null, row);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            });
            row.addView(item);
        }
    }
}
