/*
 * Gives typed access to the fourteen child views of the activity_specialeffectspointread layout
 * under its ConstraintLayout root: four TextViews, five ImageViews, four LinearLayouts and a
 * NoScrollViewPager. Both inflate overloads end in bind, which can also be given a tree that is
 * already inflated. bind checks each required ID in a fixed order and constructs the binding only
 * after all fourteen are found, so no field of an instance is null. The first absent ID stops the
 * search and is named in the exception.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.solravan.NoScrollViewPager;

/**
 * Binding for R.layout.activity_specialeffectspointread.
 */
public final class ActivitySpecialeffectspointreadBinding implements ViewBinding {
  /**
   * This is the object that was passed to bind, and getRoot returns it; it is what a caller
   * attaches or sets as the content view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView btnReplay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivFlip;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final LinearLayout layoutComplete;

  @NonNull
  public final LinearLayout layoutCover;

  @NonNull
  public final LinearLayout layoutTimer;

  @NonNull
  public final LinearLayout navigationLayout;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final NoScrollViewPager viewPager;

  public ActivitySpecialeffectspointreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnExit, @NonNull TextView btnReplay, @NonNull ImageView ivBack,
      @NonNull ImageView ivComplete, @NonNull ImageView ivFlip, @NonNull ImageView ivNext,
      @NonNull ImageView ivPrev, @NonNull LinearLayout layoutComplete,
      @NonNull LinearLayout layoutCover, @NonNull LinearLayout layoutTimer,
      @NonNull LinearLayout navigationLayout,
      @NonNull TextView tvCompleteTime, @NonNull TextView tvTimer,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnReplay = btnReplay;
    this.ivBack = ivBack;
    this.ivComplete = ivComplete;
    this.ivFlip = ivFlip;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.layoutComplete = layoutComplete;
    this.layoutCover = layoutCover;
    this.layoutTimer = layoutTimer;
    this.navigationLayout = navigationLayout;
    this.tvCompleteTime = tvCompleteTime;
    this.tvTimer = tvTimer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialeffectspointreadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialeffectspointreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view; adding is done below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_specialeffectspointread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialeffectspointreadBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break leaves it on the first one that was not found.
    int id;
    missingId: {
      id = R.id.btn_exit;
      // The result is cast to the declared variable type, so a view that carries this ID but is of
      // another class throws ClassCastException instead of breaking out.
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_replay;
      TextView btnReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_flip;
      ImageView ivFlip = ViewBindings.findChildViewById(rootView, id);
      if (ivFlip == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.layout_complete;
      LinearLayout layoutComplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplete == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      LinearLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layout_timer;
      LinearLayout layoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimer == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      LinearLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The pager is looked up last, so if it and an earlier view are both absent, only the
      // earlier ID is reported.
      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments are passed by position, and the five ImageViews and four TextViews share types;
      // swapping two of them, such as ivNext and ivPrev, would still compile but bind the wrong
      // views.
      return new ActivitySpecialeffectspointreadBinding((ConstraintLayout) rootView, btnExit,
          btnReplay, ivBack, ivComplete, ivFlip, ivNext, ivPrev, layoutComplete, layoutCover,
          layoutTimer, navigationLayout, tvCompleteTime, tvTimer, viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
