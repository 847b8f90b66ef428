/*
 * Binds the item_flower_list layout, a ConstraintLayout root holding two RoundImageView children
 * exposed as background and image. inflate creates the tree, optionally attaches it, and then
 * calls bind. bind finds both children by id and builds the binding, or throws
 * NullPointerException with the id's resource name if either child is absent.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

/**
 * A view binding for the item_flower_list.xml layout file.
 */
public final class ItemFlowerListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RoundImageView background;

    @NonNull
    public final RoundImageView image;

    public ItemFlowerListBinding(@NonNull ConstraintLayout root, @NonNull RoundImageView background,
                                 @NonNull RoundImageView image) {
        this.root = root;
        this.background = background;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemFlowerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFlowerListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets the parent supply layout params; attachToParent true
        // then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_flower_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFlowerListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups run in order, bg then iv, and id tracks the current one, so if both are
            // missing the message names bg, the first one checked.
            id = R.id.bg;
            RoundImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.iv;
            RoundImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root cast happens last, after both children are found, so a wrong root type only
            // surfaces once both lookups succeed.
            return new ItemFlowerListBinding((ConstraintLayout) rootView, background, image);
        }
        // Only reached through a break, with id still set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
