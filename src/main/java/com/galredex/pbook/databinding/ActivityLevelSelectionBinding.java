/*
 * Gives typed access to the views of the activity_level_selection layout: a back ImageView, a
 * TextView and a RecyclerView under a ConstraintLayout root. inflate builds the tree, and bind
 * looks the three children up by id. bind returns a filled binding or throws for the first absent
 * one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_level_selection.
 */
public final class ActivityLevelSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * Held as a TextView, so only TextView methods are available on it through this field.
   */
  @NonNull
  public final TextView nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityLevelSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull TextView nextButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent contributes layout parameters only. addView below
    // attaches the root when asked and needs the parent to be non-null.
    View root = inflater.inflate(R.layout.activity_level_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelSelectionBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup for the error message after a break.
    int id;
    missingId: {
      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached once all three views are found; the root must be a ConstraintLayout or the cast
      // throws.
      return new ActivityLevelSelectionBinding((ConstraintLayout) rootView, backImage, nextButton,
          recyclerView);
    }
    // Turns the failing id into its resource name, for example next_button's full name when only
    // back_image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
