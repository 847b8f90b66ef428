/*
 * Gives typed, direct access to the root and twelve child views of the activity_ms_test_v2 layout.
 * An inflate overload builds the tree and passes its root to bind, which checks each required id
 * in a fixed order and builds the object through the constructor only when every view is present.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galredex.pbook.R;

public final class ActivityMsTestV2Binding implements ViewBinding {
  /**
   * Comes from casting the view passed to bind, so getRoot always yields a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bg0;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvContestTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView view1;

  @NonNull
  public final ImageView view2;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are stored as given; bind is the route that passes only non-null lookups.
   */
  public ActivityMsTestV2Binding(@NonNull ConstraintLayout rootView, @NonNull View bg0,
      @NonNull ConstraintLayout clTip, @NonNull ImageView ivNext, @NonNull ImageView ivPrevious,
      @NonNull ImageView ivTime, @NonNull RecyclerView rv, @NonNull TextView tvComplete,
      @NonNull TextView tvContestTip, @NonNull TextView tvTime, @NonNull ImageView view1,
      @NonNull ImageView view2, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bg0 = bg0;
    this.clTip = clTip;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivTime = ivTime;
    this.rv = rv;
    this.tvComplete = tvComplete;
    this.tvContestTip = tvContestTip;
    this.tvTime = tvTime;
    this.view1 = view1;
    this.view2 = view2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsTestV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no container for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsTestV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root itself, with layout params
    // from parent when one is given; bind must receive that root, not parent.
    View root = inflater.inflate(R.layout.activity_ms_test_v2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsTestV2Binding bind(@NonNull View rootView) {
    // Left holding the id of the failing lookup after a break, because it is reassigned just
    // before each search.
    int id;
    missingId: {
      id = R.id.bg0;
      // bg0 only needs to exist, as it is held as a plain View; a null result sends control to the
      // error path.
      View bg0 = ViewBindings.findChildViewById(rootView, id);
      if (bg0 == null) {
        break missingId;
      }

      id = R.id.cl_tip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.rv;
      // Cast to RecyclerView on assignment, so a different view class at this id throws
      // ClassCastException instead of the missing-view error.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_contest_tip;
      TextView tvContestTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContestTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      ImageView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; argument order must match the constructor,
      // since view1 and view2 share a type and a swap would still compile.
      return new ActivityMsTestV2Binding((ConstraintLayout) rootView, bg0, clTip, ivNext,
          ivPrevious, ivTime, rv, tvComplete, tvContestTip, tvTime, view1, view2, viewPager);
    }
    // Example: with bg0 and cl_tip present but iv_next absent, id equals R.id.iv_next and the
    // message ends in id/iv_next; the remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
