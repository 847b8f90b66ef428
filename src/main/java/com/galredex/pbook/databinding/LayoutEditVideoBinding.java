/*
 * Binds the video editing item layout, a ConstraintLayout holding an HSVideoView. inflate builds
 * R.layout.layout_edit_video and passes it to bind. bind casts the root, finds the video view by
 * id, and stores the root under both root and contentLayout.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.HSVideoView;

/**
 * LayoutEditVideoBinding - 编辑视频布局绑定类
 */
public final class LayoutEditVideoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final HSVideoView videoView;

    public LayoutEditVideoBinding(@NonNull ConstraintLayout root,
                                  @NonNull ConstraintLayout contentLayout,
                                  @NonNull HSVideoView videoView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutEditVideoBinding bind(@NonNull View rootView) {
        // The cast runs before the lookup, so a root of the wrong type fails with
        // ClassCastException before any missing-view check.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        HSVideoView videoView = ViewBindings.findChildViewById(rootView, R.id.videoView);
        if (videoView == null) {
            String idName = rootView.getResources().getResourceName(R.id.videoView);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        // The same ConstraintLayout is passed twice, so in a binding made by bind, root and
        // contentLayout refer to one view.
        return new LayoutEditVideoBinding(contentLayout, contentLayout, videoView);
    }

    @NonNull
    public static LayoutEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEditVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with attach set to false gives the view the parent's layout params without
        // adding it. addView attaches it when asked and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.layout_edit_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
