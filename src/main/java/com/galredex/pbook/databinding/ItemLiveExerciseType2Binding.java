/*
 * Binds the item_live_exercise_type2 layout, keeping three text views, three plain views and the
 * root in final fields. inflate creates the tree and calls bind. bind casts the root, then looks
 * up six children in fixed order, building the binding only if all are present and otherwise
 * throwing for the first absent id.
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

public final class ItemLiveExerciseType2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView markText;

  @NonNull
  public final TextView optionsText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View lineView;

  @NonNull
  public final View progressView;

  /**
   * Three TextViews and three Views share types, so the argument order must match the field order
   * exactly or fields point at the wrong views.
   */
  public ItemLiveExerciseType2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView markText,
      @NonNull TextView optionsText, @NonNull TextView progressText, @NonNull View backgroundView,
      @NonNull View lineView, @NonNull View progressView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.markText = markText;
    this.optionsText = optionsText;
    this.progressText = progressText;
    this.backgroundView = backgroundView;
    this.lineView = lineView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveExerciseType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveExerciseType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding manually gives the same result as attaching, but only a
    // non-null parent may be passed with attachToParent true.
    View root = inflater.inflate(R.layout.item_live_exercise_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveExerciseType2Binding bind(@NonNull View rootView) {
    // Fails with ClassCastException before any lookup if the root is not a ConstraintLayout.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order, and the first null ends the block with id naming that
    // view.
    missingId: {
      id = R.id.tv_mark;
      TextView markText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (markText == null) {
        break missingId;
      }

      id = R.id.tv_options;
      TextView optionsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionsText == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // Plain View lookups need no cast, so any class at v_bg, v_line or v_progress is accepted
      // and only absence fails.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.v_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.v_progress;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only when all six children were found.
      return new ItemLiveExerciseType2Binding((ConstraintLayout) rootView, contentLayout, markText,
          optionsText, progressText, backgroundView, lineView, progressView);
    }
    // If tv_options is missing, id holds R.id.tv_options, and the exception message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
