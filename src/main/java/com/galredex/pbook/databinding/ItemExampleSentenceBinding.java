/*
 * Binds the item_example_sentence layout. inflate creates the tree from
 * R.layout.item_example_sentence and optionally attaches it to a parent. bind then resolves the
 * listen and say icons and two text views by id before building the immutable binding. The
 * container field is not looked up but is the root cast to LinearLayout, so root and container are
 * the same object. A missing required child ends bind with a NullPointerException naming its id.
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

/**
 * A view binding for the item_example_sentence.xml layout file.
 */
public final class ItemExampleSentenceBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView listenIcon;

    @NonNull
    public final ImageView sayIcon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView exampleSentence;

    @NonNull
    public final TextView position;

    public ItemExampleSentenceBinding(@NonNull LinearLayout root, @NonNull ImageView listenIcon,
                                      @NonNull ImageView sayIcon, @NonNull LinearLayout container,
                                      @NonNull TextView exampleSentence, @NonNull TextView position) {
        this.root = root;
        this.listenIcon = listenIcon;
        this.sayIcon = sayIcon;
        this.container = container;
        this.exampleSentence = exampleSentence;
        this.position = position;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemExampleSentenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExampleSentenceBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachment happens below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_example_sentence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExampleSentenceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is updated before each lookup so the failure message after a break names the view
            // that was not found.
            id = R.id.iv_listen;
            ImageView listenIcon = ViewBindings.findChildViewById(rootView, id);
            if (listenIcon == null) {
                break missingId;
            }

            id = R.id.iv_say;
            ImageView sayIcon = ViewBindings.findChildViewById(rootView, id);
            if (sayIcon == null) {
                break missingId;
            }

            // This cast runs before the text views are searched, so a root that is not a
            // LinearLayout fails with ClassCastException even when later ids would also be
            // missing.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tv_example_sentence;
            TextView exampleSentence = ViewBindings.findChildViewById(rootView, id);
            if (exampleSentence == null) {
                break missingId;
            }

            id = R.id.tv_position;
            TextView position = ViewBindings.findChildViewById(rootView, id);
            if (position == null) {
                break missingId;
            }

            return new ItemExampleSentenceBinding((LinearLayout) rootView, listenIcon, sayIcon,
                    container, exampleSentence, position);
        }
        // Only reached through break; for example, if tv_example_sentence is absent, id holds
        // R.id.tv_example_sentence here and tv_position is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
