/*
 * Holds typed references for the fragment_read_home layout: its LinearLayout root plus two
 * children found by R.id.b and R.id.c, typed as ViewPager and SmartTabLayout. inflate builds the
 * view tree and hands the root to bind. bind looks up b before c and constructs the binding only
 * when both exist. Otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.fragment_read_home.
 */
public final class FragmentReadHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager b;

  @NonNull
  public final SmartTabLayout c;

  public FragmentReadHomeBinding(@NonNull LinearLayout rootView, @NonNull ViewPager b,
      @NonNull SmartTabLayout c) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; the parent, if any, only
    // supplies layout parameters until addView below.
    View root = inflater.inflate(R.layout.fragment_read_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b;
      ViewPager b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      // The result is assigned to a SmartTabLayout variable, so a view of another type under
      // R.id.c fails with ClassCastException here.
      SmartTabLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      return new FragmentReadHomeBinding((LinearLayout) rootView, b, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
