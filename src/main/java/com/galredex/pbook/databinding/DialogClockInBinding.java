/*
 * Gives typed access to the views of the dialog_clock_in layout. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up each required child by ID and, if any
 * is absent, throws with the resource name of the first one not found; otherwise it returns an
 * instance whose final fields point at those views. The instance holds only view references, and
 * getRoot hands back the top ConstraintLayout for use as dialog content.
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
 * Dialog_clock_inBinding布局 绑定实体类
 */
public final class DialogClockInBinding implements ViewBinding {
    /**
     * Top of the layout and the value getRoot returns; bind casts the given view to
     * ConstraintLayout, so a root of any other type fails with ClassCastException before any field
     * is set.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Looked up under R.id.imageView31.
     */
    @NonNull
    public final ImageView imageFirst;

    /**
     * Looked up under R.id.imageView34.
     */
    @NonNull
    public final ImageView imageSecond;

    /**
     * Looked up under R.id.textView41.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView contentText;

    /**
     * A plain View looked up under R.id.view_line.
     */
    @NonNull
    public final View divider;

    /**
     * Stores the references exactly as passed; the lookups in bind are what guarantee none of them
     * is null.
     */
    public DialogClockInBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ImageView imageFirst,
        @NonNull ImageView imageSecond,
        @NonNull TextView titleText,
        @NonNull TextView cancelText,
        @NonNull TextView confirmText,
        @NonNull TextView contentText,
        @NonNull View divider
    ) {
        this.rootLayout = rootLayout;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.titleText = titleText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.contentText = contentText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogClockInBinding bind(@NonNull View view) {
        // Keeps the ID currently being searched, so after a break it still names the view that was
        // not found.
        int id;
        // Every null lookup breaks out of this labeled block, skipping the return and falling
        // through to the throw; lookups run in a fixed order, so if both imageView31 and tv_cancel
        // were absent, the message would name imageView31.
        missingId: {
            id = R.id.imageView31;
            ImageView imageFirst = ViewBindings.findChildViewById(view, id);
            if (imageFirst == null) {
                break missingId;
            }
            id = R.id.imageView34;
            ImageView imageSecond = ViewBindings.findChildViewById(view, id);
            if (imageSecond == null) {
                break missingId;
            }
            id = R.id.textView41;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(view, id);
            if (cancelText == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView confirmText = ViewBindings.findChildViewById(view, id);
            if (confirmText == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView contentText = ViewBindings.findChildViewById(view, id);
            if (contentText == null) {
                break missingId;
            }
            id = R.id.view_line;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            return new DialogClockInBinding((ConstraintLayout) view, imageFirst, imageSecond,
                titleText, cancelText, confirmText, contentText, divider);
        }
        // Turns the integer ID back into its full resource name so the exception says which view
        // is missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogClockInBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is attached to
        // nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogClockInBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can still build layout
        // parameters from it, while attaching is left to the step below.
        View root = inflater.inflate(R.layout.dialog_clock_in, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root in both cases, so a layout missing a required ID fails here.
        return bind(root);
    }
}
