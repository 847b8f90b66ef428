/*
 * Wraps the yuyin_layout layout, a RelativeLayout root with two text views, yuyin1 and yuyin2.
 * Both inflate overloads inflate the layout and pass it to bind. bind finds the two children in
 * order and either returns a binding with all three views or throws, naming the first id it could
 * not find.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.yuyin_layout.
 */
public final class YuyinLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView yuyin1;

  @NonNull
  public final TextView yuyin2;

  public YuyinLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView yuyin1,
      @NonNull TextView yuyin2) {
    this.rootView = rootView;
    this.yuyin1 = yuyin1;
    this.yuyin2 = yuyin2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuyinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuyinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yuyin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuyinLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // yuyin1 is looked up before yuyin2; if both are absent, only yuyin1 is reported, because
      // the block is left at the first miss.
      id = R.id.yuyin1;
      TextView yuyin1 = ViewBindings.findChildViewById(rootView, id);
      if (yuyin1 == null) {
        break missingId;
      }

      id = R.id.yuyin2;
      TextView yuyin2 = ViewBindings.findChildViewById(rootView, id);
      if (yuyin2 == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type raises ClassCastException here
      // rather than the missing-view error.
      return new YuyinLayoutBinding((RelativeLayout) rootView, yuyin1, yuyin2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
