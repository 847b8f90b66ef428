/*
 * Binds the item_judgment layout, whose LinearLayout root holds a single round image under the ID
 * iv. inflate builds the layout and calls bind, which returns a binding only when that image is
 * present.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class ItemJudgmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundImageView image;

    /**
     * Stores the two views as given. bind is the path that ensures they are non-null and of the
     * right types.
     */
    public ItemJudgmentBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJudgmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJudgmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_judgment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJudgmentBinding bind(@NonNull View rootView) {
        // With only one required child there is no labeled block: a failed lookup throws right
        // here, naming iv through getResourceName.
        int id = R.id.iv;
        RoundImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casts the root, so the layout's top element must be a LinearLayout.
        return new ItemJudgmentBinding((LinearLayout) rootView, image);
    }
}
