/*
 * Base for popup windows whose subclasses supply three setup hooks. Only the constructor taking a
 * content view, width and height stores contentView, sets a background drawable and then calls
 * initView, initData and initListener in that order. The other constructors pass straight to
 * PopupWindow and leave contentView null, so findViewById fails after them. The show helpers place
 * the window relative to a parent view.
 */
package com.galredex.pbook.common.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 自定义弹出窗口基类
 */
@SuppressLint("NewApi")
public abstract class BasePopupWindow extends PopupWindow {

    /**
     * The root view to load layout
     */
    public View contentView;
    /**
     * Callback set by the owner of the window.
     */
    public PopupCallback callback;

    public BasePopupWindow() {
        super();
    }

    public BasePopupWindow(Context context) {
        super(context);
    }

    public BasePopupWindow(int width, int height) {
        super(width, height);
    }

    public BasePopupWindow(View contentView) {
        super(contentView);
    }

    public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public BasePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates a focusable window. The hooks run inside this constructor, before subclass field
     * initialisers, so they must not rely on fields a subclass sets in its declarations.
     */
    public BasePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height, true);
        this.contentView = contentView;
        setBackgroundDrawable(new BitmapDrawable());

        initView();
        initData();
        initListener();
    }

    public BasePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /**
     * Searches contentView, so it works only after the content-view constructor has stored it.
     */
    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    /**
     * Centres the window in the parent view's window, with zero offsets.
     */
    public void showAtCenter(View view) {
        int gravity = Gravity.CENTER;
        showAtLocation(view, gravity, 0, 0);
    }

    public void showAtTop(View view) {
        int gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        showAtLocation(view, gravity, 0, 0);
    }

    public void setCallback(PopupCallback callback) {
        this.callback = callback;
    }

    public interface PopupCallback {
        void onDismiss();
    }

}
