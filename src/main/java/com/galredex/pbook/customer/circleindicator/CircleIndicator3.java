/*
 * setViewPager hooks page selection and the adapter's change notice to draw. draw throws away all
 * dots and makes one oval per adapter item, dark for the given position. The adapter observer is
 * registered on the adapter the pager holds at that moment, and only onChanged is handled.
 */
package com.galredex.pbook.customer.circleindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A row of dots for a ViewPager2, the current page's dot dark.
 */
public class CircleIndicator3 extends LinearLayout {

    private ViewPager2 pager;

    public CircleIndicator3(Context context) {
        this(context, null);
    }

    public CircleIndicator3(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager2 viewPager) {
        pager = viewPager;
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                draw(position);
            }
        });
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    draw(pager.getCurrentItem());
                }
            });
        }
        draw(pager.getCurrentItem());
    }

    private void draw(int current) {
        removeAllViews();
        // A pager with no adapter shows no dots.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
        // Dots are 6dp with half that as left and right margin, so each takes 12dp of the row, for
        // example 24px at density 2.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
            shape.setShape(android.graphics.drawable.GradientDrawable.OVAL);
            shape.setColor(i == current ? 0xFF666666 : 0xFFCCCCCC);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
    }
}
