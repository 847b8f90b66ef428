/*
 * Binds the activity_share_code layout, exposing its header as a nested LayoutHeaderBinding and
 * its txt_code TextView. inflate builds the tree and forwards it to bind. bind returns a populated
 * instance or throws a NullPointerException naming the missing id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityShareCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LayoutHeaderBinding header;

    @NonNull
    public final TextView txtCode;

    public ActivityShareCodeBinding(@NonNull LinearLayout rootView, @NonNull LayoutHeaderBinding header,
            @NonNull TextView txtCode) {
        this.rootView = rootView;
        this.header = header;
        this.txtCode = txtCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater give the root layout params that suit that container
     * without attaching it. A true attachToParent with a null parent fails at addView.
     */
    @NonNull
    public static ActivityShareCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_share_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareCodeBinding bind(@NonNull View rootView) {
        int id;
        // Two lookups happen here, header and then txt_code. A missing header stops before
        // LayoutHeaderBinding.bind is ever called. Whichever id is left in id is the name reported
        // below.
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

            id = R.id.txt_code;
            TextView txtCode = ViewBindings.findChildViewById(rootView, id);
            if (txtCode == null) {
                break missingId;
            }

            return new ActivityShareCodeBinding((LinearLayout) rootView, binding_header, txtCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
