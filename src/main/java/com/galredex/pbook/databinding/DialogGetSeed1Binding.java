/*
 * Gives typed access to the views of the dialog_get_seed1 layout. The inflate overloads create the
 * tree and pass its root to bind. bind looks up a backdrop view, an icon, a RecyclerView and two
 * texts by ID. It throws naming the first ID it cannot find; otherwise it returns an instance
 * holding them. getRoot returns the top ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Dialog_get_seed1Binding布局 绑定实体类
 */
public final class DialogGetSeed1Binding implements ViewBinding {
    /**
     * Layout top returned by getRoot; bind casts the passed view to ConstraintLayout, so another
     * root type fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A plain View looked up under R.id.bg.
     */
    @NonNull
    public final View background;

    /**
     * Looked up under R.id.iv.
     */
    @NonNull
    public final ImageView icon;

    /**
     * Looked up under R.id.recyclerView; this binding only finds it, and setting an adapter or
     * layout manager is left to the caller.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Looked up under R.id.tv_get.
     */
    @NonNull
    public final TextView getText;

    /**
     * Looked up under R.id.tv_hint.
     */
    @NonNull
    public final TextView hintText;

    public DialogGetSeed1Binding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull View background,
        @NonNull ImageView icon,
        @NonNull RecyclerView recyclerView,
        @NonNull TextView getText,
        @NonNull TextView hintText
    ) {
        this.rootLayout = rootLayout;
        this.background = background;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.getText = getText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogGetSeed1Binding bind(@NonNull View view) {
        // Keeps the ID most recently searched, so it names the missing view after a break.
        int id;
        // A null result breaks out of this block to the throw; checks run from bg to tv_hint, so
        // the earliest absent ID in that order is reported.
        missingId: {
            id = R.id.bg;
            View background = ViewBindings.findChildViewById(view, id);
            if (background == null) {
                break missingId;
            }
            id = R.id.iv;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_get;
            TextView getText = ViewBindings.findChildViewById(view, id);
            if (getText == null) {
                break missingId;
            }
            id = R.id.tv_hint;
            TextView hintText = ViewBindings.findChildViewById(view, id);
            if (hintText == null) {
                break missingId;
            }

            return new DialogGetSeed1Binding((ConstraintLayout) view, background, icon, recyclerView,
                getText, hintText);
        }
        // Maps the numeric ID to its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogGetSeed1Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGetSeed1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so a parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_get_seed1, parent, false);
        // parent is used without a null check, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every required ID is checked here, so a layout missing one fails at inflation time.
        return bind(root);
    }
}
