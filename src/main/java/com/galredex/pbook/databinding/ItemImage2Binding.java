/*
 * Gives typed access to the image view and the round answer image inside the item_image2 layout.
 * inflate builds the layout and passes its root to bind. bind looks up each child by ID and either
 * returns a binding whose fields are all non-null or throws. bind can also be called on its own
 * with a root that was inflated elsewhere.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class ItemImage2Binding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RoundImageView answerImage;

    public ItemImage2Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageView image, @NonNull RoundImageView answerImage,
            @NonNull RelativeLayout container) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.answerImage = answerImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImage2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImage2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater size the root for that parent, and false keeps the root
        // detached so that attaching happens only below. If attachToParent is true and parent is
        // null, addView throws.
        View root = inflater.inflate(R.layout.item_image2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImage2Binding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was absent. For
        // example, if iv exists but iv_answer does not, the message names iv_answer.
        missingId: {
            id = R.id.iv;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_answer;
            RoundImageView answerImage = ViewBindings.findChildViewById(rootView, id);
            if (answerImage == null) {
                break missingId;
            }

            RelativeLayout container = (RelativeLayout) rootView;

            return new ItemImage2Binding((RelativeLayout) rootView, image, answerImage, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
