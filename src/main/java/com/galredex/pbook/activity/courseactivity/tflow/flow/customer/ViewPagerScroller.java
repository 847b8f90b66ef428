package com.galredex.pbook.activity.courseactivity.tflow.flow.customer;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * @ClassName: ViewPagerScroller
 * @Description: 自定义ViewPager滑动
 */

public class ViewPagerScroller extends Scroller {
    /**
     * 默认滑动时长750毫秒
     */
    public int duration = 750;

    /**
     * Takes effect on the next startScroll. It does not alter a scroll already running.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getScrollDuration() {
        return duration;
    }

    public ViewPagerScroller(Context context) {
        super(context);
    }

    /**
     * 自定义滑动
     *
     * @param context
     * @param interpolator 差值器
     */
    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    /**
     * @param startX 开始x轴位置
     * @param startY 开始y轴位置
     * @param dx     x轴偏移量
     * @param dy     y轴偏移量
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Uses the field duration (750 ms by default), so every scroll runs for the same time.
        super.startScroll(startX, startY, dx, dy, duration);
    }

    /**
     * @param startX   开始x轴位置
     * @param startY   开始y轴位置
     * @param dx       x轴偏移量
     * @param dy       y轴偏移量
     * @param duration 动画时长
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored in favor of the field, so only setDuration changes
        // scroll length.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
