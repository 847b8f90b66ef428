/*
 * Gives typed access to the views of the dialog_exit layout. The inflate overloads build the view
 * tree and send its root to bind. bind finds the close icon and five text views by ID. It throws
 * naming the first ID it cannot find; otherwise it returns an instance holding them. getRoot
 * returns the top ConstraintLayout.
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
 * Dialog_exitBinding布局 绑定实体类
 */
public final class DialogExitBinding implements ViewBinding {
    /**
     * Layout top returned by getRoot; bind casts the given view to ConstraintLayout, so a root of
     * another type fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Looked up under R.id.iv_close.
     */
    @NonNull
    public final ImageView closeIcon;

    /**
     * Looked up under R.id.textView1.
     */
    @NonNull
    public final TextView firstText;

    /**
     * 第二个文本显示
     */
    @NonNull
    public final TextView secondText;

    /**
     * Looked up under R.id.textView3; secondText comes from R.id.textView2.
     */
    @NonNull
    public final TextView thirdText;

    /**
     * 清除并退出文本显示
     */
    @NonNull
    public final TextView clearText;

    /**
     * 退出文本显示
     */
    @NonNull
    public final TextView exitText;

    /**
     * Assigns the references unchanged; the non-null guarantee comes from the lookups in bind.
     */
    public DialogExitBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ImageView closeIcon,
        @NonNull TextView firstText,
        @NonNull TextView secondText,
        @NonNull TextView thirdText,
        @NonNull TextView clearText,
        @NonNull TextView exitText
    ) {
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.clearText = clearText;
        this.exitText = exitText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogExitBinding bind(@NonNull View view) {
        // Holds whichever ID was searched last, which is the missing one when the block is left by
        // a break.
        int id;
        // Each lookup that returns null breaks out of this block to the throw below; because the
        // search runs from iv_close through tv_exit, the first absent ID in that order is the one
        // reported.
        missingId: {
            id = R.id.iv_close;
            ImageView closeIcon = ViewBindings.findChildViewById(view, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.textView1;
            TextView firstText = ViewBindings.findChildViewById(view, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.textView2;
            TextView secondText = ViewBindings.findChildViewById(view, id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.textView3;
            TextView thirdText = ViewBindings.findChildViewById(view, id);
            if (thirdText == null) {
                break missingId;
            }
            // The clear-and-exit text is looked up under tv_clear_exit, and the plain exit text
            // under tv_exit.
            id = R.id.tv_clear_exit;
            TextView clearText = ViewBindings.findChildViewById(view, id);
            if (clearText == null) {
                break missingId;
            }
            id = R.id.tv_exit;
            TextView exitText = ViewBindings.findChildViewById(view, id);
            if (exitText == null) {
                break missingId;
            }

            return new DialogExitBinding((ConstraintLayout) view, closeIcon, firstText, secondText,
                thirdText, clearText, exitText);
        }
        // getResourceName gives the readable name of the numeric ID for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root has no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a given parent supply layout parameters without
        // the inflater attaching the root.
        View root = inflater.inflate(R.layout.dialog_exit, parent, false);
        // addView is called on parent without a null check, so attachToParent true requires a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
