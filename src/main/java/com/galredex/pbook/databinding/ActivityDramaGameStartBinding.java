/*
 * Binds the two views of activity_drama_game_start, a countdown TextView and an overlay View, to
 * fields. bind requires both IDs and throws NullPointerException naming whichever one is missing
 * first.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_drama_game_start.
 */
public final class ActivityDramaGameStartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final View overlay;

  public ActivityDramaGameStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countdownText, @NonNull View overlay) {
    this.rootView = rootView;
    this.countdownText = countdownText;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDramaGameStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDramaGameStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout's root, then attaches it to parent
    // when asked. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_drama_game_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDramaGameStartBinding bind(@NonNull View rootView) {
    int id;
    // If countdown_text is missing, the block exits before overlay is checked, so the message
    // names countdown_text even when both are absent.
    missingId: {
      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups pass.
      return new ActivityDramaGameStartBinding((ConstraintLayout) rootView, countdownText, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with overlay absent, the message is the fixed prefix followed by a resource
    // name ending in id/overlay.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
