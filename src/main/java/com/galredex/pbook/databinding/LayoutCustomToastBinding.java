/*
 * Gives typed access to the custom toast layout, whose root is a single TextView. Both inflate
 * overloads build the view from R.layout.layout_custom_toast, attach it to a parent if asked, and
 * pass it to bind, which casts the root and exposes it under two fields.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galredex.pbook.R;

/**
 * LayoutCustomToastBinding - 自定义Toast布局绑定类
 */
public final class LayoutCustomToastBinding implements ViewBinding {

    @NonNull
    public final TextView root;

    @NonNull
    public final TextView message;

    public LayoutCustomToastBinding(@NonNull TextView root, @NonNull TextView message) {
        this.root = root;
        this.message = message;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static LayoutCustomToastBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView root = (TextView) rootView;
        // One TextView serves as both root and message, so text set on message shows on the root
        // itself and no child lookup takes place.
        TextView message = root; // TextView本身就是message

        return new LayoutCustomToastBinding(root, message);
    }

    @NonNull
    public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent only supplies layout params here. addView below does the attaching, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_custom_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
