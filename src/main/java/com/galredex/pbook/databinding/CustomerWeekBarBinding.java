/*
 * Wraps a layout that is inflated straight into a caller-supplied parent, keeping only that parent
 * as its root. Bind takes any non-null view and stores it.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galredex.pbook.R;

public final class CustomerWeekBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CustomerWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit checks enforce the NonNull annotations at run time, throwing with the parameter
    // name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent, so the binding's root is
    // parent itself.
    inflater.inflate(R.layout.customer_week_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomerWeekBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomerWeekBarBinding(rootView);
  }
}
