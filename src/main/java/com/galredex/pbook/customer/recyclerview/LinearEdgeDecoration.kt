/*
 * Adds space only before the first item and after the last item of a linear list, along the given
 * orientation, and leaves middle items with no offsets. endPadding defaults to startPadding.
 * inverted swaps the side that gets each padding, which suits layouts laid out in reverse.
 * Example: startPadding 16, endPadding 8, vertical and not inverted gives the first item top 16
 * and the last item bottom 8; inverted, it gives bottom 16 and top 8.
 */
package com.galredex.pbook.customer.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

class LinearEdgeDecoration(
        @Px val startPadding: Int,
        @Px val endPadding: Int = startPadding,
        val orientation: Int = RecyclerView.VERTICAL,
        val inverted: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val layoutManager = parent.layoutManager!!
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
        val count = layoutManager.itemCount

        // Middle positions return here. With one item, position 0 also equals count - 1, but
        // `when` takes only the first matching branch, so that item gets startPadding and never
        // endPadding.
        if (position == RecyclerView.NO_POSITION || count == 0 || position > 0 && position < count - 1) return

        // Any orientation value other than HORIZONTAL is handled as vertical, using top and
        // bottom.
        if (orientation == RecyclerView.HORIZONTAL) {
            when (position) {
                0 -> {
                    if (!inverted) {
                        outRect.left = startPadding
                    } else {
                        outRect.right = startPadding
                    }
                }
                count - 1 -> {
                    if (!inverted) {
                        outRect.right = endPadding
                    } else {
                        outRect.left = endPadding
                    }
                }
            }
        } else {
            when (position) {
                0 -> {
                    if (!inverted) {
                        outRect.top = startPadding
                    } else {
                        outRect.bottom = startPadding
                    }
                }
                count - 1 -> {
                    if (!inverted) {
                        outRect.bottom = endPadding
                    } else {
                        outRect.top = endPadding
                    }
                }
            }
        }

    }


}
