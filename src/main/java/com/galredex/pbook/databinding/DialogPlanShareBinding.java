/*
 * Binds the dialog_plan_share layout: nine views found below the root by ID, plus the root itself.
 * inflate creates the layout and delegates to bind. bind checks each ID in turn and stops with a
 * NullPointerException at the first one that is not present. It then casts the root to
 * ConstraintLayout and builds the instance, whose final fields keep pointing at that one inflated
 * tree.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * ViewBinding - 计划分享购买对话框
 */
public final class DialogPlanShareBinding implements ViewBinding {
    /**
     * The same object as the rootView given to bind; getRoot returns it unchanged.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView buySelectIcon;  // iv_buy_select

    @NonNull
    public final ImageView trySelectIcon;  // iv_try_select

    @NonNull
    public final RelativeLayout buyLayout;  // rl_buy

    @NonNull
    public final RelativeLayout tryLayout;  // rl_try

    @NonNull
    public final TextView buyText;  // tv_buy

    @NonNull
    public final TextView tryText;  // tv_try

    /**
     * Declared as a plain View, so a view of any class under v_line satisfies the lookup.
     */
    @NonNull
    public final View divider;  // v_line

    @NonNull
    public final ImageView wechatIcon;  // wx

    @NonNull
    public final ImageView wechatQrIcon;  // wxq

    /**
     * Parameter order must match the argument order of bind's final call. Four parameters are
     * ImageViews and two are RelativeLayouts, so swapping two of them still compiles and silently
     * binds the wrong views.
     */
    public DialogPlanShareBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView buySelectIcon,
            @NonNull ImageView trySelectIcon,
            @NonNull RelativeLayout buyLayout,
            @NonNull RelativeLayout tryLayout,
            @NonNull TextView buyText,
            @NonNull TextView tryText,
            @NonNull View divider,
            @NonNull ImageView wechatIcon,
            @NonNull ImageView wechatQrIcon) {
        this.rootLayout = rootLayout;
        this.buySelectIcon = buySelectIcon;
        this.trySelectIcon = trySelectIcon;
        this.buyLayout = buyLayout;
        this.tryLayout = tryLayout;
        this.buyText = buyText;
        this.tryText = tryText;
        this.divider = divider;
        this.wechatIcon = wechatIcon;
        this.wechatQrIcon = wechatQrIcon;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogPlanShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root has no container-specific layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlanShareBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is passed as false on purpose; attaching happens below, so bind always receives
        // the inflated root rather than the parent.
        View view = inflater.inflate(R.layout.dialog_plan_share, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogPlanShareBinding bind(@NonNull View rootView) {
        // 1. iv_buy_select - 购买选项选择图标
        int viewId = R.id.iv_buy_select;
        // The result is cast to the declared type at this assignment. A view of another class
        // under this ID throws ClassCastException here, not the NullPointerException used for an
        // absent ID.
        ImageView buySelectIcon = ViewBindings.findChildViewById(rootView, viewId);
        if (buySelectIcon == null) {
            // The message ends with the name from getResourceName in package:type/entry form,
            // whose entry part is the ID name, such as iv_buy_select.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 2. iv_try_select - 试用选项选择图标
        viewId = R.id.iv_try_select;
        ImageView trySelectIcon = ViewBindings.findChildViewById(rootView, viewId);
        if (trySelectIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 3. rl_buy - 购买选项布局
        viewId = R.id.rl_buy;
        RelativeLayout buyLayout = ViewBindings.findChildViewById(rootView, viewId);
        if (buyLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 4. rl_try - 试用选项布局
        viewId = R.id.rl_try;
        RelativeLayout tryLayout = ViewBindings.findChildViewById(rootView, viewId);
        if (tryLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 5. tv_buy - 购买选项文字
        viewId = R.id.tv_buy;
        TextView buyText = ViewBindings.findChildViewById(rootView, viewId);
        if (buyText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 6. tv_try - 试用选项文字
        viewId = R.id.tv_try;
        TextView tryText = ViewBindings.findChildViewById(rootView, viewId);
        if (tryText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 7. v_line - 分隔线
        viewId = R.id.v_line;
        // No type check applies here beyond View; only the ID's presence matters.
        View divider = ViewBindings.findChildViewById(rootView, viewId);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 8. wx - 微信图标
        viewId = R.id.wx;
        ImageView wechatIcon = ViewBindings.findChildViewById(rootView, viewId);
        if (wechatIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 9. wxq
        viewId = R.id.wxq;
        ImageView wechatQrIcon = ViewBindings.findChildViewById(rootView, viewId);
        if (wechatQrIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // The root cast happens only after all nine lookups succeed, so a missing child is
        // reported before a wrong root type.
        return new DialogPlanShareBinding((ConstraintLayout) rootView, buySelectIcon, trySelectIcon,
                buyLayout, tryLayout, buyText, tryText, divider, wechatIcon, wechatQrIcon);
    }
}
