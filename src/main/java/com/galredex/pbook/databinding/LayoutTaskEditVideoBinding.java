/*
 * Holds references to the views of the layout_task_edit_video layout, a ConstraintLayout with
 * three required children. Binding is built only through bind, which the inflate overloads call
 * after creating the tree. bind casts the root first and then resolves iv_delete, iv_play and
 * iv_sl in order, stopping at the first missing one with an exception.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class LayoutTaskEditVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView; no lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RoundImageView ivSl;

  public LayoutTaskEditVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ImageView ivDelete, @NonNull ImageView ivPlay,
      @NonNull RoundImageView ivSl) {
    this.rootView = rootView;
    this.root = root;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.ivSl = ivSl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. A non-null parent only shapes the layout parameters, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_task_edit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskEditVideoBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      // Unlike the checks below, this cast happens before any lookup. A root that is not a
      // ConstraintLayout therefore fails with a ClassCastException even when children are missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_sl;
      RoundImageView ivSl = ViewBindings.findChildViewById(rootView, id);
      if (ivSl == null) {
        break missingId;
      }

      return new LayoutTaskEditVideoBinding((ConstraintLayout) rootView, root, ivDelete, ivPlay,
          ivSl);
    }
    // Reached only when one of the three lookups returned null. getResourceName turns the id left
    // in id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
