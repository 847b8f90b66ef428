/*
 * Binds the ImageView back_image and the TextView confirm_button of the activity_enroll_success
 * layout to fields. inflate inflates the layout and delegates to bind. bind needs both IDs under
 * the root and throws NullPointerException naming the first one missing.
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
 * Binding for R.layout.activity_enroll_success.
 */
public final class ActivityEnrollSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView confirmButton;

  public ActivityEnrollSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnrollSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnrollSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false, and attaching with
    // addView afterwards keeps that root for bind.
    View root = inflater.inflate(R.layout.activity_enroll_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnrollSuccessBinding bind(@NonNull View rootView) {
    int id;
    // There are only two lookups. If back_image is missing, confirm_button is never searched, so
    // the message names back_image.
    missingId: {
      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if bind was given a view of
      // another type.
      return new ActivityEnrollSuccessBinding((ConstraintLayout) rootView, backImage,
          confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when confirm_button is absent, concat yields a message ending in
    // id/confirm_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
