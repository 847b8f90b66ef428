/*
 * Binds the dialog_select_news_level layout to its ConstraintLayout root and nine required child
 * views found by ID. inflate creates the layout and passes the root to bind. bind first casts the
 * root and keeps it as the container, then checks each ID in order, throwing on the first one
 * absent. The root ends up in two fields, so rootLayout and container always refer to the same
 * view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * ViewBinding - 选择新闻级别对话框
 */
public final class DialogSelectNewsLevelBinding implements ViewBinding {
    /**
     * The rootView given to bind; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Set by bind to the same object as rootLayout, so a change made through either field shows
     * through the other.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView confirmText;  // confirm

    @NonNull
    public final LinearLayout level1Layout;  // level1

    @NonNull
    public final LinearLayout level2Layout;  // level2

    @NonNull
    public final LinearLayout level3Layout;  // level3

    /**
     * Declared as a plain View, so any view class under the line ID passes the lookup.
     */
    @NonNull
    public final View divider;  // line

    @NonNull
    public final ImageView select1Icon;  // select1

    @NonNull
    public final ImageView select2Icon;  // select2

    @NonNull
    public final ImageView select3Icon;  // select3

    @NonNull
    public final TextView titleText;  // title

    /**
     * Eleven parameters, including three LinearLayouts, three ImageViews and two
     * ConstraintLayouts. Their order must match bind's final call, because swapped arguments of
     * the same type still compile.
     */
    public DialogSelectNewsLevelBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout container,
            @NonNull TextView confirmText,
            @NonNull LinearLayout level1Layout,
            @NonNull LinearLayout level2Layout,
            @NonNull LinearLayout level3Layout,
            @NonNull View divider,
            @NonNull ImageView select1Icon,
            @NonNull ImageView select2Icon,
            @NonNull ImageView select3Icon,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.confirmText = confirmText;
        this.level1Layout = level1Layout;
        this.level2Layout = level2Layout;
        this.level3Layout = level3Layout;
        this.divider = divider;
        this.select1Icon = select1Icon;
        this.select2Icon = select2Icon;
        this.select3Icon = select3Icon;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogSelectNewsLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout parameters and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectNewsLevelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here in every case, so the inflated root is what reaches bind; attaching
        // is done below when asked.
        View view = inflater.inflate(R.layout.dialog_select_news_level, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogSelectNewsLevelBinding bind(@NonNull View rootView) {
        // dialog_select_news_level 的根布局本身就是 container
        ConstraintLayout container = (ConstraintLayout) rootView;

        // 1. confirm - 确认按钮
        int viewId = R.id.confirm;
        // Lookups run in a fixed order; with both level2 and select3 missing, the exception names
        // only level2.
        TextView confirmText = ViewBindings.findChildViewById(rootView, viewId);
        if (confirmText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 2. level1 - 级别1布局
        viewId = R.id.level1;
        LinearLayout level1Layout = ViewBindings.findChildViewById(rootView, viewId);
        if (level1Layout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 3. level2 - 级别2布局
        viewId = R.id.level2;
        LinearLayout level2Layout = ViewBindings.findChildViewById(rootView, viewId);
        if (level2Layout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 4. level3 - 级别3布局
        viewId = R.id.level3;
        LinearLayout level3Layout = ViewBindings.findChildViewById(rootView, viewId);
        if (level3Layout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 5. line - 分隔线
        viewId = R.id.line;
        View divider = ViewBindings.findChildViewById(rootView, viewId);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 6. select1 - 级别1选择图标
        viewId = R.id.select1;
        // Each select icon is cast to ImageView at assignment; a different view class under the ID
        // throws ClassCastException.
        ImageView select1Icon = ViewBindings.findChildViewById(rootView, viewId);
        if (select1Icon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 7. select2 - 级别2选择图标
        viewId = R.id.select2;
        ImageView select2Icon = ViewBindings.findChildViewById(rootView, viewId);
        if (select2Icon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 8. select3 - 级别3选择图标
        viewId = R.id.select3;
        ImageView select3Icon = ViewBindings.findChildViewById(rootView, viewId);
        if (select3Icon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 9. title - 标题文字
        viewId = R.id.title;
        TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // The root was already cast successfully into container, so this second cast of the same
        // reference cannot fail here.
        return new DialogSelectNewsLevelBinding((ConstraintLayout) rootView, container, confirmText, level1Layout,
                level2Layout, level3Layout, divider, select1Icon, select2Icon, select3Icon, titleText);
    }
}
