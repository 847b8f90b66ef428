/*
 * Binds the activity_sort layout, rooted in a FrameLayout, to four child views: two images, a
 * RelativeLayout and the app's NoScrollViewPager. inflate builds the tree and calls bind. bind
 * finds each id in order and throws an exception naming the first one it cannot find.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.solravan.NoScrollViewPager;

public final class ActivitySortBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final ImageView ivMb;

  @NonNull
  public final RelativeLayout rlComplete;

  /**
   * Typed as the NoScrollViewPager from the courseactivity package; the assignment in bind casts
   * the view at id vp to that class.
   */
  @NonNull
  public final NoScrollViewPager vp;

  public ActivitySortBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCompleted,
      @NonNull ImageView ivMb, @NonNull RelativeLayout rlComplete, @NonNull NoScrollViewPager vp) {
    this.rootView = rootView;
    this.ivCompleted = ivCompleted;
    this.ivMb = ivMb;
    this.rlComplete = rlComplete;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is the FrameLayout root itself. A true
    // attachToParent is handled by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out here with id still set to that lookup; the lines after the block
    // turn it into a resource name for the exception.
    missingId: {
      id = R.id.iv_completed;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.iv_mb;
      ImageView ivMb = ViewBindings.findChildViewById(rootView, id);
      if (ivMb == null) {
        break missingId;
      }

      id = R.id.rl_complete;
      RelativeLayout rlComplete = ViewBindings.findChildViewById(rootView, id);
      if (rlComplete == null) {
        break missingId;
      }

      id = R.id.vp;
      NoScrollViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Built only when all four views were found; the cast requires the root to be a FrameLayout.
      return new ActivitySortBinding((FrameLayout) rootView, ivCompleted, ivMb, rlComplete, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
