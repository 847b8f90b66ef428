/*
 * Binds the dialog_protocol layout: a LinearLayout root and three required text views found by ID.
 * inflate creates the layout and hands the root to bind, which checks the IDs in order and throws
 * NullPointerException with the resource name of the first one missing.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * ViewBinding - 协议对话框
 */
public final class DialogProtocolBinding implements ViewBinding {
    /**
     * The same object as bind's rootView; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView agreeText;  // tv_agree

    @NonNull
    public final TextView detailText;  // tv_detail

    @NonNull
    public final TextView outText;  // tv_out

    /**
     * Stores the views without validation; bind performs the presence checks before calling this.
     */
    public DialogProtocolBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView agreeText,
            @NonNull TextView detailText,
            @NonNull TextView outText) {
        this.rootLayout = rootLayout;
        this.agreeText = agreeText;
        this.detailText = detailText;
        this.outText = outText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout parameters and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProtocolBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach false, so the returned view is the layout root that bind
        // expects.
        View view = inflater.inflate(R.layout.dialog_protocol, parent, false);
        // attachToParent true with a null parent fails in addView with NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogProtocolBinding bind(@NonNull View rootView) {
        // 1. tv_agree - 同意文字
        int viewId = R.id.tv_agree;
        // If more than one ID is missing, only the first one in this order appears in the
        // exception.
        TextView agreeText = ViewBindings.findChildViewById(rootView, viewId);
        if (agreeText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 2. tv_detail - 详情文字
        viewId = R.id.tv_detail;
        TextView detailText = ViewBindings.findChildViewById(rootView, viewId);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 3. tv_out - 退出文字
        viewId = R.id.tv_out;
        TextView outText = ViewBindings.findChildViewById(rootView, viewId);
        if (outText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new DialogProtocolBinding((LinearLayout) rootView, agreeText, detailText, outText);
    }
}
