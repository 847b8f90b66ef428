/*
 * Gives typed access to the views of the dialog_enroll_error layout. Each inflate overload builds
 * the view tree and hands the root to bind. bind looks up three images and three text views by ID.
 * A missing one makes it throw with that ID's resource name; otherwise it returns an instance
 * holding the references. getRoot returns the top ConstraintLayout.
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
 * Dialog_enroll_errorBinding布局 绑定实体类
 */
public final class DialogEnrollErrorBinding implements ViewBinding {
    /**
     * Layout top returned by getRoot; bind casts the incoming view to ConstraintLayout, so another
     * root type fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Looked up under R.id.bg as an ImageView.
     */
    @NonNull
    public final ImageView background;

    /**
     * Looked up under R.id.imageView28.
     */
    @NonNull
    public final ImageView image;

    /**
     * Looked up under R.id.iv_close.
     */
    @NonNull
    public final ImageView closeIcon;

    /**
     * Looked up under R.id.textView36.
     */
    @NonNull
    public final TextView firstText;

    /**
     * Looked up under R.id.textView37.
     */
    @NonNull
    public final TextView secondText;

    /**
     * Looked up under R.id.tv_confirm.
     */
    @NonNull
    public final TextView confirmText;

    /**
     * Keeps the references as passed; only the bind path checks that each was found.
     */
    public DialogEnrollErrorBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ImageView background,
        @NonNull ImageView image,
        @NonNull ImageView closeIcon,
        @NonNull TextView firstText,
        @NonNull TextView secondText,
        @NonNull TextView confirmText
    ) {
        this.rootLayout = rootLayout;
        this.background = background;
        this.image = image;
        this.closeIcon = closeIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogEnrollErrorBinding bind(@NonNull View view) {
        // Updated before every lookup, so when a break happens it still holds the ID that failed.
        int id;
        // Any null lookup leaves this labeled block early, skipping construction and reaching the
        // throw; the order of lookups decides which ID is reported when several are absent, e.g.
        // bg before tv_confirm.
        missingId: {
            id = R.id.bg;
            ImageView background = ViewBindings.findChildViewById(view, id);
            if (background == null) {
                break missingId;
            }
            id = R.id.imageView28;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView closeIcon = ViewBindings.findChildViewById(view, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.textView36;
            TextView firstText = ViewBindings.findChildViewById(view, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.textView37;
            TextView secondText = ViewBindings.findChildViewById(view, id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView confirmText = ViewBindings.findChildViewById(view, id);
            if (confirmText == null) {
                break missingId;
            }

            return new DialogEnrollErrorBinding((ConstraintLayout) view, background, image, closeIcon,
                firstText, secondText, confirmText);
        }
        // Resolves the integer ID to its resource name for the exception text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogEnrollErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is neither attached
        // nor given parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEnrollErrorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only supplies layout parameters here.
        View root = inflater.inflate(R.layout.dialog_enroll_error, parent, false);
        // parent is used without a null check, so attachToParent true needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
