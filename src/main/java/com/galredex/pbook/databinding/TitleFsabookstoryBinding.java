/*
 * Wraps the title_fsabookstory layout, whose root LinearLayout is the only view it exposes;
 * inflate builds that view and hands it to bind, which checks it and casts it.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.title_fsabookstory.
 */
public final class TitleFsabookstoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public TitleFsabookstoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleFsabookstoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleFsabookstoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_fsabookstory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleFsabookstoryBinding bind(@NonNull View rootView) {
    // The layout has no child with an id to look up, so this check is the only validation; without
    // it a null root would pass the cast and give a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TitleFsabookstoryBinding((LinearLayout) rootView);
  }
}
