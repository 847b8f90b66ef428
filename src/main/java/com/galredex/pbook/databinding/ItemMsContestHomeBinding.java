/*
 * Holds typed references to the views of the item_ms_contest_home layout, whose root is a
 * ConstraintLayout. inflate builds the layout, optionally adds it to a parent and hands the root
 * to bind, and bind also works on an already inflated view. bind looks the children up by ID in a
 * fixed order and throws a NullPointerException naming the first one missing, so any instance it
 * returns has every field set.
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

public final class ItemMsContestHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RoundImageView ivHome;

  @NonNull
  public final ImageView ivTrial;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEnrollStatus;

  @NonNull
  public final TextView tvGradeSegment;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final View view;

  public ItemMsContestHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull RoundImageView ivHome,
      @NonNull ImageView ivTrial, @NonNull TextView tvDesc, @NonNull TextView tvEnrollStatus,
      @NonNull TextView tvGradeSegment, @NonNull TextView tvLevel, @NonNull TextView tvPrice,
      @NonNull TextView tvRmb, @NonNull View view) {
    this.rootView = rootView;
    this.content = content;
    this.ivHome = ivHome;
    this.ivTrial = ivTrial;
    this.tvDesc = tvDesc;
    this.tvEnrollStatus = tvEnrollStatus;
    this.tvGradeSegment = tvGradeSegment;
    this.tvLevel = tvLevel;
    this.tvPrice = tvPrice;
    this.tvRmb = tvRmb;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsContestHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsContestHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below because inflating with attach set to true would return the parent instead
    // of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_ms_contest_home, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsContestHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.iv_home;
      // The result type is inferred from the variable, so a view with this ID that is of another
      // class fails with ClassCastException here.
      RoundImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_trial;
      ImageView ivTrial = ViewBindings.findChildViewById(rootView, id);
      if (ivTrial == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_enroll_status;
      TextView tvEnrollStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollStatus == null) {
        break missingId;
      }

      id = R.id.tv_grade_segment;
      TextView tvGradeSegment = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeSegment == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemMsContestHomeBinding((ConstraintLayout) rootView, content, ivHome, ivTrial,
          tvDesc, tvEnrollStatus, tvGradeSegment, tvLevel, tvPrice, tvRmb, view);
    }
    // id still holds the last ID tried, which is the missing one. For example, if tv_desc is
    // absent, ivHome and ivTrial were found, id equals R.id.tv_desc, and the message ends with the
    // name in package:id/tv_desc form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
