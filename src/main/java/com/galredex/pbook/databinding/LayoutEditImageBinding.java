/*
 * Binds the image editing item layout, a RelativeLayout holding a RoundImageView and a delete
 * icon. inflate builds R.layout.layout_edit_image, attaches it to a parent if asked, and passes it
 * to bind. bind finds both children by id and reuses the root as the container field.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

/**
 * LayoutEditImageBinding - 编辑图片布局绑定类
 */
public final class LayoutEditImageBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RoundImageView image;

    @NonNull
    public final ImageView deleteIcon;

    /**
     * bind passes the root for this field as well, so a binding made by bind holds the same
     * RelativeLayout here as in root.
     */
    @NonNull
    public final RelativeLayout container;

    public LayoutEditImageBinding(@NonNull RelativeLayout root,
                                  @NonNull RoundImageView image,
                                  @NonNull ImageView deleteIcon,
                                  @NonNull RelativeLayout container) {
        this.root = root;
        this.image = image;
        this.deleteIcon = deleteIcon;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutEditImageBinding bind(@NonNull View rootView) {
        // The image is found under the id iv and cast to RoundImageView on assignment. It is
        // checked before iv_delete, so when both are missing the error names iv.
        RoundImageView image = ViewBindings.findChildViewById(rootView, R.id.iv);
        if (image == null) {
            String idName = rootView.getResources().getResourceName(R.id.iv);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        ImageView deleteIcon = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
        if (deleteIcon == null) {
            String idName = rootView.getResources().getResourceName(R.id.iv_delete);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        // The root is cast only after both lookups succeed, so a root that is not a RelativeLayout
        // is reported only once the children are found.
        RelativeLayout root = (RelativeLayout) rootView;
        return new LayoutEditImageBinding(root, image, deleteIcon, root);
    }

    @NonNull
    public static LayoutEditImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEditImageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with attach set to false lets the parent shape the layout params only. addView
        // below attaches the view when asked and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.layout_edit_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
