/*
 * Maps the item_tf_type15 layout, a ConstraintLayout holding two image views, onto typed fields.
 * inflate loads the layout and forwards its root to bind. bind casts the root and then looks up iv
 * and iv_mc in that order. It builds the binding only when both are found, and otherwise throws,
 * naming the first absent id.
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

public final class ItemTfType15Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootAlias;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconMc;

  public ItemTfType15Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootAlias, @NonNull ImageView icon, @NonNull ImageView iconMc) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.icon = icon;
    this.iconMc = iconMc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTfType15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTfType15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tf_type15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTfType15Binding bind(@NonNull View rootView) {
    // The root cast comes first, so a wrong root type fails before either child lookup. rootAlias
    // is just a second reference to the root.
    ConstraintLayout rootAlias = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // Order matters for the error: if both iv and iv_mc are missing, only iv is reported because
      // the block is left at the first miss.
      id = R.id.iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.iv);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_mc;
      ImageView iconMc = ViewBindings.findChildViewById(rootView, R.id.iv_mc);
      if (iconMc == null) {
        break missingId;
      }

      // The repeated cast cannot fail here, since the same cast already succeeded at the top of
      // bind.
      return new ItemTfType15Binding((ConstraintLayout) rootView, rootAlias, icon, iconMc);
    }

    // When the block is left by a break, id holds the last id assigned before it, and
    // getResourceName turns it into the text of the error.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
