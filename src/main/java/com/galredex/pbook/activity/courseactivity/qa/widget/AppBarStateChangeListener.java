/*
 * Turns the app bar's vertical offset into one of three states and calls the subclass only when
 * the state differs from the one last recorded. Subclasses react only through onStateChanged.
 */
package com.galredex.pbook.activity.courseactivity.qa.widget;

import com.google.android.material.appbar.AppBarLayout;

import logging.ErrorLogger;

public abstract class AppBarStateChangeListener implements
        AppBarLayout.OnOffsetChangedListener {


    public enum State {     //定义枚举
        EXPANDED,//展开
        COLLAPSED,//折叠
        IDLE    //中间状态
    }

    /**
     * Starts as IDLE, so the first report of offset 0 or of a full collapse fires a callback,
     * while a first report in between does not.
     */
    public State state = State.IDLE;//set middle status as default

    /**
     * @param appBarLayout the parent
     * @param offset       实际是一个负数
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        //if0:当offset=0时，说明AppbarLayout已经展开
        ErrorLogger.debug("当前滚动位置 " + offset);
        // With a range of 300, an offset of 0 gives EXPANDED, -150 gives IDLE, and -300 or below
        // gives COLLAPSED.
        if (offset == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            // The field is updated after the callback, so inside onStateChanged it still holds the
            // previous state.
            state = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            //if1:当offset的绝对值 >= 总的滚动距离时，说明AppbarLayout已经折叠
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            state = State.COLLAPSED;
        } else {
            //if2其他情况
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            state = State.IDLE;
        }
    }


    /**
     * Called once per transition, with the new state as the argument.
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
