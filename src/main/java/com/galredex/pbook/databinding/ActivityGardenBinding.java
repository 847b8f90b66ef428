/*
 * Binds activity_garden, whose root is a ConstraintLayout, to a background image, a back image, a
 * ScrollView, a GardenModelView with ID rl and a ViewStub. bind resolves the five IDs in order and
 * throws a NullPointerException naming the first missing one. inflate creates the layout and then
 * goes through bind, so both entry points give the same checks.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.garden.view.GardenModelView;

public final class ActivityGardenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ImageView ivBack;

    /**
     * Refers to the stub itself, not to its content. Once a ViewStub is inflated it removes itself
     * from the hierarchy, so this field then points to a view outside the tree, and a later bind
     * on the same root can fail at this lookup.
     */
    @NonNull
    public final ViewStub openingGifts;

    @NonNull
    public final GardenModelView rl;

    @NonNull
    public final ScrollView scrollView;

    public ActivityGardenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView background,
            @NonNull ImageView ivBack,
            @NonNull ViewStub openingGifts,
            @NonNull GardenModelView rl,
            @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.background = background;
        this.ivBack = ivBack;
        this.openingGifts = openingGifts;
        this.rl = rl;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGardenBinding bind(@NonNull View rootView) {
        // Set before every lookup, so the exception names the view that was missing when the block
        // was left.
        int id;
        missingId: {
            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.opening_gifts;
            // This lookup only succeeds while the stub is still in the tree, that is, before it
            // has been inflated.
            ViewStub openingGifts = ViewBindings.findChildViewById(rootView, id);
            if (openingGifts == null) {
                break missingId;
            }

            id = R.id.rl;
            GardenModelView rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Reached after all five lookups succeed; the cast requires the layout's top element
            // to be a ConstraintLayout.
            return new ActivityGardenBinding((ConstraintLayout) rootView, background, ivBack, openingGifts, rl,
                    scrollView);
        }
        // getResourceName yields package:type/entry, for example com.galredex.pbook:id/iv_back if
        // iv_back is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityGardenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGardenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters; attaching is done below, and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_garden, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
