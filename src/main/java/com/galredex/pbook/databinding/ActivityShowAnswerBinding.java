/*
 * Binds the activity_show_answer layout: a bar View, a header RelativeLayout, ivBack, a
 * LinearLayout, a ShadowLayout named slSave, and the TextViews tvSave and tvTitle. bind resolves
 * all seven ids before it builds the object. inflate creates the tree and defers to bind, so every
 * instance made that way has all fields set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.lihang.ShadowLayout;

public final class ActivityShowAnswerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Declared as View rather than a subclass, so bind accepts any widget carrying the bar id.
     */
    @NonNull
    public final View bar;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ShadowLayout slSave;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    /**
     * Copies the references without validation. Constructing directly bypasses the missing-view
     * check that bind performs.
     */
    public ActivityShowAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
            @NonNull RelativeLayout header, @NonNull ImageView ivBack,
            @NonNull LinearLayout linearLayout, @NonNull ShadowLayout slSave,
            @NonNull TextView tvSave, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bar = bar;
        this.header = header;
        this.ivBack = ivBack;
        this.linearLayout = linearLayout;
        this.slSave = slSave;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and does not attach, so the returned root has default layout params until
     * something such as setContentView takes it.
     */
    @NonNull
    public static ActivityShowAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_show_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves bar, header, iv_back, linearLayout, sl_save, tv_save and tv_title in that order.
     * When tv_save and tv_title are both absent, only tv_save is reported, because the search
     * stops at the first null.
     */
    @NonNull
    public static ActivityShowAnswerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bar;
            View bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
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

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.sl_save;
            ShadowLayout slSave = ViewBindings.findChildViewById(rootView, id);
            if (slSave == null) {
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

            // Runs only when none of the seven lookups broke out of the block. The cast requires
            // the inflated root to be a ConstraintLayout.
            return new ActivityShowAnswerBinding((ConstraintLayout) rootView, bar, header, ivBack,
                    linearLayout, slSave, tvSave, tvTitle);
        }
        // Converts the last id tried into its resource name, such as
        // com.galredex.pbook:id/sl_save, so the thrown message identifies the exact absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
