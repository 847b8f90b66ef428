/*
 * Gives typed access to the views of the dialog_flower_detail layout. The inflate overloads build
 * the tree and hand its root to bind. bind stores the root under two fields, looks up four
 * children by ID, and throws naming the first one it cannot find. getRoot returns the top
 * ConstraintLayout.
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
 * Dialog_flower_detailBinding布局 绑定实体类
 */
public final class DialogFlowerDetailBinding implements ViewBinding {
    /**
     * Layout top returned by getRoot; it is the same object as containerLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * No lookup fills this field: bind assigns the root view to it, so changes made through this
     * field or through rootLayout affect the same view.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * Looked up under R.id.iv_close.
     */
    @NonNull
    public final ImageView closeIcon;

    /**
     * Looked up under R.id.iv_flower.
     */
    @NonNull
    public final ImageView flowerImage;

    /**
     * Looked up under R.id.ll_result and typed as ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout resultLayout;

    /**
     * Looked up under R.id.tv_flower_name.
     */
    @NonNull
    public final TextView flowerName;

    public DialogFlowerDetailBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ConstraintLayout containerLayout,
        @NonNull ImageView closeIcon,
        @NonNull ImageView flowerImage,
        @NonNull ConstraintLayout resultLayout,
        @NonNull TextView flowerName
    ) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.closeIcon = closeIcon;
        this.flowerImage = flowerImage;
        this.resultLayout = resultLayout;
        this.flowerName = flowerName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogFlowerDetailBinding bind(@NonNull View view) {
        // Holds the ID being searched, so the throw reports the missing one.
        int id;
        missingId: {
            // The root view itself also serves as the container layout.
            ConstraintLayout containerLayout = (ConstraintLayout) view;
            // The cast above runs before any lookup, so a root that is not a ConstraintLayout
            // fails with ClassCastException rather than the missing-view message.
            id = R.id.iv_close;
            ImageView closeIcon = ViewBindings.findChildViewById(view, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.iv_flower;
            ImageView flowerImage = ViewBindings.findChildViewById(view, id);
            if (flowerImage == null) {
                break missingId;
            }
            // The result container is cast to ConstraintLayout through the generic lookup; a view
            // of another type under ll_result fails with ClassCastException.
            id = R.id.ll_result;
            ConstraintLayout resultLayout = ViewBindings.findChildViewById(view, id);
            if (resultLayout == null) {
                break missingId;
            }
            id = R.id.tv_flower_name;
            TextView flowerName = ViewBindings.findChildViewById(view, id);
            if (flowerName == null) {
                break missingId;
            }

            // The root is passed twice, once for rootLayout and once as containerLayout.
            return new DialogFlowerDetailBinding((ConstraintLayout) view, containerLayout, closeIcon,
                flowerImage, resultLayout, flowerName);
        }
        // Converts the integer ID into its resource name for the exception text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogFlowerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFlowerDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a parent only supplies layout parameters here.
        View root = inflater.inflate(R.layout.dialog_flower_detail, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
