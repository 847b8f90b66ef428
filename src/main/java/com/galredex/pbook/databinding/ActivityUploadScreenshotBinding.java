/*
 * Wraps the tree of the activity_upload_screenshot layout and exposes its root LinearLayout and
 * twelve descendant views as typed, non-null fields. inflate builds the tree from the layout
 * resource and always hands it to bind, and bind can also be called on a tree that already exists.
 * bind looks up each required id in a fixed order. It either passes every view to the constructor
 * or throws on the first absent one, so no instance exists with a missing view.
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
import com.galredex.pbook.customer.RoundImageView;
import com.lihang.ShadowLayout;

/**
 * All fields are final and set only by the constructor, so they keep referring to the views found
 * when bind ran.
 */
public final class ActivityUploadScreenshotBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View bar;

    @NonNull
    public final ShadowLayout button;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivExample;

    @NonNull
    public final RoundImageView ivUpload;

    /**
     * Filled from id textView0, as textViewSecond is from textView1, so field names and id names
     * differ here.
     */
    @NonNull
    public final TextView textViewFirst;

    @NonNull
    public final TextView textViewSecond;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    /**
     * Views arrive positionally in field order. Five TextView and two ImageView parameters share
     * types, so a swapped argument still compiles and binds the wrong view.
     */
    public ActivityUploadScreenshotBinding(@NonNull LinearLayout root, @NonNull View bar,
                                            @NonNull ShadowLayout button, @NonNull LinearLayout content,
                                            @NonNull RelativeLayout header, @NonNull ImageView ivBack,
                                            @NonNull ImageView ivExample, @NonNull RoundImageView ivUpload,
                                            @NonNull TextView textViewFirst, @NonNull TextView textViewSecond,
                                            @NonNull TextView tvRight, @NonNull TextView tvSave,
                                            @NonNull TextView tvTitle) {
        this.root = root;
        this.bar = bar;
        this.button = button;
        this.content = content;
        this.header = header;
        this.ivBack = ivBack;
        this.ivExample = ivExample;
        this.ivUpload = ivUpload;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
        this.tvRight = tvRight;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns root typed as LinearLayout rather than the View that ViewBinding declares, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityUploadScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUploadScreenshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attachToParent is true, because the inflater would then return
        // parent instead of the layout's own root. parent still supplies layout params, and the
        // attaching is done by hand below.
        View view = inflater.inflate(R.layout.activity_upload_screenshot, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, before bind
            // runs.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityUploadScreenshotBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each step stores the id before searching, so a break leaves id naming the absent view.
        // When several views are absent, the earliest in this order is the one reported.
        missingId: {
            id = R.id.bar;
            View bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.button;
            ShadowLayout button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_example;
            ImageView ivExample = ViewBindings.findChildViewById(rootView, id);
            if (ivExample == null) {
                break missingId;
            }

            id = R.id.iv_upload;
            // The result is assigned to RoundImageView, so a view of another class under iv_upload
            // makes bind throw ClassCastException instead of the missing-view error.
            RoundImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
            if (ivUpload == null) {
                break missingId;
            }

            id = R.id.textView0;
            TextView textView0 = ViewBindings.findChildViewById(rootView, id);
            if (textView0 == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. The cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ActivityUploadScreenshotBinding((LinearLayout) rootView, bar, button, content,
                    header, ivBack, ivExample, ivUpload, textView0, textView1, tvRight, tvSave,
                    tvTitle);
        }
        // Example: with bar, button, content, header and iv_back found but iv_example absent, id
        // still holds R.id.iv_example, and the message ends with its full resource name, which
        // ends in id/iv_example.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
