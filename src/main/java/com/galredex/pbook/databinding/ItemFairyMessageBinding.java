/*
 * Binds the item_fairy_message layout. inflate builds the tree and optionally attaches it to a
 * parent. bind takes the root RelativeLayout as container and looks up the single message TextView
 * by id. root and container end up as the same object, and because the fields are final the
 * binding holds fixed references from bind time.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * A view binding for the item_fairy_message.xml layout file.
 */
public final class ItemFairyMessageBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView message;

    public ItemFairyMessageBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
                                   @NonNull TextView message) {
        this.root = root;
        this.container = container;
        this.message = message;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemFairyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFairyMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attaching is done separately, which requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_fairy_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFairyMessageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Casting first means a root that is not a RelativeLayout fails with
            // ClassCastException before any id lookup; the same cast also supplies the root field.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.tv_message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            return new ItemFairyMessageBinding((RelativeLayout) rootView, container, message);
        }
        // Reached only when tv_message is absent, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
