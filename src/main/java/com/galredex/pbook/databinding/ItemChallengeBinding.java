/*
 * Exposes the item_challenge layout through typed fields: its ConstraintLayout root, an image and
 * five text views. inflate builds the hierarchy from the layout resource and passes the root to
 * bind. bind collects every required child by id and throws a NullPointerException naming the
 * first one not found. The constructor only stores the references it is given, so an instance is
 * valid only for the hierarchy it was bound from.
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
import com.galredex.pbook.customer.RoundImageView;

public final class ItemChallengeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This is the same object as root. bind casts rootView instead of searching for a child with its
   * own id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RoundImageView homeImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView flagText;

  @NonNull
  public final TextView mcText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  public ItemChallengeBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout constraintLayout, @NonNull RoundImageView homeImage,
      @NonNull TextView countText, @NonNull TextView flagText, @NonNull TextView mcText,
      @NonNull TextView nameText, @NonNull TextView timeText) {
    this.root = root;
    this.constraintLayout = constraintLayout;
    this.homeImage = homeImage;
    this.countText = countText;
    this.flagText = flagText;
    this.mcText = mcText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching is done separately below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // From here on, id is set before each search, so a break always reports the lookup that
      // returned null.
      id = R.id.iv_home;
      RoundImageView homeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView flagText = ViewBindings.findChildViewById(rootView, id);
      if (flagText == null) {
        break missingId;
      }

      id = R.id.tv_mc;
      TextView mcText = ViewBindings.findChildViewById(rootView, id);
      if (mcText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // tv_time is the last check. If it is found, every required view exists and construction
      // goes ahead.
      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root appears twice in this call, once cast as root and once as constraintLayout.
      return new ItemChallengeBinding((ConstraintLayout) rootView, constraintLayout, homeImage,
          countText, flagText, mcText, nameText, timeText);
    }
    // For example, if tv_flag is absent, id still holds R.id.tv_flag and the exception names it.
    // tv_mc, tv_name and tv_time are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
