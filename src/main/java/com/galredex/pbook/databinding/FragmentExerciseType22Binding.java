/*
 * Binds the fragment_exercise_type2_2 layout: a ConstraintLayout root with six required children,
 * including a RecyclerView. Inflation goes through the two inflate overloads, which both finish in
 * bind. bind looks up the children one after another and stops at the first missing one, reporting
 * it by resource name. The constructor only stores what bind found, and getRoot exposes the root.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class FragmentExerciseType22Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvText;

  public FragmentExerciseType22Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudio, @NonNull ImageView ivNext, @NonNull ImageView ivPrevious,
      @NonNull LinearLayout linearLayout2, @NonNull RecyclerView rv, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.linearLayout2 = linearLayout2;
    this.rv = rv;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseType22Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseType22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent shape the layout params without
    // adding the view. addView below does the attach only on request, and it requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_exercise_type2_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseType22Binding bind(@NonNull View rootView) {
    int id;
    // Storing each id before its lookup means that, after a break, id identifies exactly which
    // view was absent. For example, if linearLayout2 is missing, rv and tv_text are never
    // searched.
    missingId: {
      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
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

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.rv;
      // The RecyclerView comes back untouched; no adapter or layout manager is set here.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentExerciseType22Binding((ConstraintLayout) rootView, ivAudio, ivNext,
          ivPrevious, linearLayout2, rv, tvText);
    }
    // The failure comes out as a NullPointerException whose message carries the resource name of
    // the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
