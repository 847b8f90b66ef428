/*
 * Wraps the layout_task_week layout, which binds no child views, so the binding holds only its
 * ConstraintLayout root. inflate inflates the layout and passes the result to bind, which checks
 * it and casts it.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galredex.pbook.R;

public final class LayoutTaskWeekBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public LayoutTaskWeekBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTaskWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_task_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskWeekBinding bind(@NonNull View rootView) {
    // This check gives a NullPointerException with the message "rootView" when a caller passes
    // null despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new LayoutTaskWeekBinding((ConstraintLayout) rootView);
  }
}
