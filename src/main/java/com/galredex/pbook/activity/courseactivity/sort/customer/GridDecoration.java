/*
 * Spaces and paints dividers for a grid RecyclerView whose items have a fixed width.
 * getItemOffsets splits dividerWidth between neighbouring columns, adds a centring shift to items
 * in a row that is not full, and gives each item a bottom gap of dividerHeight unless it is an
 * edge item and includeEdge is off. onDrawOver then paints horizontal strips under items and
 * vertical strips to their right in the divider colour, on top of the children. Span count and
 * edge detection come from the layout manager, and only GridLayoutManager and
 * StaggeredGridLayoutManager are recognised; Builder gathers the settings.
 */
package com.galredex.pbook.activity.courseactivity.sort.customer;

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

public class GridDecoration extends RecyclerView.ItemDecoration {
    /**
     * When false, edge items as judged by isEdgeItem get neither a bottom gap nor a horizontal
     * strip.
     */
    public boolean includeEdge;
    public int dividerHeight;
    /**
     * gridWidth GridLayout的总宽度
     */
    public int gridWidth;
    /**
     * itemWidth item的固定宽度
     */
    public int itemWidth;
    /**
     * Subtracted from the free space before it is halved in getCenterOffset.
     */
    public int endOffset;
    public int dividerWidth;

    /**
     * A single ColorDrawable reused for every strip by moving its bounds before each draw.
     */
    public Drawable divider;

    public GridDecoration(int dividerHeight, int dividerWidth, int color, boolean includeEdge,
                          int gridWidth, int itemWidth, int endOffset) {
        this.dividerHeight = dividerHeight;
        this.includeEdge = includeEdge;
        this.dividerWidth = dividerWidth;
        this.gridWidth = gridWidth;
        this.itemWidth = itemWidth;
        this.endOffset = endOffset;
        divider = new ColorDrawable(color);
    }

    /**
     * getItemsInRow 某行中的 item 数量(非必须是 spanCount)
     * @param rowIndex      行索引
     * @param spanCount     跨度个数
     * @param count         item 总数
     */
    public final int getItemsInRow(int rowIndex, int spanCount, int count) {
        // Count 7 with spanCount 3: row 0 would end at 3, and 3 <= 7, so it is full; row 2 would
        // end at 9, so it holds 7 - 6 = 1 item.
        int itemsBefore = (rowIndex + 1) * spanCount;
        if (itemsBefore <= count) {
            return spanCount;
        } else {
            return count - (rowIndex) * spanCount;
        }
    }

    /**
     * getRowIndex 某索引对应的行索引
     * @param childIndex        item 索引
     * @param spanCount         跨度个数
     */
    public final int getRowIndex(int childIndex, int spanCount) {
        return childIndex / spanCount;
    }

    public final boolean isInLastRow(int itemPosition, int spanCount, int count) {
        // With count 7 and spanCount 3 the remainder is 1, so only position 6 is in the last row;
        // with count 6 the remainder is 0 and positions 3 to 5 are.
        int itemIndex = count % spanCount;
        if (itemIndex == 0) {
            return itemPosition >= count - spanCount;
        } else {
            return itemPosition >= count - itemIndex;
        }
    }

    /**
     * 计算未排满的行中 item 需要的居中 offset 偏移量，排满的行为 0
     * @param childIndex        item 索引
     * @param spanCount         跨度个数
     * @param count             item 总数
     */
    public final int getCenterOffset(int childIndex, int spanCount, int count) {
        // 获取当前 item 的行索引
        int rowIndex = getRowIndex(childIndex, spanCount);
        // 获取该行内的 item 数量
        int itemsInRow = getItemsInRow(rowIndex, spanCount, count);
        // Full rows get no shift, so only a partial row, which can only be the last, is centred.
        if (itemsInRow == spanCount) {
            return 0;
        } else {
            int totalDividerWidth = (dividerWidth * (itemsInRow - 1));
            int totalItemWidth = itemWidth * itemsInRow;
            int total = totalItemWidth + totalDividerWidth;
            // For example, gridWidth 1000, itemWidth 200, 2 items, dividerWidth 20 and endOffset
            // 40 give total 420 and space 580. The offset is then (580 - 40) / 2 = 270.
            int totalSpace = gridWidth - total;
            int totalOffset = endOffset;
            return (totalSpace - totalOffset) / 2;
        }
    }

