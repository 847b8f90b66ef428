/*
 * Holds typed references to the views of selector_puzzle_layout: a FrameLayout, two ImageViews and
 * a RelativeLayout under a LinearLayout root. The inflate overloads create the tree and delegate
 * to bind. bind resolves the four ids in turn and calls the constructor only after all of them
 * were found. The fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.selector_puzzle_layout.
 */
public final class SelectorPuzzleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final RelativeLayout layBg;

  /**
   * Stores the views as given without checking them; bind is the path that verifies each one
   * exists.
   */
  public SelectorPuzzleLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull RelativeLayout layBg) {
    this.rootView = rootView;
    this.container = container;
    this.img1 = img1;
    this.img2 = img2;
    this.layBg = layBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorPuzzleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorPuzzleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selector_puzzle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorPuzzleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img1;
      // The generic lookup result is cast on assignment. A view under R.id.img1 that is not an
      // ImageView therefore throws ClassCastException here rather than the missing-view error.
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.lay_bg;
      RelativeLayout layBg = ViewBindings.findChildViewById(rootView, id);
      if (layBg == null) {
        break missingId;
      }

      return new SelectorPuzzleLayoutBinding((LinearLayout) rootView, container, img1, img2, layBg);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows which
    // id was absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
