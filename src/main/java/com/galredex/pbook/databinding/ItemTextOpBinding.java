/*
 * Maps the item_text_op layout, a ConstraintLayout holding a status image and two texts, onto
 * typed fields. inflate loads the layout and passes its root to bind. bind casts the root and then
 * looks up three children by id in a fixed order. It either returns a fully filled binding or
 * throws, so no field is ever left null.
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

public final class ItemTextOpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootAlias;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView commitText;

  @NonNull
  public final TextView optionsText;

  public ItemTextOpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootAlias, @NonNull ImageView statusIcon,
      @NonNull TextView commitText, @NonNull TextView optionsText) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.statusIcon = statusIcon;
    this.commitText = commitText;
    this.optionsText = optionsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextOpBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even if every child is present. rootAlias is the same object as rootView.
    ConstraintLayout rootAlias = (ConstraintLayout) rootView;
    int id;
    // id is overwritten just before each lookup, so when a break leaves the block it still holds
    // the id that was not found. For example, if tv_commit is absent, id equals R.id.tv_commit and
    // tv_options is never searched.
    missingId: {
      id = R.id.iv_result_status;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, R.id.iv_result_status);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView commitText = ViewBindings.findChildViewById(rootView, R.id.tv_commit);
      if (commitText == null) {
        break missingId;
      }

      id = R.id.tv_options;
      TextView optionsText = ViewBindings.findChildViewById(rootView, R.id.tv_options);
      if (optionsText == null) {
        break missingId;
      }

      return new ItemTextOpBinding((ConstraintLayout) rootView, rootAlias, statusIcon, commitText,
          optionsText);
    }

    // getResourceName turns the remembered id into its full resource name, so the error message
    // names the exact view that is missing.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
