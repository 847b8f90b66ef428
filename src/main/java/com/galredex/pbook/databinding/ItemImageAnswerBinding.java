/*
 * Binds the item_image_answer layout and exposes its root, an image view and a round answer image
 * as fields set once at construction. Both inflate overloads end in bind, which checks the
 * required children in order and throws on the first one it cannot find. A returned binding
 * therefore never holds a null view.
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

public final class ItemImageAnswerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * This is not a separate child: bind fills it by casting the root, so it refers to the same
     * RelativeLayout as rootView.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RoundImageView answerImage;

    public ItemImageAnswerBinding(@NonNull RelativeLayout rootView,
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
    public static ItemImageAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent-specific layout parameters and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_image_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageAnswerBinding bind(@NonNull View rootView) {
        int id;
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

            // Casting the root assumes item_image_answer has a RelativeLayout at its top. Any
            // other root type makes this cast throw ClassCastException.
            RelativeLayout container = (RelativeLayout) rootView;

            return new ItemImageAnswerBinding((RelativeLayout) rootView, image, answerImage,
                    container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
