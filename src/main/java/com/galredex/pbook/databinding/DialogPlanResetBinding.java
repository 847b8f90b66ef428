/*
 * Gives dialog code typed, final references to the views of the dialog_plan_reset layout. Either
 * inflate overload creates the layout and passes its root to bind. bind looks up six required
 * views by ID, throws on the first one that is absent, then casts the root to ConstraintLayout and
 * wraps everything in a new instance. Because every field is final, one binding always refers to
 * the views of one inflated tree.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * ViewBinding - 计划重置对话框
 */
public final class DialogPlanResetBinding implements ViewBinding {
    /**
     * The same object as the rootView passed to bind, cast to ConstraintLayout; getRoot returns
     * exactly this reference.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;  // constraintLayout2

    @NonNull
    public final ImageView image;  // imageView9

    @NonNull
    public final ImageView closeButton;  // iv_close

    @NonNull
    public final TextView firstText;  // tv1

    @NonNull
    public final TextView secondText;  // tv2

    @NonNull
    public final TextView confirmText;  // tv_confirm

    /**
     * Stores the given views as they are, with no null or ID checks. bind is the path that
     * confirms each view exists before it calls this.
     */
    public DialogPlanResetBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView image,
            @NonNull ImageView closeButton,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView confirmText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.image = image;
        this.closeButton = closeButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.confirmText = confirmText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogPlanResetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout parameters from a container
        // and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlanResetBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent builds the root's layout parameters for that container. Attach
        // is always false here, so the value returned is the inflated root, which bind needs, and
        // not the parent.
        View view = inflater.inflate(R.layout.dialog_plan_reset, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogPlanResetBinding bind(@NonNull View rootView) {
        // 1. constraintLayout2 - 内容区域（必需）
        int viewId = R.id.constraintLayout2;
        // Lookups run in a fixed order and the first missing view ends the bind. For example, a
        // layout lacking both iv_close and tv2 reports only iv_close.
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, viewId);
        if (contentLayout == null) {
            // getResourceName turns the numeric ID into its full resource name for the message,
            // and it runs only on this failure path.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 2. imageView9 - 图片（必需）
        viewId = R.id.imageView9;
        ImageView image = ViewBindings.findChildViewById(rootView, viewId);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 3. iv_close - 关闭按钮（必需）
        viewId = R.id.iv_close;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, viewId);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 4. tv1 - 第一行文字（必需）
        viewId = R.id.tv1;
        TextView firstText = ViewBindings.findChildViewById(rootView, viewId);
        if (firstText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 5. tv2 - 第二行文字（必需）
        viewId = R.id.tv2;
        TextView secondText = ViewBindings.findChildViewById(rootView, viewId);
        if (secondText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 6. tv_confirm - 确认按钮（必需）
        viewId = R.id.tv_confirm;
        TextView confirmText = ViewBindings.findChildViewById(rootView, viewId);
        if (confirmText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // Throws ClassCastException if rootView is not a ConstraintLayout, even when all six child
        // views were found.
        return new DialogPlanResetBinding((ConstraintLayout) rootView, contentLayout, image, closeButton,
                firstText, secondText, confirmText);
    }
}
