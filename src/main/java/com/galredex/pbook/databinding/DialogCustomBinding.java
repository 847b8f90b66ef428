/*
 * Gives typed access to the views of the dialog_custom layout. The inflate overloads create the
 * view tree and pass its root to bind. bind looks up the two buttons, two text views and the
 * divider by ID, in that order. It throws with the resource name of the first one not found;
 * otherwise it wraps them, and getRoot returns the top LinearLayout.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Dialog_customBinding布局 绑定实体类
 */
public final class DialogCustomBinding implements ViewBinding {
    /**
     * Top of the layout returned by getRoot; bind casts the passed view to LinearLayout, so a root
     * of any other type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Looked up under R.id.btn_cdialog_left.
     */
    @NonNull
    public final Button leftButton;

    /**
     * Looked up under R.id.btn_cdialog_right.
     */
    @NonNull
    public final Button rightButton;

    /**
     * Looked up under R.id.tv_cdialog_content.
     */
    @NonNull
    public final TextView contentText;

    /**
     * Looked up under R.id.tv_cdialog_title.
     */
    @NonNull
    public final TextView titleText;

    /**
     * A plain View looked up under R.id.view_cdialog_btn_divider.
     */
    @NonNull
    public final View divider;

    public DialogCustomBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull Button leftButton,
        @NonNull Button rightButton,
        @NonNull TextView contentText,
        @NonNull TextView titleText,
        @NonNull View divider
    ) {
        this.rootLayout = rootLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.contentText = contentText;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogCustomBinding bind(@NonNull View view) {
        // Set just before each lookup, so its value at the throw is the ID that came back null.
        int id;
        // A null result at any step breaks out here and reaches the throw; with both buttons
        // absent, the message names btn_cdialog_left because it is searched first.
        missingId: {
            id = R.id.btn_cdialog_left;
            Button leftButton = ViewBindings.findChildViewById(view, id);
            if (leftButton == null) {
                break missingId;
            }
            id = R.id.btn_cdialog_right;
            Button rightButton = ViewBindings.findChildViewById(view, id);
            if (rightButton == null) {
                break missingId;
            }
            id = R.id.tv_cdialog_content;
            TextView contentText = ViewBindings.findChildViewById(view, id);
            if (contentText == null) {
                break missingId;
            }
            id = R.id.tv_cdialog_title;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.view_cdialog_btn_divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            return new DialogCustomBinding((LinearLayout) view, leftButton, rightButton, contentText,
                titleText, divider);
        }
        // Converts the numeric ID into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent only supplies layout
        // parameters, and attaching happens below.
        View root = inflater.inflate(R.layout.dialog_custom, parent, false);
        // Calls addView directly on parent, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
