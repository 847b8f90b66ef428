/*
 * Binds the fragment_reading_comprehension_options layout, a LinearLayout root with a RecyclerView
 * and a TextView, to final fields. Both inflate methods end in bind, which resolves rv and then
 * tvTitle by ID and builds the binding only when both are found. A missing view makes bind throw a
 * NullPointerException carrying that view's resource name.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.fragment_reading_comprehension_options.
 */
public final class FragmentReadingComprehensionOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  public FragmentReadingComprehensionOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created detached and without parent-specific
   * layout parameters.
   */
  @NonNull
  public static FragmentReadingComprehensionOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingComprehensionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reading_comprehension_options, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadingComprehensionOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv is checked first, so when both views are missing the message names rv and tv_title is
      // never searched.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentReadingComprehensionOptionsBinding((LinearLayout) rootView, rv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
