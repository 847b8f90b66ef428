/*
 * Binds the item_individualword_list layout, whose LinearLayout root holds an image view and a
 * text view found by the IDs iv and tv. inflate creates the tree and calls bind. bind checks both
 * children in that order and throws on the first missing one; otherwise it returns a binding with
 * both fields set.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ItemIndividualwordListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    public ItemIndividualwordListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView image, @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIndividualwordListBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and attachToParent false, so
        // the root stays detached and gets no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIndividualwordListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_individualword_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIndividualwordListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Reached only when iv was found. If tv is missing, id now holds R.id.tv and the error
            // names that resource.
            id = R.id.tv;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new ItemIndividualwordListBinding((LinearLayout) rootView, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
