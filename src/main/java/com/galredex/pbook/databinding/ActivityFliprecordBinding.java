/*
 * Binds R.layout.activity_fliprecord: a FrameLayout root, a nested TitleFliprecordBinding built
 * from the view with id header, and a NoScrollViewPager with id pager. bind finds header first and
 * wraps it, then finds pager, and reports the first missing id as a NullPointerException.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.solravan.NoScrollViewPager;

public final class ActivityFliprecordBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A nested binding rather than a view. Callers reach the views inside header through this
   * object's own fields.
   */
  @NonNull
  public final TitleFliprecordBinding header;

  @NonNull
  public final NoScrollViewPager pager;

  public ActivityFliprecordBinding(@NonNull FrameLayout rootView,
      @NonNull TitleFliprecordBinding header, @NonNull NoScrollViewPager pager) {
    this.rootView = rootView;
    this.header = header;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFliprecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFliprecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fliprecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFliprecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is handed to TitleFliprecordBinding.bind before pager is looked up, so the
      // nested binding is built even when pager turns out to be missing.
      TitleFliprecordBinding binding_header = TitleFliprecordBinding.bind(header);

      id = R.id.pager;
      NoScrollViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout here, so the root element of the layout has to be a
      // FrameLayout.
      return new ActivityFliprecordBinding((FrameLayout) rootView, binding_header, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
