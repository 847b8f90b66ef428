/*
 * Binds a layout made of a single TextView; the binding wraps that view alone and performs no
 * child lookups.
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

public final class LayoutProblemBlankBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * The same TextView as rootView, since the whole layout is that one text view.
   */
  @NonNull
  public final TextView contentText;

  public LayoutProblemBlankBinding(@NonNull TextView rootView, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProblemBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProblemBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_problem_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProblemBlankBinding bind(@NonNull View rootView) {
    // A null argument is rejected up front with the message rootView, because there is no lookup
    // that would otherwise fail. A non-TextView root then fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new LayoutProblemBlankBinding(textView, textView);
  }
}
