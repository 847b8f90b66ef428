/*
 * Exposes the item_image_op layout as typed fields: a frame layout, a round image, a result status
 * icon, two text views, the view with ID view_mc, and the ConstraintLayout root. inflate produces
 * the view tree and passes it to bind. bind looks up the children one by one in a fixed order and
 * aborts at the first missing ID, so callers only ever receive a binding with every field filled.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class ItemImageOpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RoundImageView image;

    @NonNull
    public final ImageView resultStatus;

    /**
     * This is the same object as rootView: bind obtains it by casting the root rather than by an
     * ID lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView commitText;

    @NonNull
    public final TextView optionsText;

    @NonNull
    public final View mcView;

    public ItemImageOpBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameLayout, @NonNull RoundImageView image,
            @NonNull ImageView resultStatus, @NonNull ConstraintLayout container,
            @NonNull TextView commitText, @NonNull TextView optionsText, @NonNull View mcView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.image = image;
        this.resultStatus = resultStatus;
        this.container = container;
        this.commitText = commitText;
        this.optionsText = optionsText;
        this.mcView = mcView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageOpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageOpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs the layout parameters here. The inflater never attaches the root,
        // and attaching is done just after this line when requested.
        View root = inflater.inflate(R.layout.item_image_op, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageOpBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so the error path after the block can name it through
        // getResources().getResourceName.
        int id;
        missingId: {
            id = R.id.fl;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.iv;
            RoundImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_result_status;
            ImageView resultStatus = ViewBindings.findChildViewById(rootView, id);
            if (resultStatus == null) {
                break missingId;
            }

            // Taking the container from the root sits between lookups but does not change id. A
            // later failure, such as a missing tv_commit, still reports the child that was being
            // searched for.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.tv_commit;
            TextView commitText = ViewBindings.findChildViewById(rootView, id);
            if (commitText == null) {
                break missingId;
            }

            id = R.id.tv_options;
            TextView optionsText = ViewBindings.findChildViewById(rootView, id);
            if (optionsText == null) {
                break missingId;
            }

            id = R.id.view_mc;
            View mcView = ViewBindings.findChildViewById(rootView, id);
            if (mcView == null) {
                break missingId;
            }

            // Reaching this line means all six ID lookups succeeded. The root is cast to
            // ConstraintLayout, which throws ClassCastException if the layout's top view is of
            // another type.
            return new ItemImageOpBinding((ConstraintLayout) rootView, frameLayout, image,
                    resultStatus, container, commitText, optionsText, mcView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
