/*
 * Binds coursedetails_banner, a RelativeLayout root holding an InsideViewPager and a LinearLayout
 * named for indicators. inflate builds the tree and hands the root to bind. bind resolves both
 * children by ID, throwing at the first one absent, and wraps them with the root.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.InsideViewPager;

/**
 * Binding for R.layout.coursedetails_banner.
 */
public final class CoursedetailsBannerBinding implements ViewBinding {
  /**
   * Layout root, exposed by getRoot. It must be a RelativeLayout for bind's cast to succeed.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final InsideViewPager viewPager;

  public CoursedetailsBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout indicatorLayout, @NonNull InsideViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursedetailsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach. The caller must add getRoot to a hierarchy before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursedetailsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root instead of parent. Attaching is done afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.coursedetails_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursedetailsBannerBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being resolved, so a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      InsideViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new CoursedetailsBannerBinding((RelativeLayout) rootView, indicatorLayout, viewPager);
    }
    // The message names that ID as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
