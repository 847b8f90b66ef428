/*
 * Binds the drama game detail header layout, a LinearLayout root holding a TagFlowLayout. inflate
 * builds R.layout.layout_drama_game_detail_header, adds it to a parent if asked, and hands it to
 * bind. bind finds the tag view among the root's children and wraps both views in this immutable
 * holder.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.flowlayout.TagFlowLayout;

/**
 * LayoutDramaGameDetailHeaderBinding - 剧游详情头部布局绑定类
 */
public final class LayoutDramaGameDetailHeaderBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TagFlowLayout tagFlowLayout;

    public LayoutDramaGameDetailHeaderBinding(@NonNull LinearLayout root,
                                              @NonNull TagFlowLayout tagFlowLayout) {
        this.root = root;
        this.tagFlowLayout = tagFlowLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutDramaGameDetailHeaderBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's children, not the root itself, and returns null
        // when no view has the id R.id.tfl.
        TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, R.id.tfl);
        if (tagFlowLayout == null) {
            // The resource name, such as com.galredex.pbook:id/tfl, goes into the message, so a
            // layout that lacks the view is identified by name rather than by number.
            String idName = rootView.getResources().getResourceName(R.id.tfl);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        return new LayoutDramaGameDetailHeaderBinding((LinearLayout) rootView, tagFlowLayout);
    }

    @NonNull
    public static LayoutDramaGameDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDramaGameDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // attachToParent is false here, so the inflater only borrows the parent's layout params.
        // addView below attaches the view when asked and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.layout_drama_game_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
