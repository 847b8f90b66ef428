/*
 * Gives typed access to the views of the activity_lexicon_type3 layout: a nested ConstraintLayout,
 * a back ImageView and a countdown TextView under a ConstraintLayout root. inflate builds the
 * tree, and bind resolves the three children by id. bind produces a full binding or throws with
 * the first absent id's name.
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
 * Binding for R.layout.activity_lexicon_type3.
 */
public final class ActivityLexiconType3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root, separate from rootView and found by its own id.
   */
  @NonNull
  public final ConstraintLayout clStartError;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCountdown;

  public ActivityLexiconType3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStartError, @NonNull ImageView ivBack,
      @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.clStartError = clStartError;
    this.ivBack = ivBack;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLexiconType3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLexiconType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lexicon_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLexiconType3Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call.
    missingId: {
      id = R.id.cl_start_error;
      ConstraintLayout clStartError = ViewBindings.findChildViewById(rootView, id);
      if (clStartError == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // Only reached with all three views found; the cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new ActivityLexiconType3Binding((ConstraintLayout) rootView, clStartError, ivBack,
          tvCountdown);
    }
    // For example, with cl_start_error present but iv_back absent, id is R.id.iv_back and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
