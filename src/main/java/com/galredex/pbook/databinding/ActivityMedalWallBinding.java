/*
 * Binds the thirteen child views of the activity_medal_wall layout, under a ConstraintLayout root,
 * to non-null fields. A caller either goes through an inflate overload, which inflates without
 * attaching, adds the root to the parent by hand if asked and passes it on, or calls bind on an
 * existing tree. bind looks up each child by id in a fixed order and builds the object only after
 * all are found. The first missing id stops the search and is named in a NullPointerException.
 * Several fields carry names that differ from the ids they are found by.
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
import com.galredex.pbook.widget.MyGridView;

public final class ActivityMedalWallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by the id constraintLayout3, not by a name like its own, so look that id up in the
   * layout when tracing this view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * imageLeft and imageRight come from the ids imageView11 and imageView12 respectively; which
   * side each sits on is set by the layout, not by this class.
   */
  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundImageView ivUserPic;

  /**
   * Found by the id rv even though it is a MyGridView, so the id says nothing about the widget's
   * class.
   */
  @NonNull
  public final MyGridView medalGrid;

  /**
   * labelOne and labelTwo are the views with ids textView13 and textView14.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView tvJoinDate;

  @NonNull
  public final TextView tvMedalCount;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vBottomLine;

  public ActivityMedalWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull ImageView ivBack, @NonNull RoundImageView ivUserPic,
      @NonNull MyGridView medalGrid, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView tvJoinDate, @NonNull TextView tvMedalCount, @NonNull TextView tvNoData,
      @NonNull TextView tvUserName, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.ivBack = ivBack;
    this.ivUserPic = ivUserPic;
    this.medalGrid = medalGrid;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.tvJoinDate = tvJoinDate;
    this.tvMedalCount = tvMedalCount;
    this.tvNoData = tvNoData;
    this.tvUserName = tvUserName;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated root is what gets bound; parent must be non-null
    // when attachToParent is true, since the next step adds the view to it.
    View root = inflater.inflate(R.layout.activity_medal_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalWallBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The message is built from the id, not the field, so if this view is missing the error
      // names constraintLayout3 rather than contentLayout.
      id = R.id.constraintLayout3;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      RoundImageView ivUserPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.rv;
      MyGridView medalGrid = ViewBindings.findChildViewById(rootView, id);
      if (medalGrid == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.tv_join_date;
      TextView tvJoinDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDate == null) {
        break missingId;
      }

      id = R.id.tv_medal_count;
      TextView tvMedalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalCount == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast to ConstraintLayout, so
      // a tree with another top view class throws ClassCastException here.
      return new ActivityMedalWallBinding((ConstraintLayout) rootView, contentLayout, imageLeft,
          imageRight, ivBack, ivUserPic, medalGrid, labelOne, labelTwo, tvJoinDate, tvMedalCount,
          tvNoData, tvUserName, vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
