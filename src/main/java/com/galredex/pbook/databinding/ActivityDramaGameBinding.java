/*
 * Exposes the views of the activity_drama_game layout as final fields of one object. inflate
 * builds the tree from the layout, then bind resolves content_layout, iv_back, status_bar,
 * tv_desc, tv_free and tv_title in that sequence. The object is created only when all six are
 * present. Any absent ID ends in a NullPointerException that names it.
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

/**
 * Binding for R.layout.activity_drama_game.
 */
public final class ActivityDramaGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as a plain View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvTitle;

  public ActivityDramaGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivBack, @NonNull View statusBar,
      @NonNull TextView tvDesc, @NonNull TextView tvFree, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tvDesc = tvDesc;
    this.tvFree = tvFree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDramaGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the result is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDramaGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with addView after inflating, instead of letting the inflater attach, keeps root
    // pointing at the layout's own top view. bind needs that view so it can cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_drama_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDramaGameBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this labeled block with id set to the lookup that failed,
    // skipping the constructor call.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityDramaGameBinding((ConstraintLayout) rootView, contentLayout, ivBack,
          statusBar, tvDesc, tvFree, tvTitle);
    }
    // Reached only through a break; the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
