/*
 * Binds the item_book_list layout: a ConstraintLayout root with a rounded image, a status image
 * and a name text. The inflate methods inflate the layout and delegate to bind, which can also
 * take a view inflated elsewhere. bind checks the three children in the order iv, iv_status,
 * tv_name and throws a NullPointerException naming the first missing id. Otherwise it builds the
 * binding, with layout and rootView being the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

  public final class ItemBookListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    /**
     * Typed as RoundImageView, so the view with id iv in the layout must be that class or a
     * subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final RoundImageView iv;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView tvName;

    public ItemBookListBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout layout, @NonNull RoundImageView iv, @NonNull ImageView ivStatus,
        @NonNull TextView tvName) {
      this.rootView = rootView;
      this.layout = layout;
      this.iv = iv;
      this.ivStatus = ivStatus;
      this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // parent only informs the root's layout parameters here; attaching, when asked for, is done
      // by addView below and then needs parent non-null.
      View root = inflater.inflate(R.layout.item_book_list, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemBookListBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing child view.
      int id;
      missingId: {
        // The cast happens before any lookup, so a root of the wrong type fails here with
        // ClassCastException rather than with a missing-id error.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        id = R.id.iv;
        RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
        if (iv == null) {
          break missingId;
        }

        id = R.id.iv_status;
        ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
        if (ivStatus == null) {
          break missingId;
        }

        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
          break missingId;
        }

        return new ItemBookListBinding((ConstraintLayout) rootView, layout, iv, ivStatus, tvName);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
