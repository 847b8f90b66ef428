/*
 * Gives typed, direct access to the root and twenty-three child views of the
 * activity_ms_test_result layout. Every path goes the same way: an inflate overload builds the
 * tree, bind locates each child by id in a fixed order, and the constructor stores the results in
 * final fields. Three of the children are typed as the app's RoundImageView and StrokeTextView
 * classes, so the views at those ids must be instances of those classes for bind to succeed.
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
import com.galredex.pbook.activity.homeactivity.grammar.StrokeTextView;

public final class ActivityMsTestResultBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView ivAssembleRank;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCup1;

  @NonNull
  public final ImageView ivCup2;

  @NonNull
  public final ImageView ivCup3;

  @NonNull
  public final RoundImageView ivPhoto;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivZoneRank;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final StrokeTextView tvAssembleRank;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvZone;

  @NonNull
  public final StrokeTextView tvZoneRank;

  @NonNull
  public final View view8;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewCenterLine;

  @NonNull
  public final View viewTopLine;

  /**
   * Parameters follow the field order; the call in bind must keep the same order, because swapping
   * two arguments of one type, such as ivCup1 and ivCup2, still compiles but binds the wrong
   * views.
   */
  public ActivityMsTestResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView20, @NonNull ImageView imageView21, @NonNull ImageView imageView22,
      @NonNull ImageView ivAssembleRank, @NonNull ImageView ivClose, @NonNull ImageView ivCup1,
      @NonNull ImageView ivCup2, @NonNull ImageView ivCup3, @NonNull RoundImageView ivPhoto,
      @NonNull ImageView ivTitle, @NonNull ImageView ivZoneRank, @NonNull TextView score,
      @NonNull TextView textView24, @NonNull TextView textView25,
      @NonNull StrokeTextView tvAssembleRank, @NonNull TextView tvLevel,
      @NonNull TextView tvUserName, @NonNull TextView tvZone, @NonNull StrokeTextView tvZoneRank,
      @NonNull View view8, @NonNull View viewBottomLine, @NonNull View viewCenterLine,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.ivAssembleRank = ivAssembleRank;
    this.ivClose = ivClose;
    this.ivCup1 = ivCup1;
    this.ivCup2 = ivCup2;
    this.ivCup3 = ivCup3;
    this.ivPhoto = ivPhoto;
    this.ivTitle = ivTitle;
    this.ivZoneRank = ivZoneRank;
    this.score = score;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.tvAssembleRank = tvAssembleRank;
    this.tvLevel = tvLevel;
    this.tvUserName = tvUserName;
    this.tvZone = tvZone;
    this.tvZoneRank = tvZoneRank;
    this.view8 = view8;
    this.viewBottomLine = viewBottomLine;
    this.viewCenterLine = viewCenterLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching is left to the next step so
    // the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.activity_ms_test_result, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if rootView is a ConstraintLayout whose subtree holds all twenty-three ids with
   * views of the declared classes; otherwise it throws without producing a binding.
   */
  @NonNull
  public static ActivityMsTestResultBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block and overwritten before each lookup, so after a break it holds
    // exactly the id whose lookup failed.
    int id;
    missingId: {
      id = R.id.imageView20;
      // A null result means no view under rootView has this id; break then jumps past the return
      // to the error path.
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.iv_assemble_rank;
      ImageView ivAssembleRank = ViewBindings.findChildViewById(rootView, id);
      if (ivAssembleRank == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cup1;
      ImageView ivCup1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCup1 == null) {
        break missingId;
      }

      id = R.id.iv_cup2;
      ImageView ivCup2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCup2 == null) {
        break missingId;
      }

      id = R.id.iv_cup3;
      ImageView ivCup3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCup3 == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // The returned view is cast to RoundImageView on assignment, so a plain ImageView at
      // iv_photo raises ClassCastException here rather than the missing-view error.
      RoundImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_zone_rank;
      ImageView ivZoneRank = ViewBindings.findChildViewById(rootView, id);
      if (ivZoneRank == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.tv_assemble_rank;
      // Same rule for StrokeTextView at tv_assemble_rank and tv_zone_rank.
      StrokeTextView tvAssembleRank = ViewBindings.findChildViewById(rootView, id);
      if (tvAssembleRank == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_zone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      id = R.id.tv_zone_rank;
      StrokeTextView tvZoneRank = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneRank == null) {
        break missingId;
      }

      // view8 and the three line views are held as plain View, so any view class satisfies these
      // lookups.
      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_center_line;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Runs only after every lookup has returned non-null; the root cast comes last, so a root of
      // another class is noticed only once all children are found.
      return new ActivityMsTestResultBinding((ConstraintLayout) rootView, imageView20, imageView21,
          imageView22, ivAssembleRank, ivClose, ivCup1, ivCup2, ivCup3, ivPhoto, ivTitle, ivZoneRank,
          score, textView24, textView25, tvAssembleRank, tvLevel, tvUserName, tvZone, tvZoneRank,
          view8, viewBottomLine, viewCenterLine, viewTopLine);
    }
    // Example: if the eleven image lookups succeed and score is absent, id equals R.id.score and
    // the message ends in id/score; later views such as tv_level are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, so a missing view surfaces to
    // callers as that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
