/*
 * Wraps the fragment_exercise22 layout: a ConstraintLayout root holding three ImageViews and a
 * SpanTextView from the app's own view package. Both inflate overloads lead into bind, which
 * resolves each child by ID and throws if one is absent, so a returned binding has every field
 * set.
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
import com.galredex.pbook.activity.courseactivity.fliprecord.doer.SpanTextView;

/**
 * Binding for R.layout.fragment_exercise22.
 */
public final class FragmentExercise22Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  /**
   * Typed as the custom SpanTextView, so the layout must declare that class for this ID. A plain
   * TextView under R.id.tv would fail the cast on assignment in bind.
   */
  @NonNull
  public final SpanTextView tv;

  public FragmentExercise22Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivNext, @NonNull ImageView ivPrevious, @NonNull SpanTextView tv) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExercise22Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExercise22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the returned view is the
    // layout root that bind expects; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_exercise22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExercise22Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that was being searched.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.tv;
      SpanTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new FragmentExercise22Binding((ConstraintLayout) rootView, ivImage, ivNext, ivPrevious,
          tv);
    }
    // Reached only through a break, so id here is the first ID, in the order iv_image, iv_next,
    // iv_previous, tv, whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
