/*
 * Binds the challenge detail empty-state layout, a LinearLayout root with no child views bound;
 * inflate creates the root and can attach it, and bind just wraps the root.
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

public final class LayoutChallengeDetailEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutChallengeDetailEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChallengeDetailEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChallengeDetailEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root here because attachToRoot is false. If attachToParent is true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_challenge_detail_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChallengeDetailEmptyBinding bind(@NonNull View rootView) {
    // Guards the cast below, which would otherwise let a null root through into the @NonNull
    // field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutChallengeDetailEmptyBinding((LinearLayout) rootView);
  }
}
