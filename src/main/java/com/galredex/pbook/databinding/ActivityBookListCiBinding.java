/*
 * Gives typed access to the views of one layout. inflate builds the tree and hands the root to
 * bind. bind searches below that root for eight required ids in field order, and either builds the
 * binding or throws with the name of the first id not found. Each field is assigned once, in the
 * constructor.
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

import com.google.android.material.tabs.TabLayout;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_book_list_ci.
 */
public final class ActivityBookListCiBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final TextView c;

  @NonNull
  public final ImageView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final RecyclerView g;

  @NonNull
  public final TabLayout h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  /**
   * Stores the given views without checks; bind makes sure none is absent before calling this.
   */
  public ActivityBookListCiBinding(@NonNull ConstraintLayout rootView, @NonNull View b,
      @NonNull TextView c, @NonNull ImageView e, @NonNull TextView f, @NonNull RecyclerView g,
      @NonNull TabLayout h, @NonNull TextView i, @NonNull TextView j) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
  }

  /**
   * Returns the rootView field unchanged.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes produce no LayoutParams until a caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivityBookListCiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookListCiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below, because inflate with
    // attach set would return the parent rather than this root.
    View root = inflater.inflate(R.layout.activity_book_list_ci, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookListCiBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this labelled block skips the return and falls to the throw.
    missingId: {
      // Each lookup first stores its id, so a break leaves id naming the view that was not found.
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      RecyclerView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      TabLayout h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActivityBookListCiBinding((ConstraintLayout) rootView, b, c, e, f, g, h, i, j);
    }
    // Only the first absent id in field order is named, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
