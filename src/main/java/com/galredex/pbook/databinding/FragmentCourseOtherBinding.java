/*
 * Binds the fragment_course_other layout: a LinearLayout root, a RecyclerView under recycler_view
 * and a SwipeRefreshLayout under refresh_layout. inflate builds the tree and calls bind, which
 * resolves both views by id. bind constructs the binding only if both are present; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.fragment_course_other.
 */
public final class FragmentCourseOtherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentCourseOtherBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false; attaching goes through addView only, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseOtherBinding bind(@NonNull View rootView) {
    int id;
    // recycler_view is looked up first and refresh_layout second; a break at either leaves that id
    // in id.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The assignment casts to SwipeRefreshLayout, so a different view type under refresh_layout
      // throws ClassCastException.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This line is reached only after both lookups returned a view; the root must be a
      // LinearLayout.
      return new FragmentCourseOtherBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    // Example: if refresh_layout is absent but recycler_view is found, the message ends in
    // id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
