/*
 * Binds the item_edit_text layout, whose root is itself the EditText, so root and textInput refer
 * to the same view object; inflate creates the tree, optionally attaches it to a parent and
 * delegates to bind.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galredex.pbook.R;

/**
 * A view binding for the item_edit_text.xml layout file.
 */
public final class ItemEditTextBinding implements ViewBinding {

    @NonNull
    public final EditText root;

    @NonNull
    public final EditText textInput;

    public ItemEditTextBinding(@NonNull EditText root, @NonNull EditText textInput) {
        this.root = root;
        this.textInput = textInput;
    }

    @Override
    @NonNull
    public EditText getRoot() {
        return root;
    }

    @NonNull
    public static ItemEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditTextBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only informs layout params; a true attachToParent with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditTextBinding bind(@NonNull View rootView) {
        // Explicit null guard, since no child lookup here would otherwise fail first; a root that
        // is not an EditText fails on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        EditText textInput = (EditText) rootView;

        return new ItemEditTextBinding((EditText) rootView, textInput);
    }
}
