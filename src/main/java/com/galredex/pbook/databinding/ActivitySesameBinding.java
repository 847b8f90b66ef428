/*
 * Binds the activity_sesame layout: a root LinearLayout holding views with the ids bar,
 * frameLayout and iv_back. inflate builds the tree, and bind checks the three ids in that order,
 * throwing with the resource name of the first absent one.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivitySesameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as plain View, so bind does not check its widget class.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBack;

  public ActivitySesameBinding(@NonNull LinearLayout rootView, @NonNull View bar,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.bar = bar;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySesameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySesameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false here so the inflated root is returned; a given parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_sesame, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySesameBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check jumps past the return to the throw, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast needs the top element to be a LinearLayout; the three children are already known
      // non-null here.
      return new ActivitySesameBinding((LinearLayout) rootView, bar, frameLayout, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
