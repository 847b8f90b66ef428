/*
 * Binds the dialog_request layout to four required child views and its LinearLayout root. inflate
 * creates the layout and calls bind, which looks up each ID in turn, throws NullPointerException
 * naming the first absent one, and casts the root before building the instance.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Instances are created only through bind, or through the constructor with views the caller has
 * already checked. All fields are final and non-null after bind returns.
 */
public final class DialogRequestBinding implements ViewBinding {
    /**
     * The rootView passed to bind; getRoot returns this reference.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button settingButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;

    /**
     * Argument order matters: the two Buttons and the two TextViews have the same types, so
     * swapped arguments would still compile.
     */
    public DialogRequestBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull Button cancelButton,
            @NonNull Button settingButton,
            @NonNull TextView contentText,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.settingButton = settingButton;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container layout parameters and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRequestBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced to false here so the inflated root, not the parent, is what bind
        // receives.
        View view = inflater.inflate(R.layout.dialog_request, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogRequestBinding bind(@NonNull View rootView) {
        // 1. btn_cancel - 取消按钮（必需）
        int viewId = R.id.btn_cancel;
        // Casting to Button happens at this assignment; another view class under btn_cancel throws
        // ClassCastException.
        Button cancelButton = ViewBindings.findChildViewById(rootView, viewId);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 2. btn_setting - 设置按钮（必需）
        viewId = R.id.btn_setting;
        Button settingButton = ViewBindings.findChildViewById(rootView, viewId);
        if (settingButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 3. tv_content - 内容文字（必需）
        viewId = R.id.tv_content;
        TextView contentText = ViewBindings.findChildViewById(rootView, viewId);
        if (contentText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 4. tv_title - 标题文字（必需）
        viewId = R.id.tv_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // The root cast runs last, after all four lookups succeeded.
        return new DialogRequestBinding((LinearLayout) rootView, cancelButton, settingButton, contentText, titleText);
    }
}
