/*
 * Binds the flower_bottom_button layout, exposing its LinearLayout root and two ImageViews.
 * inflate builds the tree and forwards its root to bind, which looks up fertilize and then
 * watering. It builds the instance only when both exist; otherwise it throws naming the id that
 * failed.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class FlowerBottomButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView fertilize;

  @NonNull
  public final ImageView watering;

  public FlowerBottomButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView fertilize,
      @NonNull ImageView watering) {
    this.rootView = rootView;
    this.fertilize = fertilize;
    this.watering = watering;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowerBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowerBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root, which is what bind expects.
    View root = inflater.inflate(R.layout.flower_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowerBottomButtonBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // Because id is set before each search, a tree that holds fertilize but lacks watering
      // produces a message naming watering. A tree missing both names fertilize.
      id = R.id.fertilize;
      ImageView fertilize = ViewBindings.findChildViewById(rootView, id);
      if (fertilize == null) {
        break missingId;
      }

      id = R.id.watering;
      ImageView watering = ViewBindings.findChildViewById(rootView, id);
      if (watering == null) {
        break missingId;
      }

      return new FlowerBottomButtonBinding((LinearLayout) rootView, fertilize, watering);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
