/*
 * Sizes the pager to the height of the current page's fragment view, not the tallest child, and
 * caps it so dp_110 of the screen height stays free. A page change listener is attached once, on
 * the first measure. When a swipe starts settling it requests a new layout, so the height follows
 * the page being moved to.
 */
package com.galredex.pbook.activity.courseactivity.readingcomprehension

import android.content.Context
import android.util.AttributeSet

import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.galredex.pbook.R

import app.util2.ScreenUtils

class DynamicHeightViewPager : ViewPager {

    constructor(context: Context):super(context)

    constructor(context: Context,attrs: AttributeSet?):super(context,attrs)

    private var pageListenerAdded = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var totalHeight = 0
        // Children are kept in the order their pages were added, not by position, so the current
        // page is the adapter's fragment (OptionsPagerAdapter gives back the same instances).
        val currentView = (adapter as? FragmentPagerAdapter)?.getItem(currentItem)?.view
        if (currentView != null) {
            // UNSPECIFIED lets the page report its full content height. For example, a 2000 px
            // screen with dp_110 at 330 px gives a cap of 1670, so a page that measures 1800 is
            // limited to 1670.
            currentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            totalHeight = currentView.measuredHeight
            val maxHeight = resources.displayMetrics.heightPixels - ScreenUtils.getDimenPixelSize(context, R.dimen.dp_110)
            if (totalHeight > maxHeight)
                totalHeight = maxHeight
        }

        // If no fragment view is found, totalHeight stays 0 and AT_MOST 0 is passed.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(totalHeight, MeasureSpec.AT_MOST));

        if (!pageListenerAdded) {
        pageListenerAdded = true
        this.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            private var lastPosition: Int = 0

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                lastPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == SCROLL_STATE_SETTLING) {
                    requestLayout()
                }
            }
        })
        }


    }
}
