/*
 * Wraps the dialog_casey_tips layout, exposing two image views and two text views under a
 * ConstraintLayout root as typed final fields. Inflating through either inflate method ends in
 * bind, which can also wrap an existing tree. bind confirms all four children exist before
 * building the binding, so no field of a returned binding is null.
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

public final class DialogCaseyTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView casey;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvIknow;

  @NonNull
  public final TextView tvTips;

  public DialogCaseyTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView casey,
      @NonNull ImageView ivClose, @NonNull TextView tvIknow, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.casey = casey;
    this.ivClose = ivClose;
    this.tvIknow = tvIknow;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaseyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent only to build the root's layout parameters; when
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static DialogCaseyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_casey_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up casey, iv_close, tv_iknow and tv_tips in that order and stops at the first one not
   * found. For example, if casey exists but iv_close does not, id holds R.id.iv_close when the
   * block is left, and neither text view is looked up.
   */
  @NonNull
  public static DialogCaseyTipsBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its ID.
    int id;
    missingId: {
      id = R.id.casey;
      ImageView casey = ViewBindings.findChildViewById(rootView, id);
      if (casey == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_iknow;
      TextView tvIknow = ViewBindings.findChildViewById(rootView, id);
      if (tvIknow == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogCaseyTipsBinding((ConstraintLayout) rootView, casey, ivClose, tvIknow,
          tvTips);
    }
    // Converts the failed ID to its package:type/entry name so the exception points to the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
