/*
 * Gives typed access to the item_choose_answer layout: its ConstraintLayout root, two images and a
 * name TextView. Either inflate overload ends in bind, which searches the three required ids in
 * order. bind throws a NullPointerException naming the first id it cannot find. The fields are
 * final and refer to the views of the hierarchy that was bound.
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

public final class ItemChooseAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView nameText;

  public ItemChooseAnswerBinding(@NonNull ConstraintLayout root, @NonNull RoundImageView image,
      @NonNull ImageView statusImage, @NonNull TextView nameText) {
    this.root = root;
    this.image = image;
    this.statusImage = statusImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChooseAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the returned root is unattached and carries no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_choose_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break reports the first view not found. For
    // example, if iv exists but iv_status does not, the exception names iv_status and tv_name is
    // skipped.
    missingId: {
      id = R.id.iv;
      // A view with id iv that is not a RoundImageView fails the implicit cast with
      // ClassCastException instead of returning null.
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, matching the type getRoot returns.
      return new ItemChooseAnswerBinding((ConstraintLayout) rootView, image, statusImage, nameText);
    }
    // getResourceName resolves the id kept by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
