/*
 * Holds typed references to the views of specolwebdesc_title_bar: three ImageViews under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind looks up ids b, c
 * and d in order and builds the binding only if all three exist.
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

/**
 * Binding for R.layout.specolwebdesc_title_bar.
 */
public final class SpecolwebdescTitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  /**
   * All three view parameters share one type, so the compiler cannot catch arguments given in the
   * wrong order.
   */
  public SpecolwebdescTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView b,
      @NonNull ImageView c, @NonNull ImageView d) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecolwebdescTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecolwebdescTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.specolwebdesc_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecolwebdescTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.b is the same constant the buy-bar binding looks up as a TextView. It works for both
      // because each lookup searches only under its own root, and here the match must be an
      // ImageView.
      id = R.id.b;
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
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a RelativeLayout, matching the type
      // getRoot declares.
      return new SpecolwebdescTitleBarBinding((RelativeLayout) rootView, b, c, d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
