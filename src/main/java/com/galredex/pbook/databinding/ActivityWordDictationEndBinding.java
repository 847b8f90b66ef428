/*
 * Keeps final references to the root ConstraintLayout of the word dictation end screen and six
 * required children. The inflate overloads inflate the layout, add it to a parent when asked, and
 * pass the root to bind. bind resolves the children in a fixed order and either constructs the
 * instance or throws for the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityWordDictationEndBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout after all lookups, so any
   * other root class fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgCenter;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvRestart;

  /**
   * Assigns the views without checks; only bind guarantees each was found.
   */
  public ActivityWordDictationEndBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
      @NonNull ImageView ivBack, @NonNull ImageView ivBgCenter, @NonNull TextView tvEnd,
      @NonNull TextView tvOut, @NonNull TextView tvRestart) {
    this.rootView = rootView;
    this.bar = bar;
    this.ivBack = ivBack;
    this.ivBgCenter = ivBgCenter;
    this.tvEnd = tvEnd;
    this.tvOut = tvOut;
    this.tvRestart = tvRestart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordDictationEndBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordDictationEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root even when a parent is given,
    // which bind relies on; the parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_word_dictation_end, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordDictationEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order decides which id is reported when several views are missing: with both
    // iv_back and tv_end absent, iv_back is named.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg_center;
      ImageView ivBgCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCenter == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      // Reached only after all six children were found.
      return new ActivityWordDictationEndBinding((ConstraintLayout) rootView, bar, ivBack,
          ivBgCenter, tvEnd, tvOut, tvRestart);
    }
    // Reached only through a break. The message then reads like "Missing required view with ID:
    // com.galredex.pbook:id/tv_out".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
