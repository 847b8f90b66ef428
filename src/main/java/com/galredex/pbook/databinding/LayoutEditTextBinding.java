/*
 * Binds the text editing item layout, a LinearLayout holding one EditText with id et_reply.
 * inflate builds R.layout.layout_edit_text, adds it to a parent if asked, and bind finds the
 * EditText among the root's children.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * LayoutEditTextBinding - 编辑文本布局绑定类
 */
public final class LayoutEditTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText replyText;

    public LayoutEditTextBinding(@NonNull LinearLayout root,
                                 @NonNull EditText replyText) {
        this.root = root;
        this.replyText = replyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutEditTextBinding bind(@NonNull View rootView) {
        // The lookup skips the root itself and returns null when et_reply is absent. That null
        // becomes a NullPointerException carrying the resource name, for example
        // com.galredex.pbook:id/et_reply.
        EditText replyText = ViewBindings.findChildViewById(rootView, R.id.et_reply);
        if (replyText == null) {
            String idName = rootView.getResources().getResourceName(R.id.et_reply);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new LayoutEditTextBinding((LinearLayout) rootView, replyText);
    }

    @NonNull
    public static LayoutEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEditTextBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is passed only for its layout params. addView below does the attaching, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
