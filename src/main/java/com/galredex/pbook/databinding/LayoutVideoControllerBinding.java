/*
 * Gives typed, final references to the views of layout_video_controller, whose RelativeLayout root
 * has two ImageViews and the rl_pause and rl_restart containers among its descendants. The inflate
 * overloads load the layout and hand its root to bind. bind finds the four children by id in order
 * and throws a NullPointerException naming the first one missing. rootLayout is not looked up; it
 * is the root itself.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class LayoutVideoControllerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and as rootLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout pauseLayout;

  @NonNull
  public final RelativeLayout restartLayout;

  public LayoutVideoControllerBinding(@NonNull RelativeLayout root, @NonNull ImageView img3,
      @NonNull ImageView img5, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout pauseLayout, @NonNull RelativeLayout restartLayout) {
    this.root = root;
    this.img3 = img3;
    this.img5 = img5;
    this.rootLayout = rootLayout;
    this.pauseLayout = pauseLayout;
    this.restartLayout = restartLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflated root, not the parent, is returned;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_video_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing img3 or img5 is reported first, but once both
      // are found, a root that is not a RelativeLayout throws ClassCastException before rl_pause
      // is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_pause;
      RelativeLayout pauseLayout = ViewBindings.findChildViewById(rootView, id);
      if (pauseLayout == null) {
        break missingId;
      }

      id = R.id.rl_restart;
      RelativeLayout restartLayout = ViewBindings.findChildViewById(rootView, id);
      if (restartLayout == null) {
        break missingId;
      }

      return new LayoutVideoControllerBinding((RelativeLayout) rootView, img3, img5, rootLayout,
          pauseLayout, restartLayout);
    }
    // id still holds the lookup that failed, so the message names it, for example
    // "com.galredex.pbook:id/rl_pause" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
