/*
 * Keeps direct references to the views of the fragment_exercise layout, so callers can reach them
 * without looking each one up again. Either inflate overload builds the layout and passes its root
 * to bind. bind finds each required child by id and hands them all to the constructor, so every
 * field is final and set once. bind can also wrap a root that was inflated elsewhere, and getRoot
 * returns the ConstraintLayout that holds the rest.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class FragmentExerciseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout fl;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvText;

  public FragmentExerciseBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout fl,
      @NonNull ImageView iv, @NonNull ImageView ivAudio, @NonNull ImageView ivNext,
      @NonNull ImageView ivPrevious, @NonNull LinearLayout ll, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.fl = fl;
    this.iv = iv;
    this.ivAudio = ivAudio;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ll = ll;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to be resolved against,
    // and the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params. The attach
    // happens separately through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id naming
    // the first view that could not be found. Lookups stop at that first gap.
    missingId: {
      id = R.id.fl;
      RelativeLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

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

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentExerciseBinding((ConstraintLayout) rootView, fl, iv, ivAudio, ivNext,
          ivPrevious, ll, tvText);
    }
    // For example, if fl and iv are found but iv_audio is not, id still holds R.id.iv_audio here.
    // The message then ends with a name of the form package:id/iv_audio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
