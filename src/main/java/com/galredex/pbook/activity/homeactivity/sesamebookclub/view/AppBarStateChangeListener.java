/*
 * Turns AppBarLayout vertical offset callbacks into one of three states, and calls onStateChanged
 * only when the new state differs from the one last seen. An offset of zero means expanded. An
 * offset whose absolute value reaches the total scroll range means collapsed, and anything between
 * is the middle state. currentState carries the state from one callback to the next.
 */
package com.galredex.pbook.activity.homeactivity.sesamebookclub.view;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 描述：通过探测 AppBarLayout 垂直偏移量的变化判断展开、折叠或中间状态
 */

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts at IDLE, so a first callback in the middle range reports nothing, while a first
     * callback at either end does report.
     */
    public State currentState = State.IDLE;

    /**
     * 偏移量变化时计算新状态，状态改变时通知子类
     *
     * @param appBarLayout 发生偏移的 AppBarLayout
     * @param i            垂直偏移量
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Zero is tested first, so with a scroll range of 0 an offset of 0 counts as EXPANDED.
        // With a range of 300, offsets 0, -150 and -300 give EXPANDED, IDLE and COLLAPSED.
        if (i == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }
    }

    /**
     * 具体实现交给子类  不同状态显示
     * @param appBarLayout 发生偏移的 AppBarLayout
     * @param state        新状态
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public enum State {

        EXPANDED,   //展开
        COLLAPSED,  //折叠
        IDLE;       //中间状态

        /**
         * Builds a new array on each call, in declaration order.
         */
        public static State[] allStates() {
            return new State[]{
                    EXPANDED,
                    COLLAPSED,
                    IDLE};
        }

    }
}