    /**
     * Drawing in onDrawOver puts the strips on top of the item views rather than behind them.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // 判断最后一行条件
            int spanCount = getSpanCount(parent);
            // The index and childCount here belong to the visible children, not adapter positions,
            // so the last-row test is applied to what is on screen.
            if (isEdgeItem(parent, i, spanCount, childCount) && !includeEdge) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Besides drawing, this loop sets each child's layout width to itemWidth.
            params.width = itemWidth;
            child.setLayoutParams(params);
            final int left, right, top, bottom;
            // The strip spans the child's width plus its side margins and sits just below its
            // bottom margin, dividerHeight tall.
            left = child.getLeft() - params.leftMargin;
            right = child.getRight() + params.rightMargin;
            top = child.getBottom() + params.bottomMargin;
            bottom = top + dividerHeight;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public final void drawVertical(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(child);
            // Items whose adapter position closes a row get no strip on their right: with
            // spanCount 3 these are positions 2, 5, 8 and so on.
            if ((viewHolder.getAdapterPosition() + 1) % getSpanCount(parent) == 0){
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top, bottom, left, right;
            left = child.getRight() + params.rightMargin;
            right = left + dividerWidth;
            top = child.getTop() - params.topMargin;
            bottom = child.getBottom() + params.bottomMargin;
            // Extending down by dividerHeight fills the corner where this vertical strip meets the
            // horizontal strip under the item.
            bottom += dividerHeight;
            // For the last visible child the width is taken back to zero, so nothing is painted to
            // its right.
            if (i == childCount - 1) {
                right -= dividerWidth;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Vertical grids, plain or staggered, treat the last row as the edge; a horizontal staggered
     * grid treats each item where itemIndex + 1 is a multiple of spanCount as an edge; any other
     * layout manager has no edge items.
     */
    public final boolean isEdgeItem(RecyclerView parent, int itemIndex, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return isInLastRow(itemIndex, spanCount, childCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                return isInLastRow(itemIndex, spanCount, childCount);
            } else if ((itemIndex + 1) % spanCount == 0) {
                return true;
            }
        }
        return false;
    }

    public final int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // -1 is returned for any layout manager other than the two grid types.
        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // 当前 Item 的外间距
        int spanCount = getSpanCount(parent);
        // item 总数
        int childCount = parent.getAdapter().getItemCount();

        // The item count comes from the adapter, so here the last row is judged over all items,
        // unlike drawHorizontal, which uses visible children.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int childIndex = params.getViewLayoutPosition();

        // A negative layout position, as for a view not yet placed, leaves outRect as it was
        // passed in.
        if (childIndex < 0) {
            return;
        }

        // 第几列 column 从 0开始
        int column = childIndex % spanCount;

        // Each item gives up dividerWidth * (spanCount - 1) / spanCount in total, split so
        // neighbours add up to dividerWidth: with spanCount 3 and dividerWidth 30, columns get
        // left/right 0/20, 10/10 and 20/0, so each gap is 30 and all items shrink equally. The
        // centring shift is added to the left side only.
        int left = dividerWidth * column / spanCount + getCenterOffset(childIndex, spanCount, childCount);
        int right = dividerWidth - (column + 1) * dividerWidth / spanCount;

        int bottom = dividerHeight;

        if (isEdgeItem(parent, childIndex, spanCount, childCount)) {
            if (includeEdge) {
                bottom = dividerHeight;
            } else {
                bottom = 0;
            }
        }

        // Top is always 0, so vertical spacing comes only from bottom gaps.
        outRect.set(left, 0, right, bottom);
    }

    /**
     * Starts from zero sizes, a white colour and includeEdge true, and build() passes the current
     * values straight to the decoration constructor.
     */
    public static class Builder {
        public int endOffset;
        public int dividerHeight;
        public int dividerWidth;
        public boolean includeEdge;
        public int gridWidth;
        public int itemWidth;
        public int color;

        public Resources resources;
        public Context context;

        public Builder(Context context) {
            this.context = context;
            resources = context.getResources();
            includeEdge = true;
            dividerHeight = 0;
            dividerWidth = 0;
            gridWidth = 0;
            itemWidth = 0;
            endOffset = 0;
            color = Color.WHITE;
        }

        public GridDecoration build() {
            return new GridDecoration(dividerHeight, dividerWidth, color, includeEdge, gridWidth, itemWidth, endOffset);
        }

        public Builder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public Builder setColorRes(@ColorRes int colorRes) {
            // The colour resource is resolved against the builder's context when this is called.
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setDividerHeight(float dividerHeight) {
            // COMPLEX_UNIT_PX returns the value unchanged, so the argument is already in pixels;
            // the int cast drops any fraction, so 2.7 becomes 2.
            this.dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, dividerHeight, resources.getDisplayMetrics());
            return this;
        }

        public Builder setDividerHeightRes(@DimenRes int dividerHeightRes) {
            // getDimensionPixelSize converts the dimension resource to whole pixels.
            this.dividerHeight = resources.getDimensionPixelSize(dividerHeightRes);
            return this;
        }

        public Builder setItemWidth(int width) {
            this.itemWidth = width;
            return this;
        }

        public Builder setEndOffset(int offset) {
            this.endOffset = offset;
            return this;
        }

        public Builder setGridWidth(int width) {
            this.gridWidth = width;
            return this;
        }

        public Builder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public Builder setDividerWidth(float dividerWidth) {
            // Same pixel handling as setDividerHeight: the value is taken as pixels and truncated.
            this.dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, dividerWidth, resources.getDisplayMetrics());
            return this;
        }

        public Builder setDividerWidthRes(@DimenRes int dividerWidthRes) {
            this.dividerWidth = resources.getDimensionPixelSize(dividerWidthRes);
            return this;
        }
    }
}
