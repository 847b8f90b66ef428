/*
 * Makes neighbouring ViewPager2 pages peek in beside the current one. Each page gets equal margins
 * along the paging axis and is shifted toward the centre in proportion to its position. Its height
 * is then scaled down as it moves away from the centre. transformPage reads the owning pager's
 * orientation and layout direction to choose which margins, axis and sign to use.
 */
package com.galredex.pbook.customer.transformer

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.annotation.Px
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.PageTransformer

class OffsetPageTransformer(@Px offsetPx: Int, @Px pageMarginPx: Int) :
    PageTransformer {
    private val offset: Int
    private val pageMargin: Int
    private val minScale = 0.95f
    fun findPager(view: View): ViewPager2 {
        val parent = view.parent
        val parentParent = parent.parent
        // A ViewPager2 page's parent is the pager's internal RecyclerView, whose parent is the
        // pager; any other hierarchy fails this check with IllegalStateException.
        check(parent is RecyclerView && parentParent is ViewPager2) { "Expected the page view to be managed by a ViewPager2 instance." }
        return parentParent as ViewPager2
    }

    override fun transformPage(view: View, position: Float) {
        val viewPager = findPager(view)
        // With offset 20 and pageMargin 10, the page at position 1 moves by -50 px and the one at
        // -1 by +50 px, pulling both toward the centre.
        val offset = (position * -(2 * this.offset + pageMargin)).toFloat()
        val marginOffset = this.offset + pageMargin
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            val lp = view.layoutParams as MarginLayoutParams
            lp.marginStart = marginOffset
            lp.marginEnd = marginOffset
            view.layoutParams = lp
            // In right-to-left layouts the next page sits on the left, so the horizontal shift is
            // mirrored.
            if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                view.translationX = -offset
            } else {
                view.translationX = offset
            }
        } else {
            val lp = view.layoutParams as MarginLayoutParams
            lp.topMargin = marginOffset
            lp.bottomMargin = marginOffset
            view.layoutParams = lp
            view.translationY = offset
        }
        // The scale runs linearly from 1.0 at the centre to minScale at one page away; for
        // example, position -0.5 gives 0.95 + 0.5 × 0.05 = 0.975.
        if (position >= 1f || position <= -1f) {
            view.scaleY = minScale
        } else if (position < 0) {
            val scaleFactor = minScale + (1 + position) * (1 - minScale)
            view.scaleY = scaleFactor
        } else {
            val scaleFactor: Float = minScale + (1 - position) * (1 - minScale)
            view.scaleY = scaleFactor
        }
    }

    init {
        offset = offsetPx
        pageMargin = pageMarginPx
    }
}
