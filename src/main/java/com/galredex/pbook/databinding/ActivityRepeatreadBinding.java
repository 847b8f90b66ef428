/*
 * Holds typed references to the root ConstraintLayout of activity_repeatread and six views inside
 * it, including the app's RLVideoLayout, a RecyclerView and a SwipeRefreshLayout. inflate creates
 * the layout and calls bind, and bind can also wrap an existing tree. bind fetches each id in
 * order and throws a NullPointerException naming the first absent id; otherwise the constructor
 * stores every view in a final field.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.repeatread2.RLVideoLayout;

/**
 * Binding for R.layout.activity_repeatread.
 */
public final class ActivityRepeatreadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView j;

  @NonNull
  public final ImageView k;

  @NonNull
  public final RecyclerView l;

  @NonNull
  public final RLVideoLayout lay;

  @NonNull
  public final SwipeRefreshLayout m;

  @NonNull
  public final ImageView n;

  public ActivityRepeatreadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView j,
      @NonNull ImageView k, @NonNull RecyclerView l, @NonNull RLVideoLayout lay,
      @NonNull SwipeRefreshLayout m, @NonNull ImageView n) {
    // Only assigns fields; nothing ties the views to one tree, so direct callers must pass
    // matching views themselves.
    this.rootView = rootView;
    this.j = j;
    this.k = k;
    this.l = l;
    this.lay = lay;
    this.m = m;
    this.n = n;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepeatreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepeatreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is not attached here, so the call returns the new root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_repeatread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepeatreadBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the lookup that failed: if j and k are found but l is not, the
    // message names l.
    missingId: {
      id = R.id.j;
      ImageView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      ImageView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      RecyclerView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.lay;
      // RLVideoLayout is an app class; the generic lookup casts on assignment, so another class
      // under this id throws ClassCastException instead of reaching the missing-id message.
      RLVideoLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.m;
      SwipeRefreshLayout m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      ImageView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      return new ActivityRepeatreadBinding((ConstraintLayout) rootView, j, k, l, lay, m, n);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
