/*
 * Shows a popup with three rows (all, parent and child) that lets the user pick a course type. The
 * popup shows the image of the current choice, saves the pick through GxtCacheHelper, tells an
 * optional listener and then closes. initView finds the views and sets the visible image from the
 * cached type. initData wires the three rows to onClick, and onClick updates the images, stores
 * and reports the new type, then dismisses. The type values are the empty string for all, "1" for
 * parent and "2" for child.
 */
package com.galredex.pbook.activity.myactivity.mycourse.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BasePopupWindow;

import app.user.GxtCacheHelper;

public class SwitchCoursePopupWindow extends BasePopupWindow implements View.OnClickListener {

    public LinearLayout allLayout;
    public LinearLayout parentLayout;
    public LinearLayout childLayout;
    /**
     * Each image marks one row; after initView or a matched click, exactly one of the three is
     * visible.
     */
    public ImageView allImage, parentImage, childImage;
    /**
     * 监听器，回调 当前选择类型 空字符串代表全部  1代表家长  2代表孩子
     */
    public OnCourseSwitchListener listener;

    /**
     * Inflates the switch-course layout here, passes it to the base class with the given size, and
     * applies the alpha animation style.
     */
    public SwitchCoursePopupWindow(Context context, int width, int height) {
        super(LayoutInflater.from(context).inflate(R.layout.popupwindow_switch_course, null),
                width, height);
        setAnimationStyle(R.style.Popup_Animation_Alpha);
    }

    /**
     * Leaves view setup to the base class constructor that takes a context; no animation style is
     * set on this path.
     */
    public SwitchCoursePopupWindow(Context context) {
        super(context);
    }


    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

        // Uses the fields that initView assigns, so initView must have run first or these calls
        // throw a NullPointerException.
        allLayout.setOnClickListener(this);
        parentLayout.setOnClickListener(this);
        childLayout.setOnClickListener(this);

    }

    @Override
    public void initView() {

        allLayout = (LinearLayout) findViewById(R.id.ll_all);
        allImage = (ImageView) findViewById(R.id.iv_all);
        parentLayout = (LinearLayout) findViewById(R.id.ll_parent);
        parentImage = (ImageView) findViewById(R.id.iv_parent);
        childLayout = (LinearLayout) findViewById(R.id.ll_child);
        childImage = (ImageView) findViewById(R.id.iv_child);
        // Any value other than "1" or "2", including null, falls to the last branch and marks the
        // all row.
        String curCourseType = GxtCacheHelper.getCurCourseType();
        if ("1".equals(curCourseType)) {
            parentImage.setVisibility(View.VISIBLE);
            allImage.setVisibility(View.INVISIBLE);
            childImage.setVisibility(View.INVISIBLE);
        } else if ("2".equals(curCourseType)) {
            childImage.setVisibility(View.VISIBLE);
            parentImage.setVisibility(View.INVISIBLE);
            allImage.setVisibility(View.INVISIBLE);
        } else {
            allImage.setVisibility(View.VISIBLE);
            parentImage.setVisibility(View.INVISIBLE);
            childImage.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Each branch sets the images first, then saves the type, then calls the listener, so a
        // listener that reads the cache already sees the new value.
        if (id == R.id.ll_all) {
            allImage.setVisibility(View.VISIBLE);
            parentImage.setVisibility(View.INVISIBLE);
            childImage.setVisibility(View.INVISIBLE);
            GxtCacheHelper.saveCurCourseType("");
            if (listener != null) {
                listener.onCourseSwitched("");
            }

        } else if (id == R.id.ll_parent) {

            parentImage.setVisibility(View.VISIBLE);
            allImage.setVisibility(View.INVISIBLE);
            childImage.setVisibility(View.INVISIBLE);
            GxtCacheHelper.saveCurCourseType("1");
            if (listener != null) {
                listener.onCourseSwitched("1");
            }

        } else if (id == R.id.ll_child) {

            childImage.setVisibility(View.VISIBLE);
            parentImage.setVisibility(View.INVISIBLE);
            allImage.setVisibility(View.INVISIBLE);
            GxtCacheHelper.saveCurCourseType("2");
            if (listener != null) {
                listener.onCourseSwitched("2");
            }

        }

        // Runs after every click routed here, even one whose id matches no branch, so the popup
        // closes in each case.
        dismiss();
    }

    /**
     * Null is accepted; onClick checks for null before each callback.
     */
    public void setListener(OnCourseSwitchListener listener) {
        this.listener = listener;
    }

    public interface OnCourseSwitchListener {
        void onCourseSwitched(String curCourseType);
    }

}
