/*
 * Binds view_header_action_icon, whose whole layout is a single ImageView, so the root itself is
 * the only reference kept. bind checks only that the view is non-null and casts it, because there
 * are no child ids to resolve.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galredex.pbook.R;

public final class ViewHeaderActionIconBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public ViewHeaderActionIconBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderActionIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderActionIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by an optional addView. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.view_header_action_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderActionIconBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. A null view throws a NullPointerException whose message
    // is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    return new ViewHeaderActionIconBinding((ImageView) rootView);
  }
}
