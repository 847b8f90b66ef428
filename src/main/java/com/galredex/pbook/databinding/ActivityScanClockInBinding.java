/*
 * Binds the clock-in scan layout R.layout.activity_scan_clock_in and exposes its header, list,
 * confirm area and text views as final fields. The inflate overloads inflate the layout and route
 * its root through bind. bind looks up twelve required children by ID, stops at the first one not
 * found and reports it. Otherwise it builds the binding with the root cast to ConstraintLayout.
 * Callers then read the fields or getRoot, and nothing in the binding changes after construction.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityScanClockInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View, so bind does no narrowing here and any widget with ID bar satisfies it.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final ConstraintLayout confirmLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView enterText;

  @NonNull
  public final TextView scanCountText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional and follow the order of the lookups in bind. Swapping two of the six
   * TextView arguments, or the two ConstraintLayouts, would still compile but would wire the
   * fields to the wrong views.
   */
  public ActivityScanClockInBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
      @NonNull ConstraintLayout confirmLayout, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView backButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView confirmText,
      @NonNull TextView countText, @NonNull TextView enterText, @NonNull TextView scanCountText,
      @NonNull TextView tipsText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bar = bar;
    this.confirmLayout = confirmLayout;
    this.frameLayout = frameLayout;
    this.headerLayout = headerLayout;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.confirmText = confirmText;
    this.countText = countText;
    this.enterText = enterText;
    this.scanCountText = scanCountText;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanClockInBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when parent is given it only provides layout params.
    // Attaching is done by addView afterwards, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanClockInBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching, so a break leaves id on the view that
    // failed. For example, if bar through tv_confirm exist but tv_count is absent, id holds
    // R.id.tv_count at the break, and tv_enter through tv_title are never searched.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cl_confirm;
      ConstraintLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView enterText = ViewBindings.findChildViewById(rootView, id);
      if (enterText == null) {
        break missingId;
      }

      id = R.id.tv_scan_count;
      TextView scanCountText = ViewBindings.findChildViewById(rootView, id);
      if (scanCountText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast still throws ClassCastException
      // if the root passed to bind is not a ConstraintLayout.
      return new ActivityScanClockInBinding((ConstraintLayout) rootView, bar, confirmLayout,
          frameLayout, headerLayout, backButton, recyclerView, confirmText, countText, enterText,
          scanCountText, tipsText, titleText);
    }
    // Builds the message from the full resource name of the ID that failed, so the exception names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
