/*
 * Binds the empty plan placeholder, a ConstraintLayout with two images and one text view. bind
 * checks the three children in nested order and keeps the id it searched last, so a single throw
 * at the end reports whichever view was missing first. The inflate overloads build
 * R.layout.layout_empty_plan and feed the root to bind.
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
 * LayoutEmptyPlanBinding - 空计划布局绑定类
 */
public final class LayoutEmptyPlanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView textView39;

    public LayoutEmptyPlanBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView1,
            @NonNull ImageView imageView2,
            @NonNull TextView textView39
    ) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView39 = textView39;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyPlanBinding bind(
            @NonNull View rootView) {
        // viewId holds the id of the most recent lookup. If imageView1 is found but imageView2 is
        // not, control falls out of the nesting with viewId set to R.id.imageView2, and the
        // message names that view.
        int viewId = R.id.imageView1;
        ImageView imageView1 = ViewBindings.findChildViewById(rootView, viewId);
        if (imageView1 != null) {
            viewId = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, viewId);
            if (imageView2 != null) {
                viewId = R.id.textView39;
                TextView textView39 = ViewBindings.findChildViewById(rootView, viewId);
                if (textView39 != null) {
                    return new LayoutEmptyPlanBinding(
                            (ConstraintLayout) rootView, imageView1, imageView2, textView39
                    );
                }
            }
        }
        // Reached only when a lookup returned null, since the one success path returns inside the
        // innermost block.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId))
        );
    }

    @NonNull
    public static LayoutEmptyPlanBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The parent only provides layout params here. addView below does the attaching and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_empty_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
