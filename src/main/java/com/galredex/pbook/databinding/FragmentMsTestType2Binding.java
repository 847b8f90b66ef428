/*
 * Wraps the fragment_ms_test_type2 layout, a ConstraintLayout root holding a RecyclerView and a
 * TextView, in typed fields. inflate turns the layout into views and defers to bind, which finds
 * rvContainer first and tvTitle second, then constructs the binding. If either is absent, bind
 * throws a NullPointerException that names the missing ID instead of returning.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.fragment_ms_test_type2.
 */
public final class FragmentMsTestType2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final TextView tvTitle;

  public FragmentMsTestType2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvContainer = rvContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsTestType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Only the inflating is done by LayoutInflater; attaching is done here with addView, so parent
   * must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentMsTestType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ms_test_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsTestType2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, only rv_container is reported, because the block is left at the
      // first failure.
      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentMsTestType2Binding((ConstraintLayout) rootView, rvContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
