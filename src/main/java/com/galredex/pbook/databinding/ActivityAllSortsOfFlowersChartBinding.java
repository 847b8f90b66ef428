/*
 * Holds typed references to the views of one layout, so callers need no findViewById. inflate
 * builds the view tree and hands its root to bind. bind looks up each required child by id and
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 * Each field is set once, in the constructor.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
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
 * Binding for R.layout.activity_all_sorts_of_flowers_chart.
 */
public final class ActivityAllSortsOfFlowersChartBinding implements ViewBinding {
  /**
   * The root of the inflated tree; bind casts it to ConstraintLayout, so the layout's root element
   * must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final GridView gvFlowers;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlower;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView tvFlowerDesc;

  @NonNull
  public final TextView tvFlowerLanguage;

  @NonNull
  public final TextView tvFlowerName;

  @NonNull
  public final TextView tvRarity;

  @NonNull
  public final TextView tvUnlockCount;

  /**
   * Takes views that are already found; bind is the path that checks each one is present before
   * calling this.
   */
  public ActivityAllSortsOfFlowersChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout empty, @NonNull GridView gvFlowers, @NonNull ImageView ivBack,
      @NonNull ImageView ivFlower, @NonNull LinearLayout list, @NonNull TextView tvFlowerDesc,
      @NonNull TextView tvFlowerLanguage, @NonNull TextView tvFlowerName,
      @NonNull TextView tvRarity, @NonNull TextView tvUnlockCount) {
    this.rootView = rootView;
    this.empty = empty;
    this.gvFlowers = gvFlowers;
    this.ivBack = ivBack;
    this.ivFlower = ivFlower;
    this.list = list;
    this.tvFlowerDesc = tvFlowerDesc;
    this.tvFlowerLanguage = tvFlowerLanguage;
    this.tvFlowerName = tvFlowerName;
    this.tvRarity = tvRarity;
    this.tvUnlockCount = tvUnlockCount;
  }

  /**
   * Returns the same object as rootView, typed as the root's real class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent LayoutParams are made from the root's layout attributes;
   * the caller adds the root somewhere later.
   */
  @NonNull
  public static ActivityAllSortsOfFlowersChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllSortsOfFlowersChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. Attaching is done below instead,
    // because inflate with attach set would return the parent and not this layout's root, which
    // bind needs.
    View root = inflater.inflate(R.layout.activity_all_sorts_of_flowers_chart, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllSortsOfFlowersChartBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: any failed lookup breaks out to the throw after it and skips the return at
    // its end.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // not found.
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.gv_flowers;
      GridView gvFlowers = ViewBindings.findChildViewById(rootView, id);
      if (gvFlowers == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_flower;
      ImageView ivFlower = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_flower_desc;
      TextView tvFlowerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowerDesc == null) {
        break missingId;
      }

      id = R.id.tv_flower_language;
      TextView tvFlowerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowerLanguage == null) {
        break missingId;
      }

      id = R.id.tv_flower_name;
      TextView tvFlowerName = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowerName == null) {
        break missingId;
      }

      id = R.id.tv_rarity;
      TextView tvRarity = ViewBindings.findChildViewById(rootView, id);
      if (tvRarity == null) {
        break missingId;
      }

      id = R.id.tv_unlock_count;
      TextView tvUnlockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockCount == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new ActivityAllSortsOfFlowersChartBinding((ConstraintLayout) rootView, empty,
          gvFlowers, ivBack, ivFlower, list, tvFlowerDesc, tvFlowerLanguage, tvFlowerName, tvRarity,
          tvUnlockCount);
    }
    // Lookups run in field order, so if both empty and list are absent, the message names empty,
    // the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id's package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
