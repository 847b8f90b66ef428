/*
 * Binds the five children of the activity_promocode layout, found under ids b, c, h, i and j, to
 * final fields of the same names. inflate creates the tree and calls bind. bind looks up the ids
 * in that order and builds the binding only when all five are present; otherwise it throws, naming
 * the first missing one.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_promocode.
 */
public final class ActivityPromocodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final EditText h;

  @NonNull
  public final TextView i;

  @NonNull
  public final ImageView j;

  /**
   * Stores the root and the five views as given, without checks.
   */
  public ActivityPromocodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView b,
      @NonNull LinearLayout c, @NonNull EditText h, @NonNull TextView i, @NonNull ImageView j) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.h = h;
    this.i = i;
    this.j = j;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; attachment, if requested, is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_promocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromocodeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so the error path can name it; a null result skips the
    // remaining lookups.
    missingId: {
      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      LinearLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.h;
      EditText h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      ImageView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast needs a ConstraintLayout
      // root.
      return new ActivityPromocodeBinding((ConstraintLayout) rootView, b, c, h, i, j);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
