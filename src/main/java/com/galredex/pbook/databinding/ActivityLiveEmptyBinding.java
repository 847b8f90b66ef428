/*
 * Binds the activity_live_empty layout, a ConstraintLayout root with two required children,
 * divider and header_left. inflate creates the tree and passes it to bind. bind finds both
 * children by ID, or throws naming the one that is absent.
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

/**
 * Binding for R.layout.activity_live_empty.
 */
public final class ActivityLiveEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView headerLeft;

  public ActivityLiveEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView headerLeft) {
    this.rootView = rootView;
    this.divider = divider;
    this.headerLeft = headerLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, which leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params only; addView below attaches the
    // root when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_live_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveEmptyBinding bind(@NonNull View rootView) {
    int id;
    // divider is searched before header_left, so if both are missing the message names divider.
    // When the block is left by break, id holds the lookup that failed.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_left;
      ImageView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new ActivityLiveEmptyBinding((ConstraintLayout) rootView, divider, headerLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
