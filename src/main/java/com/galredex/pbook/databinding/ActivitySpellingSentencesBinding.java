/*
 * Gives typed access to the activity_spelling_sentences layout: a ConstraintLayout root plus eight
 * child views of the types declared below, each field named after its ID. Both inflate overloads
 * end in bind, which resolves the eight IDs in order from b through i. It builds an instance only
 * when all eight are present; otherwise it throws, naming the first ID that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.solravan.NoScrollViewPager;

/**
 * Binding for R.layout.activity_spelling_sentences.
 */
public final class ActivitySpellingSentencesBinding implements ViewBinding {
  /**
   * This is the same root that was passed to bind, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final TextView h;

  @NonNull
  public final NoScrollViewPager i;

  /**
   * Fields are assigned in parameter order, and b and c, d and g, and e, f and h share types; a
   * reordered call still compiles but points fields at the wrong views.
   */
  public ActivitySpellingSentencesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView b,
      @NonNull ImageView c, @NonNull LinearLayout d, @NonNull TextView e, @NonNull TextView f,
      @NonNull LinearLayout g, @NonNull TextView h, @NonNull NoScrollViewPager i) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpellingSentencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpellingSentencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_spelling_sentences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpellingSentencesBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so the exception names the one that failed.
    int id;
    missingId: {
      id = R.id.b;
      // The result is cast to the declared type, so a view with this ID but of another class
      // throws ClassCastException.
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      LinearLayout d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      LinearLayout g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      // This is the last lookup; a failure here names i only after b through h have all been
      // found.
      id = R.id.i;
      NoScrollViewPager i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type throws ClassCastException.
      return new ActivitySpellingSentencesBinding((ConstraintLayout) rootView, b, c, d, e, f, g, h,
          i);
    }
    // getResourceName converts the stored ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
