/*
 * Gives typed access to the views of the dialog_exit_confrim layout. The inflate overloads create
 * the tree and pass its root to bind. bind finds a message text and the cancel and confirm texts
 * by ID. A missing one makes it throw with that resource name; otherwise it returns an instance
 * holding them. getRoot returns the top ConstraintLayout.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Dialog_exit_confrimBinding布局 绑定实体类
 */
public final class DialogExitConfrimBinding implements ViewBinding {
    /**
     * Layout top returned by getRoot; bind casts the given view to ConstraintLayout, so a root of
     * any other type fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Looked up under R.id.textView1.
     */
    @NonNull
    public final TextView firstText;

    /**
     * 取消文本
     */
    @NonNull
    public final TextView cancelText;

    /**
     * 确认文本
     */
    @NonNull
    public final TextView confirmText;

    /**
     * Stores the references unchanged; bind ensures they were all found.
     */
    public DialogExitConfrimBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull TextView firstText,
        @NonNull TextView cancelText,
        @NonNull TextView confirmText
    ) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogExitConfrimBinding bind(@NonNull View view) {
        // Updated before each lookup so that after a break it names the ID that came back null.
        int id;
        // Any failed lookup breaks to the throw below; the search order is textView1, tv_cancel,
        // tv_confirm, so the earliest absent one is reported.
        missingId: {
            id = R.id.textView1;
            TextView firstText = ViewBindings.findChildViewById(view, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            // Read from R.id.tv_cancel.
            TextView cancelText = ViewBindings.findChildViewById(view, id);
            if (cancelText == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            // Read from R.id.tv_confirm.
            TextView confirmText = ViewBindings.findChildViewById(view, id);
            if (confirmText == null) {
                break missingId;
            }

            return new DialogExitConfrimBinding((ConstraintLayout) view, firstText, cancelText,
                confirmText);
        }
        // Resolves the numeric ID to its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogExitConfrimBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitConfrimBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; a parent, if given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_exit_confrim, parent, false);
        // parent must be non-null here, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
