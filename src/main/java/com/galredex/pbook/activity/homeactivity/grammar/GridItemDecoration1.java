/*
 * Spaces and colors the gaps between cells of a grid RecyclerView whose first adapter item is kept
 * out of the grid math. getItemOffsets reserves room between columns and below rows, and
 * onDrawOver then paints the divider drawable into that room: horizontal bars under items first,
 * then vertical bars beside them. Positions are shifted down by one, so adapter item 1 counts as
 * grid position 0 in column 0. The Builder collects spacing in pixels and a color, then builds the
 * decoration.
 */
package com.galredex.pbook.activity.homeactivity.grammar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridItemDecoration1 extends RecyclerView.ItemDecoration {
    /**
     * Height in px of the gap below each row, and the thickness of the bars drawHorizontal paints.
     */
    public int verticalSpacing;
    /**
     * Gap in px between two neighbouring columns; getItemOffsets splits it so the outer edges of
     * the grid get none.
     */
    public int horizontalSpacing;
    public Drawable divider;
    /**
     * When true, the last row also gets a bottom gap and a bar under it.
     */
    public boolean includeEdges;

    /**
     * Returns -1 for any other layout manager, including none.
     */
    public final int getSpanCount4(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }

    /**
     * For a horizontal staggered grid, pos is last when it ends a group of spanCount: with
     * spanCount 3, positions 2, 5 and 8 qualify. Other layout managers always give false.
     */
    public final boolean isLastRowOrColumn(RecyclerView parent, int pos,
                                      int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return isInLastRow(pos, spanCount, childCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                return isInLastRow(pos, spanCount, childCount);
            } else {
                return (pos + 1) % spanCount == 0;
            }
        }
        return false;
    }

    /**
     * 最后一行，和最后一列可以重合，放在最后画
     */
    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        // Child index 0 is the first attached child, and it gets no bar.
        for (int index = 0; index < childCount; index++) {
            if (index == 0) {
                continue;
            }
            final View childView = parent.getChildAt(index);
            // The minus one matches the shift in getItemOffsets, and the item count passed below
            // is reduced the same way.
            int pos = parent.getChildViewHolder(childView).getAdapterPosition() - 1;
            if (isLastRowOrColumn(parent, pos, getSpanCount4(parent),
                    parent.getAdapter().getItemCount() - 1) && !includeEdges) {
                continue;
            }
            final RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams) childView.getLayoutParams();
            // The bar is as wide as the child plus its side margins and fills the verticalSpacing
            // gap that getItemOffsets reserved under it.
            final int left = childView.getLeft() - layoutParams.leftMargin;
            final int right = childView.getRight() + layoutParams.rightMargin;
            final int top = childView.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + verticalSpacing;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Paints a bar to the right of a child that is not in the last column.
     */
    public final void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int index = 0; index < childCount; index++) {
            if (index == 0) {
                continue;
            }
            final View childView = parent.getChildAt(index);
            // The unshifted adapter position works here: with spanCount 3, adapter items 1, 2 and
            // 3 are columns 0, 1 and 2, so items 1 and 2 pass the check and item 3 does not.
            int pos = parent.getChildViewHolder(childView).getAdapterPosition();
            if (pos % getSpanCount4(parent) != 0) {
                final RecyclerView.LayoutParams layoutParams =
                        (RecyclerView.LayoutParams) childView.getLayoutParams();
                final int top = childView.getTop() - layoutParams.topMargin;
                // Extending past the bottom by verticalSpacing fills the corner where a vertical
                // bar meets the horizontal bar below it.
                final int bottom =
                        childView.getBottom() + layoutParams.bottomMargin
                                + verticalSpacing;
                final int left = childView.getRight() + layoutParams.rightMargin
                        + 0;
                int right = left + horizontalSpacing;
                // For the last attached child, right equals left, giving an empty bar.
                if (index == childCount - 1) {
                    right -= horizontalSpacing;
                }
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    // 设置每个item的偏移
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                  RecyclerView.State state) {
        int spanCount = getSpanCount4(parent);
        // Item count and position are both shifted down by one. Layout position 0 (the header)
        // gives pos < 0 and gets no offset.
        int childCount = parent.getAdapter().getItemCount() - 1;
        int pos =
                ((RecyclerView.LayoutParams) view.getLayoutParams())
                        .getViewLayoutPosition() - 1;
        if (pos < 0) {
            return;
        }
        // Worked example with horizontalSpacing 30 and spanCount 3: column 0 gets left 0 and right
        // 20, column 1 gets 10 and 10, column 2 gets 20 and 0. Neighbouring columns are therefore
        // 30 px apart, and the outer edges have no gap.
        int col = pos % spanCount;
        // 按列均分水平间隔
        outRect.set(col * horizontalSpacing / spanCount, 0,
                horizontalSpacing - (col + 1) * horizontalSpacing / spanCount,
                (isLastRowOrColumn(parent, pos, spanCount, childCount)) ? (includeEdges ? verticalSpacing : 0)
                        : verticalSpacing);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Vertical bars are drawn after horizontal ones, so they cover the crossings; onDrawOver
        // paints above item content.
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    /**
     * With 10 grid items and spanCount 3, 10 % 3 = 1, so only pos 9 is in the last row. With 9
     * items the last row is pos 6, 7 and 8.
     */
    public final boolean isInLastRow(int pos, int spanCount, int childCount) {
        // 因为是垂直滚动时 所以监测item 在新一行的逻辑。
        if (childCount % spanCount == 0) {
            if (pos >= childCount - spanCount) {
                return true;
            }
        } else {
            if (pos >= childCount - (childCount % spanCount)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param verticalSpacing   垂直间隔
     * @param horizontalSpacing 水平间隔
     * @param colorRes          分割线的颜色
     * @param includeEdges      是否包含边界
     */
    public GridItemDecoration1(int verticalSpacing, int horizontalSpacing,
                               int colorRes, boolean includeEdges) {
        this.verticalSpacing = verticalSpacing;
        this.includeEdges = includeEdges;
        this.horizontalSpacing = horizontalSpacing;
        // colorRes receives a color value, since Builder.build passes its resolved color and not a
        // resource id.
        divider = new ColorDrawable(colorRes);
    }

    /**
     * Defaults are a white color, zero spacing and includeEdges true.
     */
    public static class Builder {
        public Resources resources;
        public Context mContext;
        public int verticalSpacing;
        public int horizontalSpacing;
        public int color;
        public boolean includeEdges;

        public Builder(Context context) {
            mContext = context;
            resources = context.getResources();
            includeEdges = true;
            verticalSpacing = 0;
            horizontalSpacing = 0;
            color = Color.WHITE;
        }

        public Builder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public Builder setColorRes(@ColorRes int colorRes) {
            // Resolves the resource to a color value through ContextCompat before storing it.
            setColor(ContextCompat.getColor(mContext, colorRes));
            return this;
        }

        public Builder setVerticalSpacing(float verticalSpacing) {
            // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so the cast only
            // truncates: 12.7 becomes 12 px.
            this.verticalSpacing = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX, verticalSpacing,
                    resources.getDisplayMetrics());
            return this;
        }

        public Builder setVerticalSpacingRes(@DimenRes int verticalSpacingRes) {
            // getDimensionPixelSize converts the resource to whole pixels for the current display.
            verticalSpacing = resources.getDimensionPixelSize(verticalSpacingRes);
            return this;
        }

        public Builder setIncludeEdges(boolean includeEdges) {
            this.includeEdges = includeEdges;
            return this;
        }

        public Builder setHorizontalSpacing(float horizontalSpacing) {
            this.horizontalSpacing = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX, horizontalSpacing,
                    resources.getDisplayMetrics());
            return this;
        }

        public Builder setHorizontalSpacingRes(
                @DimenRes int horizontalSpacingRes) {
            horizontalSpacing = resources
                    .getDimensionPixelSize(horizontalSpacingRes);
            return this;
        }

        public GridItemDecoration1 build() {
            return new GridItemDecoration1(verticalSpacing, horizontalSpacing,
                    color, includeEdges);
        }

    }
}
