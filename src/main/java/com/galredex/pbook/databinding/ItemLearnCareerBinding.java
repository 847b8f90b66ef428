/*
 * Gives typed access to the item_learn_career layout: a ConstraintLayout root holding a
 * NoScrollListView, two text views and two plain views. inflate creates the tree and forwards the
 * root to bind. bind looks up the five children in a fixed order and throws a NullPointerException
 * for the first one not found. A binding returned from either path therefore has every field set,
 * and the fields never change afterward.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.NoScrollListView;

public final class ItemLearnCareerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NoScrollListView listView;

    @NonNull
    public final TextView monthDayText;

    @NonNull
    public final TextView yesText;

    /**
     * Found under the layout ID view7, which differs from the field name, so search the layout for
     * view7 when tracing this view.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final View lineView;

    public ItemLearnCareerBinding(@NonNull ConstraintLayout rootView,
            @NonNull NoScrollListView listView, @NonNull TextView monthDayText,
            @NonNull TextView yesText, @NonNull View topDivider, @NonNull View lineView) {
        this.rootView = rootView;
        this.listView = listView;
        this.monthDayText = monthDayText;
        this.yesText = yesText;
        this.topDivider = topDivider;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLearnCareerBinding inflate(@NonNull LayoutInflater inflater) {
        // The same as calling the three-argument inflate with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLearnCareerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_learn_career, parent, false);
        // Attaching is done here, not by the inflater. A null parent with attachToParent true
        // makes this call throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLearnCareerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.listView;
            // The assignment fixes the lookup's type, so the view with ID listView must be a
            // NoScrollListView. Any other class there fails with ClassCastException.
            NoScrollListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.tv_month_day;
            TextView monthDayText = ViewBindings.findChildViewById(rootView, id);
            if (monthDayText == null) {
                break missingId;
            }

            id = R.id.tv_yes;
            TextView yesText = ViewBindings.findChildViewById(rootView, id);
            if (yesText == null) {
                break missingId;
            }

            id = R.id.view7;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            // This is the last check: if every earlier child exists but view_line does not, id
            // equals R.id.view_line and the exception names it.
            id = R.id.view_line;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            return new ItemLearnCareerBinding((ConstraintLayout) rootView, listView, monthDayText,
                    yesText, topDivider, lineView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
