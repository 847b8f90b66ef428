/*
 * Collects fourteen views of the activity_share_poster layout into one holder with final fields.
 * They include a ViewPager2 with a CircleIndicator3, a ShadowLayout, a header RelativeLayout and
 * several TextViews. inflate creates the view tree and passes it to bind. bind checks that every
 * id is present before it calls the constructor. Here header is a plain RelativeLayout rather than
 * a nested binding, so it is found and stored like any other view.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.circleindicator.CircleIndicator3;
import com.lihang.ShadowLayout;

public final class ActivitySharePosterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The field names CircleIndicator and ShadowLayout match type names. Where a simple name is
     * read as an expression inside this class, ShadowLayout means this field, so static members of
     * the library class would need the qualified name com.lihang.ShadowLayout.
     */
    @NonNull
    public final CircleIndicator3 CircleIndicator;

    @NonNull
    public final ShadowLayout ShadowLayout;

    /**
     * bar is typed as a plain View, so a view of any type with id bar satisfies bind.
     */
    @NonNull
    public final View bar;

    @NonNull
    public final ConstraintLayout dialog;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSave;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvSwitch;

    @NonNull
    public final TextView tvSystemTxt;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Assigns each argument unchecked. The non-null promise on these fields holds only for
     * instances built through bind.
     */
    public ActivitySharePosterBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleIndicator3 CircleIndicator, @NonNull ShadowLayout ShadowLayout,
            @NonNull View bar, @NonNull ConstraintLayout dialog, @NonNull RelativeLayout header,
            @NonNull ImageView ivBack, @NonNull ImageView ivSave, @NonNull TextView text1,
            @NonNull TextView tvConfirm, @NonNull TextView tvShare, @NonNull TextView tvSwitch,
            @NonNull TextView tvSystemTxt, @NonNull TextView tvTitle,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.CircleIndicator = CircleIndicator;
        this.ShadowLayout = ShadowLayout;
        this.bar = bar;
        this.dialog = dialog;
        this.header = header;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.text1 = text1;
        this.tvConfirm = tvConfirm;
        this.tvShare = tvShare;
        this.tvSwitch = tvSwitch;
        this.tvSystemTxt = tvSystemTxt;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always receives false for attaching, and addView runs afterwards only when
     * attachToParent is true. In that case parent must be non-null.
     */
    @NonNull
    public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_share_poster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from CircleIndicator to viewPager in the order of the fields. If both tv_share
     * and viewPager are missing, for example, the exception names tv_share, because that check
     * comes first.
     */
    @NonNull
    public static ActivitySharePosterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.CircleIndicator;
            // findChildViewById returns whatever type the assignment asks for. If the view under
            // this id is not a CircleIndicator3, the assignment throws ClassCastException instead
            // of taking the missing-id path.
            CircleIndicator3 CircleIndicator = ViewBindings.findChildViewById(rootView, id);
            if (CircleIndicator == null) {
                break missingId;
            }

            id = R.id.ShadowLayout;
            ShadowLayout ShadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (ShadowLayout == null) {
                break missingId;
            }

            id = R.id.bar;
            View bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.dialog;
            ConstraintLayout dialog = ViewBindings.findChildViewById(rootView, id);
            if (dialog == null) {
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

            id = R.id.iv_save;
            ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
            if (ivSave == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_switch;
            TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitch == null) {
                break missingId;
            }

            id = R.id.tv_system_txt;
            TextView tvSystemTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvSystemTxt == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null. rootView itself must be a
            // ConstraintLayout, or the cast fails.
            return new ActivitySharePosterBinding((ConstraintLayout) rootView, CircleIndicator,
                    ShadowLayout, bar, dialog, header, ivBack, ivSave, text1, tvConfirm, tvShare,
                    tvSwitch, tvSystemTxt, tvTitle, viewPager);
        }
        // id still holds the failed lookup's id, so getResourceName gives its package:id/name
        // form, which concat appends to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
