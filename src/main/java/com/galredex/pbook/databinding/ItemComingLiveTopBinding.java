/*
 * Binds item_coming_live_top, exposing its ConstraintLayout root plus two RoundImageViews, an
 * ImageView, a LinearLayout and three TextViews. inflate inflates the layout and hands the root to
 * bind. bind casts the root once as rootContainer, then resolves iv_home, iv_living, iv_mc,
 * ll_living, tv_anchor, tv_live_name and tv_time in that order. The first id not found ends the
 * lookups and becomes a NullPointerException carrying its resource name. A returned binding
 * therefore has all nine fields set, and rootContainer is the same object as rootView.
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
import com.galredex.pbook.customer.RoundImageView;

public final class ItemComingLiveTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RoundImageView ivHome;

  @NonNull
  public final ImageView ivLiving;

  @NonNull
  public final RoundImageView ivMc;

  @NonNull
  public final LinearLayout llLiving;

  @NonNull
  public final TextView tvAnchor;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvTime;

  public ItemComingLiveTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull RoundImageView ivHome,
      @NonNull ImageView ivLiving, @NonNull RoundImageView ivMc, @NonNull LinearLayout llLiving,
      @NonNull TextView tvAnchor, @NonNull TextView tvLiveName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.ivHome = ivHome;
    this.ivLiving = ivLiving;
    this.ivMc = ivMc;
    this.llLiving = llLiving;
    this.tvAnchor = tvAnchor;
    this.tvLiveName = tvLiveName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComingLiveTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComingLiveTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, while parent still supplies layout params. The
    // addView below is the only attachment and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_coming_live_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComingLiveTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      // Because this cast comes first, a root of the wrong type gives ClassCastException before
      // any of the seven lookups run.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.iv_home;
      RoundImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_living;
      ImageView ivLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.iv_mc;
      RoundImageView ivMc = ViewBindings.findChildViewById(rootView, id);
      if (ivMc == null) {
        break missingId;
      }

      id = R.id.ll_living;
      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment. A
      // view of another type under ll_living would throw ClassCastException here rather than take
      // the missing-view path.
      LinearLayout llLiving = ViewBindings.findChildViewById(rootView, id);
      if (llLiving == null) {
        break missingId;
      }

      id = R.id.tv_anchor;
      TextView tvAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchor == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      TextView tvLiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemComingLiveTopBinding((ConstraintLayout) rootView, rootContainer, ivHome,
          ivLiving, ivMc, llLiving, tvAnchor, tvLiveName, tvTime);
    }
    // If every view up to tv_anchor exists but tv_live_name does not, id is tv_live_name here and
    // tv_time is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
