/*
 * Binds the layout_home_header tree, a ConstraintLayout root holding thirteen named children:
 * three LinearLayouts, four ImageViews and six TextViews. Both inflate overloads route the new
 * root to bind. bind looks up each child in turn, stops at the first one that is absent and
 * reports its resource name in a NullPointerException. Only when all thirteen lookups succeed does
 * bind call the constructor, so every field of an instance it returns is non-null and was found
 * under getRoot().
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.layout_home_header.
 */
public final class LayoutHomeHeaderBinding implements ViewBinding {
  /**
   * getRoot returns this same view, and bind's cast fixes its type as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout groupJoinClass;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivWeekScore;

  @NonNull
  public final TextView tvClassGroup;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvListeneTime;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWeekScore;

  @NonNull
  public final LinearLayout weekScoreArea;

  @NonNull
  public final LinearLayout weekScoreGroup;

  /**
   * Stores the given references as they are and does no lookup or null check of its own, so a
   * direct caller must supply the views that bind would have found.
   */
  public LayoutHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout groupJoinClass, @NonNull ImageView ivLine, @NonNull ImageView ivScan,
      @NonNull ImageView ivSearch, @NonNull ImageView ivWeekScore, @NonNull TextView tvClassGroup,
      @NonNull TextView tvComplete, @NonNull TextView tvListeneTime, @NonNull TextView tvTimeCount,
      @NonNull TextView tvUserName, @NonNull TextView tvWeekScore,
      @NonNull LinearLayout weekScoreArea, @NonNull LinearLayout weekScoreGroup) {
    this.rootView = rootView;
    this.groupJoinClass = groupJoinClass;
    this.ivLine = ivLine;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.ivWeekScore = ivWeekScore;
    this.tvClassGroup = tvClassGroup;
    this.tvComplete = tvComplete;
    this.tvListeneTime = tvListeneTime;
    this.tvTimeCount = tvTimeCount;
    this.tvUserName = tvUserName;
    this.tvWeekScore = tvWeekScore;
    this.weekScoreArea = weekScoreArea;
    this.weekScoreGroup = weekScoreGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the returned binding tied to the new root,
    // because attaching during inflate would return the parent instead. With attachToParent true,
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order. findChildViewById searches only below the root, so if the
    // root is not a ViewGroup the first lookup fails and group_join_class is reported. Example: if
    // tv_time_count and week_score_area are both absent, the first eight lookups succeed and the
    // ninth breaks with id set to R.id.tv_time_count. week_score_area is never checked.
    missingId: {
      id = R.id.group_join_class;
      LinearLayout groupJoinClass = ViewBindings.findChildViewById(rootView, id);
      if (groupJoinClass == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_week_score;
      ImageView ivWeekScore = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekScore == null) {
        break missingId;
      }

      id = R.id.tv_class_group;
      TextView tvClassGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvClassGroup == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_listene_time;
      TextView tvListeneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvListeneTime == null) {
        break missingId;
      }

      id = R.id.tv_time_count;
      TextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_week_score;
      TextView tvWeekScore = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekScore == null) {
        break missingId;
      }

      id = R.id.week_score_area;
      LinearLayout weekScoreArea = ViewBindings.findChildViewById(rootView, id);
      if (weekScoreArea == null) {
        break missingId;
      }

      id = R.id.week_score_group;
      LinearLayout weekScoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (weekScoreGroup == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, after all child lookups have
      // passed.
      return new LayoutHomeHeaderBinding((ConstraintLayout) rootView, groupJoinClass, ivLine,
          ivScan, ivSearch, ivWeekScore, tvClassGroup, tvComplete, tvListeneTime, tvTimeCount,
          tvUserName, tvWeekScore, weekScoreArea, weekScoreGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
