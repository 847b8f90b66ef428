/*
 * Binds the item_exercise2_1 layout, whose only view is the root TextView. bind casts the root
 * once and stores it as both root and textPrimary, so the two fields are the same object, and
 * inflate optionally attaches the inflated view to a parent before binding.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galredex.pbook.R;

/**
 * A view binding for the item_exercise2_1.xml layout file.
 */
public final class ItemExercise21Binding implements ViewBinding {

    @NonNull
    public final TextView root;

    @NonNull
    public final TextView textPrimary;

    public ItemExercise21Binding(@NonNull TextView root, @NonNull TextView textPrimary) {
        this.root = root;
        this.textPrimary = textPrimary;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemExercise21Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExercise21Binding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so layout params come from the parent; attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_exercise2_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExercise21Binding bind(@NonNull View rootView) {
        // Guards against null explicitly because no id lookup precedes the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textPrimary = (TextView) rootView;

        return new ItemExercise21Binding((TextView) rootView, textPrimary);
    }
}
