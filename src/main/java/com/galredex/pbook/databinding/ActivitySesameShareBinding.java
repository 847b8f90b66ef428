/*
 * Holds direct references to the views of the activity_sesame_share layout so callers can reach
 * them without repeated lookups. A caller gets an instance from inflate, which builds the view
 * tree and hands it to bind. bind looks up each required child by id and either returns a fully
 * populated object or throws, naming the first id it could not find. Every field is final and set
 * once in the constructor, so an instance always points at the same views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivitySesameShareBinding implements ViewBinding {
    /**
     * This is the layout's top-level view, which getRoot also returns. bind casts its argument to
     * ConstraintLayout, so the layout's root must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout down;

    @NonNull
    public final LinearLayout friend;

    @NonNull
    public final ImageView img3;

    @NonNull
    public final ImageView img4;

    @NonNull
    public final ImageView img5;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCode;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final LinearLayout quan;

    @NonNull
    public final LinearLayout share;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView txt3;

    @NonNull
    public final TextView txt4;

    @NonNull
    public final TextView txt5;

    @NonNull
    public final ConstraintLayout view;

    /**
     * Stores the given views with no null checks. Only bind guarantees that every field is
     * non-null, so calling this directly drops that guarantee.
     */
    public ActivitySesameShareBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout down,
            @NonNull LinearLayout friend, @NonNull ImageView img3, @NonNull ImageView img4,
            @NonNull ImageView img5, @NonNull ImageView ivClose, @NonNull ImageView ivCode,
            @NonNull ImageView ivHome, @NonNull LinearLayout quan, @NonNull LinearLayout share,
            @NonNull TextView tvName, @NonNull TextView txt3, @NonNull TextView txt4,
            @NonNull TextView txt5, @NonNull ConstraintLayout view) {
        this.rootView = rootView;
        this.down = down;
        this.friend = friend;
        this.img3 = img3;
        this.img4 = img4;
        this.img5 = img5;
        this.ivClose = ivClose;
        this.ivCode = ivCode;
        this.ivHome = ivHome;
        this.quan = quan;
        this.share = share;
        this.tvName = tvName;
        this.txt3 = txt3;
        this.txt4 = txt4;
        this.txt5 = txt5;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and stays
     * detached until the caller attaches it.
     */
    @NonNull
    public static ActivitySesameShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent goes to the inflater only to supply layout params; attaching is always done
     * afterwards with addView. When attachToParent is true, parent must not be null, because
     * addView is called on it.
     */
    @NonNull
    public static ActivitySesameShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sesame_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the required views in a fixed order, from down to view. The first lookup that
     * returns null ends the search, so a layout missing both txt3 and view reports only txt3.
     */
    @NonNull
    public static ActivitySesameShareBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block while id still holds the id just tried.
        // That skips the return and falls through to the throw below.
        missingId: {
            id = R.id.down;
            LinearLayout down = ViewBindings.findChildViewById(rootView, id);
            if (down == null) {
                break missingId;
            }

            id = R.id.friend;
            LinearLayout friend = ViewBindings.findChildViewById(rootView, id);
            if (friend == null) {
                break missingId;
            }

            id = R.id.img3;
            ImageView img3 = ViewBindings.findChildViewById(rootView, id);
            if (img3 == null) {
                break missingId;
            }

            id = R.id.img4;
            ImageView img4 = ViewBindings.findChildViewById(rootView, id);
            if (img4 == null) {
                break missingId;
            }

            id = R.id.img5;
            ImageView img5 = ViewBindings.findChildViewById(rootView, id);
            if (img5 == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_code;
            ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
            if (ivCode == null) {
                break missingId;
            }

            id = R.id.iv_home;
            ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
            if (ivHome == null) {
                break missingId;
            }

            id = R.id.quan;
            LinearLayout quan = ViewBindings.findChildViewById(rootView, id);
            if (quan == null) {
                break missingId;
            }

            id = R.id.share;
            LinearLayout share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.txt3;
            TextView txt3 = ViewBindings.findChildViewById(rootView, id);
            if (txt3 == null) {
                break missingId;
            }

            id = R.id.txt4;
            TextView txt4 = ViewBindings.findChildViewById(rootView, id);
            if (txt4 == null) {
                break missingId;
            }

            id = R.id.txt5;
            TextView txt5 = ViewBindings.findChildViewById(rootView, id);
            if (txt5 == null) {
                break missingId;
            }

            id = R.id.view;
            ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new ActivitySesameShareBinding((ConstraintLayout) rootView, down, friend, img3,
                    img4, img5, ivClose, ivCode, ivHome, quan, share, tvName, txt3, txt4, txt5,
                    view);
        }
        // getResourceName turns the numeric id into its full name, such as
        // com.galredex.pbook:id/tv_name when tvName is absent, so the message names the layout
        // entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
