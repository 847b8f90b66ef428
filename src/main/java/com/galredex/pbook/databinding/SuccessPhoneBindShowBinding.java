/*
 * Wraps a view tree from R.layout.success_phone_bind_show in an immutable object. It exposes the
 * tree's LinearLayout root, an ImageView, a TextView, and a nested LayoutHeaderBinding for the
 * child with id R.id.header. inflate creates the tree and calls bind. bind finds the header view
 * and hands it to LayoutHeaderBinding.bind before looking up the other two ids, and builds the
 * binding only if every lookup succeeds.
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
 * A view binding for the {@code success_phone_bind_show.xml} layout resource.
 * <p>
 * This class provides direct access to UI elements declared in the XML,
 * eliminating the need for {@code findViewById()} calls.
 */
public final class SuccessPhoneBindShowBinding implements ViewBinding {
    // ------------------------------------------------------------------
    // Root view — always present once inflated
    // ------------------------------------------------------------------
    @NonNull
    public final LinearLayout root;

    /** Public getter for the root view. */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    // ------------------------------------------------------------------
    // Public fields — non-null guaranteed after bind()
    // ------------------------------------------------------------------
    @NonNull public final LayoutHeaderBinding header;
    @NonNull public final ImageView imgPhoneShow;
    @NonNull public final TextView textPhone;

    // ------------------------------------------------------------------
    // Constructor — used by inflate / bind
    // ------------------------------------------------------------------
    public SuccessPhoneBindShowBinding(
            @NonNull LinearLayout root,
            @NonNull LayoutHeaderBinding header,
            @NonNull ImageView imgPhoneShow,
            @NonNull TextView textPhone) {

        this.root = root;
        this.header = header;
        this.imgPhoneShow = imgPhoneShow;
        this.textPhone = textPhone;
    }

    // ------------------------------------------------------------------
    // Static factory methods
    // ------------------------------------------------------------------

    @NonNull
    public static SuccessPhoneBindShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, which gets the root added after inflation.
     */
    @NonNull
    public static SuccessPhoneBindShowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // attachToRoot false keeps the returned view at this layout's root, which is the view bind
        // searches.
        View root = inflater.inflate(R.layout.success_phone_bind_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuccessPhoneBindShowBinding bind(@NonNull View rootView) {
        int viewId = R.id.header;
        missing:
        {
            // The header is fetched as a plain View because only LayoutHeaderBinding.bind uses it.
            View headerImpl = ViewBindings.findChildViewById(rootView, R.id.header);
            if (headerImpl == null) break missing;
            // Any exception thrown by LayoutHeaderBinding.bind passes straight out of this method,
            // so such a failure does not produce the message built below.
            LayoutHeaderBinding header = LayoutHeaderBinding.bind(headerImpl);

            viewId = R.id.img_phone_show;
            ImageView imgPhoneShow = ViewBindings.findChildViewById(rootView, R.id.img_phone_show);
            if (imgPhoneShow == null) break missing;

            viewId = R.id.text_phone;
            TextView textPhone = ViewBindings.findChildViewById(rootView, R.id.text_phone);
            if (textPhone == null) break missing;

            // Reached only after the header and both other ids were found. The cast needs rootView
            // to be a LinearLayout.
            return new SuccessPhoneBindShowBinding(
                    (LinearLayout) rootView,
                    header,
                    imgPhoneShow,
                    textPhone);
        }

        // Говорит, какой именно view пропал
        String resourceName = rootView.getResources()
                .getResourceName(viewId);
        // The message names the failed id through getResourceName's package:id/entry form, for
        // example ending in id/text_phone when that child is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
