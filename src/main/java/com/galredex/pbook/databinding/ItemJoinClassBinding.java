/*
 * Binds the item_join_class layout and exposes its ConstraintLayout root, an image view under the
 * ID iv_delete and a text view under tv_name. Both inflate overloads finish in bind, which finds
 * the two children in that order and throws on the first missing one. A returned binding therefore
 * always has both views.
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

public final class ItemJoinClassBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final TextView name;

    public ItemJoinClassBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView deleteIcon, @NonNull TextView name) {
        this.rootView = rootView;
        this.deleteIcon = deleteIcon;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJoinClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJoinClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only for layout parameters and is told not to attach. When
        // attachToParent is true, the root is added to parent below, so parent must be non-null.
        View root = inflater.inflate(R.layout.item_join_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJoinClassBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This child is checked first, so when both children are missing the error names
            // iv_delete, not tv_name.
            id = R.id.iv_delete;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ItemJoinClassBinding((ConstraintLayout) rootView, deleteIcon, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
