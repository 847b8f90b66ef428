/*
 * Binds the activity_sex_mod layout. bind finds the header, two LinearLayouts and two ImageViews
 * by id and packs them into one object with final fields. inflate creates the view tree first and
 * then calls bind. The header is not kept as a plain view: it is wrapped by LayoutHeaderBinding,
 * so its contents are reached through the header field.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivitySexModBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LayoutHeaderBinding header;

    @NonNull
    public final LinearLayout layoutMan;

    @NonNull
    public final LinearLayout layoutWomen;

    @NonNull
    public final ImageView radioMan;

    @NonNull
    public final ImageView radioWoman;

    public ActivitySexModBinding(@NonNull LinearLayout rootView, @NonNull LayoutHeaderBinding header,
            @NonNull LinearLayout layoutMan, @NonNull LinearLayout layoutWomen,
            @NonNull ImageView radioMan, @NonNull ImageView radioWoman) {
        this.rootView = rootView;
        this.header = header;
        this.layoutMan = layoutMan;
        this.layoutWomen = layoutWomen;
        this.radioMan = radioMan;
        this.radioWoman = radioWoman;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySexModBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent only shapes the root's layout params, since the inflater is told not to
     * attach. A true attachToParent with a null parent fails at addView.
     */
    @NonNull
    public static ActivitySexModBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sex_mod, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySexModBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The found header view, not rootView, is handed to LayoutHeaderBinding.bind, so the
            // nested binding is rooted at the header.
            LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

            id = R.id.layout_man;
            LinearLayout layoutMan = ViewBindings.findChildViewById(rootView, id);
            if (layoutMan == null) {
                break missingId;
            }

            id = R.id.layout_women;
            LinearLayout layoutWomen = ViewBindings.findChildViewById(rootView, id);
            if (layoutWomen == null) {
                break missingId;
            }

            id = R.id.radio_man;
            ImageView radioMan = ViewBindings.findChildViewById(rootView, id);
            if (radioMan == null) {
                break missingId;
            }

            id = R.id.radio_woman;
            ImageView radioWoman = ViewBindings.findChildViewById(rootView, id);
            if (radioWoman == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. rootView must be a LinearLayout for
            // this cast to pass.
            return new ActivitySexModBinding((LinearLayout) rootView, binding_header, layoutMan,
                    layoutWomen, radioMan, radioWoman);
        }
        // If radio_woman is absent, for example, id still equals R.id.radio_woman here and the
        // message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
