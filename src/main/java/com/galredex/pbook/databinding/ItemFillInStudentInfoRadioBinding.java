/*
 * Binds the item_fill_in_student_info_radio layout, a single TextView used as both root and
 * textPrimary, so the two fields are one object; inflate creates the view, optionally attaches it
 * to a parent, and passes it to bind.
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
 * A view binding for the item_fill_in_student_info_radio.xml layout file.
 */
public final class ItemFillInStudentInfoRadioBinding implements ViewBinding {

    @NonNull
    public final TextView root;

    @NonNull
    public final TextView textPrimary;

    public ItemFillInStudentInfoRadioBinding(@NonNull TextView root, @NonNull TextView textPrimary) {
        this.root = root;
        this.textPrimary = textPrimary;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemFillInStudentInfoRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFillInStudentInfoRadioBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params at inflation; the explicit addView requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_fill_in_student_info_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFillInStudentInfoRadioBinding bind(@NonNull View rootView) {
        // With no child lookups, this check and the cast below are the only validation: null gives
        // NullPointerException, and a root that is not a TextView gives ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textPrimary = (TextView) rootView;

        return new ItemFillInStudentInfoRadioBinding((TextView) rootView, textPrimary);
    }
}
