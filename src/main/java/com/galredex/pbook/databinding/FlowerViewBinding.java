/*
 * Binds the flower_view layout, keeping its ConstraintLayout root and three ImageViews in final
 * fields. inflate creates the tree and hands the root to bind. bind resolves iv_flower,
 * iv_flower_root and iv_gift in that order and constructs the instance only when all three are
 * present. A missing child stops the search and raises a NullPointerException carrying that
 * child's resource name.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class FlowerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlower;

  @NonNull
  public final ImageView ivFlowerRoot;

  @NonNull
  public final ImageView ivGift;

  public FlowerViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFlower,
      @NonNull ImageView ivFlowerRoot, @NonNull ImageView ivGift) {
    this.rootView = rootView;
    this.ivFlower = ivFlower;
    this.ivFlowerRoot = ivFlowerRoot;
    this.ivGift = ivGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root rather than the parent. When
    // requested, attachment follows as addView.
    View root = inflater.inflate(R.layout.flower_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowerViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // id is updated before every search. So if iv_flower and iv_flower_root exist but iv_gift
      // does not, the exception names iv_gift.
      id = R.id.iv_flower;
      ImageView ivFlower = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower == null) {
        break missingId;
      }

      id = R.id.iv_flower_root;
      ImageView ivFlowerRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowerRoot == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root class throws ClassCastException
      // here.
      return new FlowerViewBinding((ConstraintLayout) rootView, ivFlower, ivFlowerRoot, ivGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
