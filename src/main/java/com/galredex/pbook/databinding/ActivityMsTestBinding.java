/*
 * Gives typed, direct access to the root and ten child views of the activity_ms_test layout. Both
 * inflate overloads build the tree from that layout and pass its root to bind, which finds each
 * required child by id in a fixed order and hands them all to the constructor, so an instance
 * returned by bind has every field set.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galredex.pbook.R;

public final class ActivityMsTestBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that class; getRoot returns
   * this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvContestTip;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final ImageView view1;

  @NonNull
  public final ImageView view2;

  @NonNull
  public final View viewHeader;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewProgressBg;

  public ActivityMsTestBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTip,
      @NonNull ConstraintLayout constraintLayout4, @NonNull SeekBar seekBar,
      @NonNull TextView tvContestTip, @NonNull TextView tvIndex, @NonNull ImageView view1,
      @NonNull ImageView view2, @NonNull View viewHeader, @NonNull ViewPager2 viewPager,
      @NonNull View viewProgressBg) {
    this.rootView = rootView;
    this.clTip = clTip;
    this.constraintLayout4 = constraintLayout4;
    this.seekBar = seekBar;
    this.tvContestTip = tvContestTip;
    this.tvIndex = tvIndex;
    this.view1 = view1;
    this.view2 = view2;
    this.viewHeader = viewHeader;
    this.viewPager = viewPager;
    this.viewProgressBg = viewProgressBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still applies layout params derived from parent, yet
    // returns the inflated root instead of parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_ms_test, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here, so callers asking to attach
      // must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsTestBinding bind(@NonNull View rootView) {
    // Assigned before each lookup and declared outside the labeled block, so after any break it
    // still names the view that was not found.
    int id;
    missingId: {
      id = R.id.cl_tip;
      // findChildViewById yields null when no view below rootView has the id; the first null skips
      // all remaining lookups.
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_contest_tip;
      TextView tvContestTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContestTip == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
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

      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_progress_bg;
      View viewProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBg == null) {
        break missingId;
      }

      return new ActivityMsTestBinding((ConstraintLayout) rootView, clTip, constraintLayout4,
          seekBar, tvContestTip, tvIndex, view1, view2, viewHeader, viewPager, viewProgressBg);
    }
    // Example: if cl_tip and constraintLayout4 are found but seekBar is not, id equals
    // R.id.seekBar here and getResourceName returns it as package:type/entry, ending in
    // id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
