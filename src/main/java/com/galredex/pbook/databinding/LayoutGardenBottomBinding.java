/*
 * Inflates or wraps the layout_garden_bottom view tree and keeps typed, final references to its
 * three image views and two text views, so callers read fields instead of looking views up by id.
 * Both inflate overloads end in bind. bind finds every required child under the root, stops at the
 * first one that is absent, and calls the constructor only when all five were found.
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

/**
 * Binding for R.layout.layout_garden_bottom.
 */
public final class LayoutGardenBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFertilizerCount;

  @NonNull
  public final ImageView ivFlowersChart;

  @NonNull
  public final ImageView ivWaterCount;

  @NonNull
  public final TextView tvFertilizerCount;

  @NonNull
  public final TextView tvWaterCount;

  public LayoutGardenBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFertilizerCount, @NonNull ImageView ivFlowersChart,
      @NonNull ImageView ivWaterCount, @NonNull TextView tvFertilizerCount,
      @NonNull TextView tvWaterCount) {
    this.rootView = rootView;
    this.ivFertilizerCount = ivFertilizerCount;
    this.ivFlowersChart = ivFlowersChart;
    this.ivWaterCount = ivWaterCount;
    this.tvFertilizerCount = tvFertilizerCount;
    this.tvWaterCount = tvWaterCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGardenBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGardenBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and the inflater
    // returns this layout's root rather than parent. Attaching is done by hand below, so when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_garden_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGardenBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the first missing
    // view. ViewBindings.findChildViewById searches only below the root, so a root that is not a
    // ViewGroup fails on iv_fertilizer_count. Example: if only iv_water_count is absent, the first
    // two lookups succeed, id is R.id.iv_water_count at the break, and the message ends in
    // id/iv_water_count.
    missingId: {
      id = R.id.iv_fertilizer_count;
      ImageView ivFertilizerCount = ViewBindings.findChildViewById(rootView, id);
      if (ivFertilizerCount == null) {
        break missingId;
      }

      id = R.id.iv_flowers_chart;
      ImageView ivFlowersChart = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowersChart == null) {
        break missingId;
      }

      id = R.id.iv_water_count;
      ImageView ivWaterCount = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterCount == null) {
        break missingId;
      }

      id = R.id.tv_fertilizer_count;
      TextView tvFertilizerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFertilizerCount == null) {
        break missingId;
      }

      id = R.id.tv_water_count;
      TextView tvWaterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new LayoutGardenBottomBinding((ConstraintLayout) rootView, ivFertilizerCount,
          ivFlowersChart, ivWaterCount, tvFertilizerCount, tvWaterCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
