/*
 * Spaces items in a RecyclerView grid and paints the gaps in one solid colour. getItemOffsets
 * reserves horizontal room shared across columns plus a bottom gap, dropping the bottom gap on
 * edge items when includeEdge is false; onDrawOver then fills those same gaps with the divider.
 * Both paths rely on getSpanCount3 and isEdgeItem, so they agree only when the layout manager is a
 * GridLayoutManager or StaggeredGridLayoutManager. Builder collects spacing, colour and edge
 * settings and converts them to pixels.
 */
package com.galredex.pbook.activity.dictionary.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 通用的网格GridView的边框间距处理;支持GridLayoutManager和StaggeredGridLayoutManager
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixel sizes: vertical is the gap below an item, horizontal the gap between columns.
     */
    public int verticalSpacing;
    public int horizontalSpacing;
    public boolean includeEdge;
    public Drawable divider;

    public GridItemDecoration(int verticalSpacing, int horizontalSpacing, int dividerColor,
                              boolean includeEdge) {
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
        this.horizontalSpacing = horizontalSpacing;
        // One drawable is reused for every strip; its bounds are reset before each draw.
        divider = new ColorDrawable(dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int spanCount = getSpanCount3(parent);
        int childCount = parent.getAdapter().getItemCount();
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // A view with no layout position keeps the offsets it was given.
        if (itemPosition < 0) return;
        // Horizontal spacing is split so each column gives up the same width and neighbouring gaps
        // add up to the full spacing: spacing 30 over 3 columns gives left/right 0/20, 10/10,
        // 20/0. Top is always 0; bottom is verticalSpacing except on edge items when includeEdge
        // is false.
        int column = itemPosition % spanCount;

        // 正常情况
        outRect.set(horizontalSpacing * column / spanCount,
                0,
                horizontalSpacing - (column + 1) * horizontalSpacing / spanCount,
                isEdgeItem(parent, itemPosition, spanCount, childCount) ? (includeEdge ?
                        verticalSpacing :
                        0) :
                        verticalSpacing);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Horizontal strips first, then vertical ones; the vertical strips reach verticalSpacing
        // below each child so they also cover the corner where gaps cross.
        drawHorizontal(canvas, parent);
        drawVertical(canvas, parent);
    }

    // 获取列数
    public final int getSpanCount3(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Stays -1 for any other layout manager.
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    public final boolean isEdgeItem(RecyclerView parent, int position, int spanCount, int
            childCount) {
        boolean isEdge = false;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Rows are derived only from position and span count, which assumes every item takes
            // exactly one span.
            isEdge = isInLastRow(position, spanCount, childCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
//                最后一行
                isEdge = isInLastRow(position, spanCount, childCount);
            } else {
//                最后一列
                isEdge = (position + 1) % spanCount == 0 ? true : false;
            }
        }
        return isEdge;
    }

    public final boolean isInLastRow(int position, int spanCount, int childCount) {
        // With 10 items in 3 columns the remainder is 1, so only position 9 is last row; with 9
        // items the remainder is 0 and positions 6 to 8 are.
        int remainder = childCount % spanCount;
        if (remainder == 0) {
            if (position >= childCount - spanCount) {
//                如果是最后一行，则不需要绘制底部
                return true;
            }
        } else if (position >= childCount - remainder) {
            return true;
        }
        return false;
    }


    /**
     * 画横边粒子线
     */
    public final void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // Only children currently attached are drawn, not the whole adapter.
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Edge test here takes the layout position and the adapter item count.
            int itemPosition = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            // Edge items get no strip unless includeEdge is set, matching the zero bottom offset
            // they were given.
            if (!isEdgeItem(parent, itemPosition, getSpanCount3(parent), parent.getAdapter().getItemCount()) || includeEdge) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int left = child.getLeft() - params.leftMargin;
                final int right = child.getRight() + params.rightMargin;
                // The strip starts under the child's bottom margin and is verticalSpacing tall,
                // spanning the child's width plus its side margins.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + verticalSpacing;

                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
    }

    /**
     * 画竖边粒子线
     */
    public final void drawVertical(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // The column test here uses the adapter position, while the edge test in
            // drawHorizontal uses the layout position.
            int itemPosition = parent.getChildViewHolder(child).getAdapterPosition();
            // Last column has no gap to its right, so nothing is drawn.
            if ((itemPosition + 1) % getSpanCount3(parent) == 0) {//是否是最后一列
                continue;
            }

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin + verticalSpacing;
            final int left = child.getRight() + params.rightMargin;
            // The last adapter item gets a zero-width strip.
            final int right = left + horizontalSpacing + (itemPosition == parent.getAdapter().getItemCount() - 1 ?
                    -horizontalSpacing :
                    0);//最后一个item不向右延伸

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * Defaults: edges included, no spacing, white divider.
     */
    public static class Builder {
        public Resources resources;
        public boolean includeEdge;
        public int verticalSpacing;
        public int horizontalSpacing;
        public int color;
        public Context context;

        public Builder(Context context) {
            this.context = context;
            this.resources = context.getResources();
            this.includeEdge = true;
            this.verticalSpacing = 0;
            this.horizontalSpacing = 0;
            this.color = Color.WHITE;
        }

        public GridItemDecoration.Builder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public GridItemDecoration.Builder setVerticalSpacing(float space) {
            // With COMPLEX_UNIT_PX the value passes through unchanged, so this only truncates to
            // int: 12.7f becomes 12.
            this.verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                    space,
                    resources.getDisplayMetrics());
            return this;
        }

        public GridItemDecoration.Builder setHorizontalSpacing(float space) {
            this.horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                    space,
                    resources.getDisplayMetrics());
            return this;
        }

        public GridItemDecoration.Builder setVerticalSpacingRes(@DimenRes int dimenRes) {
            // Reads a dimension resource already converted to whole pixels for the current
            // display.
            this.verticalSpacing = resources.getDimensionPixelSize(dimenRes);
            return this;
        }

        public GridItemDecoration.Builder setHorizontalSpacingRes(@DimenRes int dimenRes) {
            this.horizontalSpacing = resources.getDimensionPixelSize(dimenRes);
            return this;
        }

        public GridItemDecoration.Builder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public GridItemDecoration.Builder setColorRes(@ColorRes int colorRes) {
            // Resolves the resource to an ARGB int and then stores it through setColor.
            int color = ContextCompat.getColor(context, colorRes);
            return setColor(color);
        }

        public GridItemDecoration build() {
            // Values are read at this moment; later builder changes do not affect the returned
            // decoration.
            return new GridItemDecoration(verticalSpacing, horizontalSpacing, color, includeEdge);
        }
    }
}
