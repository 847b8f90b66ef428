/*
 * Binds the empty-state layout, a LinearLayout with an icon and a text view. inflate builds
 * R.layout.layout_empty_view and passes it to bind. bind finds both children by id and stores the
 * root under both root and contentLayout.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * LayoutEmptyViewBinding - 空视图布局绑定类
 */
public final class LayoutEmptyViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView emptyIcon;

    /**
     * bind passes the root here too, so in a binding made by bind this is the same LinearLayout as
     * root.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView emptyText;

    public LayoutEmptyViewBinding(@NonNull LinearLayout root,
                                  @NonNull ImageView emptyIcon,
                                  @NonNull LinearLayout contentLayout,
                                  @NonNull TextView emptyText) {
        this.root = root;
        this.emptyIcon = emptyIcon;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
        // The icon is checked first, so when both views are missing the error names iv_empty.
        ImageView emptyIcon = ViewBindings.findChildViewById(rootView, R.id.iv_empty);
        if (emptyIcon == null) {
            String idName = rootView.getResources().getResourceName(R.id.iv_empty);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        // The cast sits between the two lookups. A root that is not a LinearLayout but does
        // contain iv_empty throws ClassCastException before tv_empty is ever checked.
        LinearLayout root = (LinearLayout) rootView;
        TextView emptyText = ViewBindings.findChildViewById(rootView, R.id.tv_empty);
        if (emptyText == null) {
            String idName = rootView.getResources().getResourceName(R.id.tv_empty);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        return new LayoutEmptyViewBinding(root, emptyIcon, root, emptyText);
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with attach set to false lets the parent shape the layout params only. addView
        // below attaches the view when asked and requires a non-null parent in that case.
        View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
