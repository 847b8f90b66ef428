/*
 * Gives typed access to the item_invitation_record layout: a ConstraintLayout root containing a
 * bottom line, three image views, a round image, a constraint Group and six text views. inflate
 * builds the layout and hands its root to bind. bind resolves the twelve children by ID in
 * declaration order and throws a NullPointerException naming the first one that is absent. Because
 * every lookup must succeed before the constructor runs, all fields of a returned binding are
 * non-null and stay fixed for its lifetime.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class ItemInvitationRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final RoundImageView wechatPic;

    /**
     * This is a ConstraintLayout Group: setting its visibility applies to every view it
     * references, so one call can show or hide that whole set of views in the row.
     */
    @NonNull
    public final Group trialGroup;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView date1;

    @NonNull
    public final TextView date2;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView wechatName;

    /**
     * Parameters arrive in the order in which bind finds the views. The constructor only stores
     * them and performs no checks of its own.
     */
    public ItemInvitationRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomLine, @NonNull ImageView image1, @NonNull ImageView image2,
            @NonNull ImageView image3, @NonNull RoundImageView wechatPic,
            @NonNull Group trialGroup, @NonNull TextView text1, @NonNull TextView text2,
            @NonNull TextView date1, @NonNull TextView date2, @NonNull TextView number,
            @NonNull TextView wechatName) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.wechatPic = wechatPic;
        this.trialGroup = trialGroup;
        this.text1 = text1;
        this.text2 = text2;
        this.date1 = date1;
        this.date2 = date2;
        this.number = number;
        this.wechatName = wechatName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInvitationRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvitationRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters without attaching. Attaching happens below only when
        // attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.item_invitation_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInvitationRecordBinding bind(@NonNull View rootView) {
        // Assigned before each of the twelve lookups, so when a break occurs it holds the ID of
        // the view that was being searched for.
        int id;
        missingId: {
            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.iv3;
            ImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.iv_wechat_pic;
            RoundImageView wechatPic = ViewBindings.findChildViewById(rootView, id);
            if (wechatPic == null) {
                break missingId;
            }

            id = R.id.trial_group;
            // The Group is found by ID like any other child, so the layout must contain an element
            // with the trial_group ID below the root.
            Group trialGroup = ViewBindings.findChildViewById(rootView, id);
            if (trialGroup == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.tv_date1;
            TextView date1 = ViewBindings.findChildViewById(rootView, id);
            if (date1 == null) {
                break missingId;
            }

            id = R.id.tv_date2;
            TextView date2 = ViewBindings.findChildViewById(rootView, id);
            if (date2 == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.tv_wechat_name;
            TextView wechatName = ViewBindings.findChildViewById(rootView, id);
            if (wechatName == null) {
                break missingId;
            }

            // All twelve lookups succeeded. The root is cast to ConstraintLayout, which fails with
            // ClassCastException if the layout's top element is of another type.
            return new ItemInvitationRecordBinding((ConstraintLayout) rootView, bottomLine, image1,
                    image2, image3, wechatPic, trialGroup, text1, text2, date1, date2, number,
                    wechatName);
        }
        // For example, if iv3 is absent, the checks end at its break with id equal to R.id.iv3.
        // getResourceName then turns that ID into the full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
