/*
 * Wraps a view tree from R.layout.studyreportwebview_header_layout in an immutable object exposing
 * its RelativeLayout root and six child views. inflate creates the tree and calls bind, and bind
 * can also be given a tree that already exists. StudyreportwebviewLayoutBinding.bind does this for
 * its child with id R.id.headerlay. bind checks the ids in a fixed order and builds the binding
 * only when all six are present; otherwise it throws.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * A view binding for the {@code studyreportwebview_header_layout.xml} layout resource.
 * <p>
 * This class provides direct access to UI elements declared in the XML,
 * eliminating the need for {@code findViewById()} calls.
 */
public final class StudyreportwebviewHeaderLayoutBinding implements ViewBinding {
    // ------------------------------------------------------------------
    // Root view — always present once inflated
    // ------------------------------------------------------------------
    @NonNull
    public final RelativeLayout root;

    /** Public getter for the root view. */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the view bind was given, whose subtree held all six children.
        return root;
    }

    // ------------------------------------------------------------------
    // Public fields — non-null guaranteed after bind()
    // ------------------------------------------------------------------
    @NonNull public final LinearLayout headerLeft;
    @NonNull public final TextView headerText;
    @NonNull public final ImageView leftImg;
    @NonNull public final ImageView rightOneImg;
    @NonNull public final ImageView rightTwoImg;
    /**
     * Taken from the view with id R.id.shuoming; the field name does not match the id.
     */
    @NonNull public final TextView instructions;

    // ------------------------------------------------------------------
    // Constructor — used by inflate / bind
    // ------------------------------------------------------------------
    public StudyreportwebviewHeaderLayoutBinding(
            @NonNull RelativeLayout root,
            @NonNull LinearLayout headerLeft,
            @NonNull TextView headerText,
            @NonNull ImageView leftImg,
            @NonNull ImageView rightOneImg,
            @NonNull ImageView rightTwoImg,
            @NonNull TextView instructions) {

        // No checks happen here; only bind guarantees that the arguments are non-null.
        this.root = root;
        this.headerLeft = headerLeft;
        this.headerText = headerText;
        this.leftImg = leftImg;
        this.rightOneImg = rightOneImg;
        this.rightTwoImg = rightTwoImg;
        this.instructions = instructions;
    }

    // ------------------------------------------------------------------
    // Static factory methods
    // ------------------------------------------------------------------

    @NonNull
    public static StudyreportwebviewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the new root unattached and without LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds. A true attachToParent requires a non-null parent, since the root is then
     * added to it.
     */
    @NonNull
    public static StudyreportwebviewHeaderLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // attachToRoot stays false so the returned view is the layout root, not parent, and bind
        // searches the right tree.
        View root = inflater.inflate(R.layout.studyreportwebview_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyreportwebviewHeaderLayoutBinding bind(@NonNull View rootView) {
        // viewId starts on the first id checked, because the first lookup has no assignment of its
        // own before it. Each later id is assigned just before its lookup.
        int viewId = R.id.header_left;
        missing:
        {
            LinearLayout headerLeft = ViewBindings.findChildViewById(rootView, R.id.header_left);
            // A null here jumps past the return straight to the throw, with viewId still naming
            // header_left.
            if (headerLeft == null) break missing;

            viewId = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, R.id.header_text);
            if (headerText == null) break missing;

            viewId = R.id.left_img;
            ImageView leftImg = ViewBindings.findChildViewById(rootView, R.id.left_img);
            if (leftImg == null) break missing;

            viewId = R.id.right_one_img;
            ImageView rightOneImg = ViewBindings.findChildViewById(rootView, R.id.right_one_img);
            // Lookups stop at the first missing id. If both right_one_img and right_two_img are
            // absent, the error names only right_one_img.
            if (rightOneImg == null) break missing;

            viewId = R.id.right_two_img;
            ImageView rightTwoImg = ViewBindings.findChildViewById(rootView, R.id.right_two_img);
            if (rightTwoImg == null) break missing;

            viewId = R.id.shuoming;
            TextView instructions = ViewBindings.findChildViewById(rootView, R.id.shuoming);
            if (instructions == null) break missing;

            // The cast throws ClassCastException when rootView is not a RelativeLayout, even after
            // every child was found.
            return new StudyreportwebviewHeaderLayoutBinding(
                    (RelativeLayout) rootView,
                    headerLeft,
                    headerText,
                    leftImg,
                    rightOneImg,
                    rightTwoImg,
                    instructions);
        }

        // Говорит, какой именно view пропал
        String resourceName = rootView.getResources()
                .getResourceName(viewId);
        // The message carries the resource name from getResourceName, in the form
        // package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
