/*
 * Binds the dialog_sesame_package layout: a LinearLayout root plus eight required child views
 * found by ID. inflate creates the layout and passes its root to bind. bind checks each ID in
 * sequence and throws NullPointerException with the full resource name of the first missing one.
 * Only after all lookups succeed does it cast the root and build the instance.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.NoScrollListView;

/**
 * ViewBinding - 芝麻套餐对话框
 */
public final class DialogSesamePackageBinding implements ViewBinding {
    /**
     * The rootView given to bind, cast to LinearLayout; getRoot returns this reference.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView confirmText;  // btn_sure

    @NonNull
    public final RelativeLayout closeLayout;  // close

    @NonNull
    public final View divider;  // line1

    /**
     * bind only checks that the view under list_view can be assigned as a NoScrollListView;
     * nothing here configures it.
     */
    @NonNull
    public final NoScrollListView listView;  // list_view

    @NonNull
    public final TextView moneyText;  // money

    /**
     * Located by ID below the root, so it is a descendant of rootLayout, not the root itself.
     */
    @NonNull
    public final ScrollView scrollView;  // scrollview

    @NonNull
    public final TextView signText;  // signzw

    @NonNull
    public final RelativeLayout titleLayout;  // titlelay

    /**
     * Takes the nine views without checks. Argument order must match bind's final call, since the
     * two RelativeLayouts and the three TextViews are each interchangeable to the compiler.
     */
    public DialogSesamePackageBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView confirmText,
            @NonNull RelativeLayout closeLayout,
            @NonNull View divider,
            @NonNull NoScrollListView listView,
            @NonNull TextView moneyText,
            @NonNull ScrollView scrollView,
            @NonNull TextView signText,
            @NonNull RelativeLayout titleLayout) {
        this.rootLayout = rootLayout;
        this.confirmText = confirmText;
        this.closeLayout = closeLayout;
        this.divider = divider;
        this.listView = listView;
        this.moneyText = moneyText;
        this.scrollView = scrollView;
        this.signText = signText;
        this.titleLayout = titleLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogSesamePackageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no container layout parameters and leaves it unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSesamePackageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, so the returned view is the inflated root that bind works
        // on.
        View view = inflater.inflate(R.layout.dialog_sesame_package, parent, false);
        // Calling with attachToParent true requires a non-null parent, because addView is called
        // on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogSesamePackageBinding bind(@NonNull View rootView) {
        // 1. btn_sure - 确认按钮
        int viewId = R.id.btn_sure;
        // The first failing lookup in this sequence decides which ID the exception names, and
        // later IDs are not checked.
        TextView confirmText = ViewBindings.findChildViewById(rootView, viewId);
        if (confirmText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 2. close - 关闭按钮
        viewId = R.id.close;
        // Assigned as RelativeLayout, so a view of another class under the close ID throws
        // ClassCastException here.
        RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, viewId);
        if (closeLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 3. line1 - 分隔线
        viewId = R.id.line1;
        // Only presence is checked for this View-typed field; its class is not constrained.
        View divider = ViewBindings.findChildViewById(rootView, viewId);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 4. list_view - 列表视图
        viewId = R.id.list_view;
        NoScrollListView listView = ViewBindings.findChildViewById(rootView, viewId);
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 5. money - 金额文字
        viewId = R.id.money;
        TextView moneyText = ViewBindings.findChildViewById(rootView, viewId);
        if (moneyText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 6. scrollview - 滚动视图
        viewId = R.id.scrollview;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, viewId);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 7. signzw
        viewId = R.id.signzw;
        // Assigned as TextView, so the view under signzw must be a TextView or subclass to pass.
        TextView signText = ViewBindings.findChildViewById(rootView, viewId);
        if (signText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 8. titlelay - 标题布局
        viewId = R.id.titlelay;
        RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, viewId);
        if (titleLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // Throws ClassCastException if the root is not a LinearLayout; this happens only after all
        // eight children were found.
        return new DialogSesamePackageBinding((LinearLayout) rootView, confirmText, closeLayout, divider, listView,
                moneyText, scrollView, signText, titleLayout);
    }
}
