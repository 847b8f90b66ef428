/*
 * Binds view_header_action_text, whose layout is one TextView that is also the root. inflate
 * produces that view and bind wraps it after a null check, with no child lookups.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galredex.pbook.R;

public final class ViewHeaderActionTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * The constructor stores the root without checking it; the null check lives in bind.
   */
  public ViewHeaderActionTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderActionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderActionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching happens separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_header_action_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderActionTextBinding bind(@NonNull View rootView) {
    // Rejects null with the message rootView before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Binding any other view type fails with ClassCastException.
    return new ViewHeaderActionTextBinding((TextView) rootView);
  }
}
