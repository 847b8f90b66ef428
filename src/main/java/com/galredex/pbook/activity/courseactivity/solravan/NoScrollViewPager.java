/*
 * A ViewPager with two switches: noScroll turns off swipe paging by refusing touch events, and
 * noScrollAnimation makes setCurrentItem(int) jump to the page without a smooth scroll.
 */
package com.galredex.pbook.activity.courseactivity.solravan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    public boolean noScroll = false;
    public boolean noScrollAnimation = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public boolean isNoScrollAnimation() {
        return noScrollAnimation;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        // Declining to intercept still lets child views receive the touches.
        if (noScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(arg0);
        }

    }

    public void setNoScrollAni(boolean noScrollAnimation) {
        this.noScrollAnimation = noScrollAnimation;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves drags unconsumed, so no page swipe happens.
        if (noScroll) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only the single-argument overload is overridden; callers using setCurrentItem(item,
        // true) still get the animation.
        if (noScrollAnimation) {
            super.setCurrentItem(item, false);
        } else {
            super.setCurrentItem(item);
        }
    }


}
