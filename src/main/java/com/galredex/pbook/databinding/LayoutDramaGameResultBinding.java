/*
 * Binds the drama game result screen, a ConstraintLayout holding two icons and five text views.
 * inflate builds R.layout.layout_drama_game_result and passes the root to bind. bind looks up each
 * of the seven children by id in a fixed order and stops at the first missing one with a
 * NullPointerException that names it. The constructor takes the views grouped by type, images
 * first and then texts, which differs from the field order, so a caller who builds one by hand
 * must follow the parameter list.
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
 * LayoutDramaGameResultBinding - 剧游结果页面布局绑定类
 */
public final class LayoutDramaGameResultBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView appleCountText;

    @NonNull
    public final ImageView appleIcon;

    @NonNull
    public final TextView appleXText;

    @NonNull
    public final TextView completeText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ImageView homeIcon;

    @NonNull
    public final TextView restartText;

    /**
     * Parameters come as images and then texts, and the assignments below map each one to its
     * same-named field. Swapping two TextView arguments would still compile but would mislabel the
     * views.
     */
    public LayoutDramaGameResultBinding(@NonNull ConstraintLayout root,
                                        @NonNull ImageView appleIcon,
                                        @NonNull ImageView homeIcon,
                                        @NonNull TextView appleCountText,
                                        @NonNull TextView appleXText,
                                        @NonNull TextView completeText,
                                        @NonNull TextView descText,
                                        @NonNull TextView restartText) {
        this.root = root;
        this.appleIcon = appleIcon;
        this.homeIcon = homeIcon;
        this.appleCountText = appleCountText;
        this.appleXText = appleXText;
        this.completeText = completeText;
        this.descText = descText;
        this.restartText = restartText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutDramaGameResultBinding bind(@NonNull View rootView) {
        // Lookups run in the order iv_apple, iv_home, tv_apple_count, tv_apple_x, tv_complete,
        // tv_desc, tv_restart. If both iv_home and tv_desc are absent, the error names iv_home,
        // because checking stops at the first failure.
        ImageView appleIcon = ViewBindings.findChildViewById(rootView, R.id.iv_apple);
        if (appleIcon == null) {
            // getResourceName turns the numeric id into a readable name, such as
            // com.galredex.pbook:id/iv_apple, for the exception text.
            String idName = rootView.getResources().getResourceName(R.id.iv_apple);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        ImageView homeIcon = ViewBindings.findChildViewById(rootView, R.id.iv_home);
        if (homeIcon == null) {
            String idName = rootView.getResources().getResourceName(R.id.iv_home);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        // findChildViewById is generic, so the result is cast to TextView on assignment. A view of
        // another type under this id raises ClassCastException instead of the missing-view error.
        TextView appleCountText = ViewBindings.findChildViewById(rootView, R.id.tv_apple_count);
        if (appleCountText == null) {
            String idName = rootView.getResources().getResourceName(R.id.tv_apple_count);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        TextView appleXText = ViewBindings.findChildViewById(rootView, R.id.tv_apple_x);
        if (appleXText == null) {
            String idName = rootView.getResources().getResourceName(R.id.tv_apple_x);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        TextView completeText = ViewBindings.findChildViewById(rootView, R.id.tv_complete);
        if (completeText == null) {
            String idName = rootView.getResources().getResourceName(R.id.tv_complete);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        TextView descText = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
        if (descText == null) {
            String idName = rootView.getResources().getResourceName(R.id.tv_desc);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        TextView restartText = ViewBindings.findChildViewById(rootView, R.id.tv_restart);
        if (restartText == null) {
            String idName = rootView.getResources().getResourceName(R.id.tv_restart);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        // The root is cast only after all seven children are found, so a root of the wrong type is
        // reported only once every missing-view check has passed.
        return new LayoutDramaGameResultBinding((ConstraintLayout) rootView, appleIcon, homeIcon, appleCountText,
                appleXText, completeText, descText, restartText);
    }

    @NonNull
    public static LayoutDramaGameResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDramaGameResultBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating with attach set to false lets the parent shape the layout params without
        // adding the view. addView then attaches it only when requested and needs a non-null
        // parent in that case.
        View root = inflater.inflate(R.layout.layout_drama_game_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
