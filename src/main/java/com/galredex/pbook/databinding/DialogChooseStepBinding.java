/*
 * Wraps the dialog_choose_step layout, exposing a RecyclerView, a select-all image and text, a
 * linear layout and cancel and confirm text views under a ConstraintLayout root. Callers inflate
 * through one of the inflate methods, which end in bind, or call bind on a tree they already have.
 * bind finds every child before building the object, so a returned binding never holds a null
 * field. The binding only stores references; it sets up no adapter, layout manager or listeners.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class DialogChooseStepBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSelectAll;

    @NonNull
    public final LinearLayout linearLayout3;

    /**
     * Returned exactly as found in the layout; the binding attaches no adapter or layout manager,
     * so the caller must set both before the list can show any items.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvSelectAll;

    /**
     * Stores the given views without checking them; bind has already made sure none are null
     * before it calls this.
     */
    public DialogChooseStepBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelectAll,
                                    @NonNull LinearLayout linearLayout3, @NonNull RecyclerView rv, @NonNull TextView tvCancel,
                                    @NonNull TextView tvConfirm, @NonNull TextView tvSelectAll) {
        this.rootView = rootView;
        this.ivSelectAll = ivSelectAll;
        this.linearLayout3 = linearLayout3;
        this.rv = rv;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvSelectAll = tvSelectAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from the XML are not resolved
     * against any container.
     */
    @NonNull
    public static DialogChooseStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseStepBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters; attaching is
        // always false here and handled by the branch below, so the root is added at most once.
        View root = inflater.inflate(R.layout.dialog_choose_step, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs six lookups in order, from iv_select_all through tv_select_all, writing each ID into id
     * before the lookup so that a failure leaves id naming the missing view. For example, if rv is
     * missing, iv_select_all and linearLayout3 are found, id becomes R.id.rv, and the three text
     * views are never looked up. The tv_cancel and tv_confirm IDs also appear in other layouts,
     * which does not clash because the search covers only the views below this root.
     */
    @NonNull
    public static DialogChooseStepBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its ID.
        int id;
        missingId: {
            id = R.id.iv_select_all;
            ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectAll == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_select_all;
            TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new DialogChooseStepBinding((ConstraintLayout) rootView, ivSelectAll, linearLayout3,
                    rv, tvCancel, tvConfirm, tvSelectAll);
        }
        // getResourceName turns the failed numeric ID into a package:type/entry name, so the
        // message identifies the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
