/*
 * Wraps the gift-opening layout. inflate builds the view tree from R.layout.layout_opening_gifts
 * and passes its root to bind. bind finds each required child by ID and hands all of them to the
 * constructor, so callers reach the views through final fields instead of repeated findViewById
 * calls. bind needs the root to be a ConstraintLayout, and it fails fast with a
 * NullPointerException that names the first child it could not find.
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
import com.galredex.pbook.activity.homeactivity.garden.view.StrokeTextView;
import com.galredex.pbook.customer.FrameAnimView;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public final class LayoutOpeningGiftsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameAnimView bg;

  /**
   * This is the same object as rootView. bind fills it by casting the root rather than by a child
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EasyFlipView efv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlower;

  @NonNull
  public final ImageView ivPuzzle;

  @NonNull
  public final ConstraintLayout llResult;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvFlowerName;

  @NonNull
  public final TextView tvGoChart;

  @NonNull
  public final StrokeTextView tvHint;

  @NonNull
  public final StrokeTextView tvOpen;

  /**
   * Stores the given references without any checks, so building a binding directly skips the
   * missing-view detection in bind. Several parameters share a type (three TextViews, three
   * ImageViews, two StrokeTextViews), so swapped arguments still compile.
   */
  public LayoutOpeningGiftsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameAnimView bg,
      @NonNull ConstraintLayout container, @NonNull EasyFlipView efv, @NonNull ImageView ivClose,
      @NonNull ImageView ivFlower, @NonNull ImageView ivPuzzle, @NonNull ConstraintLayout llResult,
      @NonNull TextView tvClose, @NonNull TextView tvFlowerName, @NonNull TextView tvGoChart,
      @NonNull StrokeTextView tvHint, @NonNull StrokeTextView tvOpen) {
    this.rootView = rootView;
    this.bg = bg;
    this.container = container;
    this.efv = efv;
    this.ivClose = ivClose;
    this.ivFlower = ivFlower;
    this.ivPuzzle = ivPuzzle;
    this.llResult = llResult;
    this.tvClose = tvClose;
    this.tvFlowerName = tvFlowerName;
    this.tvGoChart = tvGoChart;
    this.tvHint = tvHint;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no LayoutParams from the root's layout_* attributes, so
   * those attributes are lost unless the caller sets LayoutParams when adding the view.
   */
  @NonNull
  public static LayoutOpeningGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpeningGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only as the source of LayoutParams and makes inflate return the
    // layout's own root, which bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.layout_opening_gifts, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpeningGiftsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed; an
      // assignment placed after its lookup would misreport the missing view.
      id = R.id.bg;
      FrameAnimView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, which happens only
      // after bg was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.efv;
      EasyFlipView efv = ViewBindings.findChildViewById(rootView, id);
      if (efv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_flower;
      ImageView ivFlower = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower == null) {
        break missingId;
      }

      id = R.id.iv_puzzle;
      ImageView ivPuzzle = ViewBindings.findChildViewById(rootView, id);
      if (ivPuzzle == null) {
        break missingId;
      }

      id = R.id.ll_result;
      ConstraintLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_flower_name;
      TextView tvFlowerName = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowerName == null) {
        break missingId;
      }

      id = R.id.tv_go_chart;
      TextView tvGoChart = ViewBindings.findChildViewById(rootView, id);
      if (tvGoChart == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      StrokeTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_open;
      StrokeTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      return new LayoutOpeningGiftsBinding((ConstraintLayout) rootView, bg, container, efv, ivClose,
          ivFlower, ivPuzzle, llResult, tvClose, tvFlowerName, tvGoChart, tvHint, tvOpen);
    }
    // This runs only after a break. For example, if every view up to tv_go_chart is present and
    // tv_hint is absent, the message ends in id/tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
