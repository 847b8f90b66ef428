/*
 * Gives typed access to the views of the activity_ms_description layout: a plain View bar, two
 * ImageViews iv and ivBack, and a ConstraintLayout videoView under a ConstraintLayout root.
 * Inflating builds the layout and passes its root to bind. bind finds the four children by ID in
 * declaration order and constructs the binding only if all of them exist. The first ID not found
 * is turned into its resource name and thrown in a NullPointerException.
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

public final class ActivityMsDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view type carrying the bar ID satisfies the lookup.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout videoView;

  public ActivityMsDescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
      @NonNull ImageView iv, @NonNull ImageView ivBack, @NonNull ConstraintLayout videoView) {
    this.rootView = rootView;
    this.bar = bar;
    this.iv = iv;
    this.ivBack = ivBack;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ms_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsDescriptionBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path reports the ID that failed; for example, if iv_back
    // is absent, bar and iv were already found and the message names iv_back.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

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

      id = R.id.video_view;
      ConstraintLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityMsDescriptionBinding((ConstraintLayout) rootView, bar, iv, ivBack,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
