/*
 * Binds the activity_ms_english_test_result layout to typed fields under a ConstraintLayout root:
 * three numbered ImageViews, an ivClose image, a score TextView and a plain View view8. The static
 * inflate overloads build the layout unattached, optionally add it to a parent, and pass the root
 * to bind. bind resolves the six children by ID in order and returns a binding only when none is
 * missing. Otherwise it throws a NullPointerException carrying the resource name of the first
 * absent ID.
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

public final class ActivityMsEnglishTestResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView score;

  @NonNull
  public final View view8;

  public ActivityMsEnglishTestResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView20, @NonNull ImageView imageView21,
      @NonNull ImageView imageView22, @NonNull ImageView ivClose, @NonNull TextView score,
      @NonNull View view8) {
    this.rootView = rootView;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.ivClose = ivClose;
    this.score = score;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsEnglishTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsEnglishTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ms_english_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only beneath rootView through ViewBindings.findChildViewById, so rootView must be the
   * view inflated from this layout, or one with the same child IDs.
   */
  @NonNull
  public static ActivityMsEnglishTestResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; any views found before that point are
    // dropped along with the failure.
    missingId: {
      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // view8 is typed as View, so only its presence is checked, not its class.
      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; score and the image views are passed through
      // exactly as they were found.
      return new ActivityMsEnglishTestResultBinding((ConstraintLayout) rootView, imageView20,
          imageView21, imageView22, ivClose, score, view8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
