/*
 * Binds the four child views of the activity_medal_synopsis layout, under a ConstraintLayout root,
 * to non-null fields. Either inflate overload inflates the layout without attaching it, adds it to
 * the parent by hand if asked and passes the root to bind. bind looks up each child by id in order
 * and builds the object only if all four are found; otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class ActivityMedalSynopsisBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvMedalSynopsis;

  public ActivityMedalSynopsisBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivBack, @NonNull TextView tvMedalName, @NonNull TextView tvMedalSynopsis) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivBack = ivBack;
    this.tvMedalName = tvMedalName;
    this.tvMedalSynopsis = tvMedalSynopsis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalSynopsisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalSynopsisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated root, not the parent, is returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.activity_medal_synopsis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalSynopsisBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookup order sets which id is reported: with both iv and tv_medal_name absent, the error
      // names iv.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_medal_synopsis;
      TextView tvMedalSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalSynopsis == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree whose top view is another class fails here
      // even when every child was found.
      return new ActivityMedalSynopsisBinding((ConstraintLayout) rootView, iv, ivBack, tvMedalName,
          tvMedalSynopsis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
