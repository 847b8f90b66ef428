/*
 * Holds typed references to the root ConstraintLayout of activity_rmdcourse_dialog and to one
 * ImageView and five TextViews inside it. Both inflate overloads end in bind, and bind can also be
 * called directly on an already inflated view. bind fetches the six ids in order and either throws
 * a NullPointerException naming the first one absent or returns a binding whose final fields never
 * change.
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
 * Binding for R.layout.activity_rmdcourse_dialog.
 */
public final class ActivityRmdcourseDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView posterButton;

  @NonNull
  public final TextView scholarshipFeeText;

  @NonNull
  public final TextView titleText;

  public ActivityRmdcourseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descText, @NonNull TextView feeText, @NonNull ImageView img,
      @NonNull TextView posterButton, @NonNull TextView scholarshipFeeText,
      @NonNull TextView titleText) {
    // Stores references only; the @NonNull marks are not enforced at runtime here.
    this.rootView = rootView;
    this.descText = descText;
    this.feeText = feeText;
    this.img = img;
    this.posterButton = posterButton;
    this.scholarshipFeeText = scholarshipFeeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRmdcourseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRmdcourseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the new root, not parent; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_rmdcourse_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRmdcourseDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so the code after the block knows which view was missing: with
    // desc_text and fee_text found but img absent, the message names img.
    missingId: {
      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.fee_text;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.poster_button;
      TextView posterButton = ViewBindings.findChildViewById(rootView, id);
      if (posterButton == null) {
        break missingId;
      }

      id = R.id.scholarship_fee_text;
      TextView scholarshipFeeText = ViewBindings.findChildViewById(rootView, id);
      if (scholarshipFeeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout, otherwise it throws ClassCastException.
      return new ActivityRmdcourseDialogBinding((ConstraintLayout) rootView, descText, feeText, img,
          posterButton, scholarshipFeeText, titleText);
    }
    // Only a break reaches here; getResourceName gives the id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
