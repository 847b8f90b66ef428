/*
 * Gives typed access to the views of the dialog_exit_class layout. The inflate overloads build the
 * tree and pass its root to bind. bind looks up two LinearLayouts by ID and throws with the
 * resource name of the first it cannot find. Otherwise it returns an instance whose getRoot
 * returns the top LinearLayout.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Dialog_exit_classBinding布局 绑定实体类
 */
public final class DialogExitClassBinding implements ViewBinding {
    /**
     * Layout top returned by getRoot; bind casts the passed view to LinearLayout, so another root
     * type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Looked up under R.id.ll_cancel.
     */
    @NonNull
    public final LinearLayout cancelLayout;

    /**
     * Looked up under R.id.ll_confirm.
     */
    @NonNull
    public final LinearLayout confirmLayout;

    public DialogExitClassBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull LinearLayout cancelLayout,
        @NonNull LinearLayout confirmLayout
    ) {
        this.rootLayout = rootLayout;
        this.cancelLayout = cancelLayout;
        this.confirmLayout = confirmLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogExitClassBinding bind(@NonNull View view) {
        // Records the ID under search, so the throw can name it after a break.
        int id;
        // A null lookup leaves this block for the throw; ll_cancel is checked first, so it is the
        // one reported if both are absent.
        missingId: {
            id = R.id.ll_cancel;
            LinearLayout cancelLayout = ViewBindings.findChildViewById(view, id);
            if (cancelLayout == null) {
                break missingId;
            }
            id = R.id.ll_confirm;
            LinearLayout confirmLayout = ViewBindings.findChildViewById(view, id);
            if (confirmLayout == null) {
                break missingId;
            }

            return new DialogExitClassBinding((LinearLayout) view, cancelLayout, confirmLayout);
        }
        // Maps the integer ID to its resource name for the exception.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogExitClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitClassBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a parent only supplies layout parameters, and attaching is
        // done below.
        View root = inflater.inflate(R.layout.dialog_exit_class, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
