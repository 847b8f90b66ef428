/*
 * Binds the activity_ms_test_answer_detail layout to final fields. Either inflate overload turns
 * the resource into a tree and hands its root to bind. bind checks eleven child ids in a fixed
 * order and either builds the binding or throws, naming the first missing id. The constructor just
 * stores what bind found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galredex.pbook.R;

public final class ActivityMsTestAnswerDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContestTip;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  /**
   * Declared as ImageView, so the layout must put an ImageView at view1; view2 is the same, while
   * view12 is kept as a plain View.
   */
  @NonNull
  public final ImageView view1;

  @NonNull
  public final View view12;

  @NonNull
  public final ImageView view2;

  /**
   * Held as the ViewPager2 widget, so bind fails with ClassCastException if the view at viewPager
   * is of another class.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the twelve references unchecked; when built outside bind, nothing ensures they are
   * non-null or live under rootLayout.
   */
  public ActivityMsTestAnswerDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clTip, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ImageView ivClose, @NonNull TextView tvContestTip, @NonNull TextView tvIndex,
      @NonNull TextView tvNext, @NonNull TextView tvPrevious, @NonNull ImageView view1,
      @NonNull View view12, @NonNull ImageView view2, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.clTip = clTip;
    this.constraintLayout4 = constraintLayout4;
    this.ivClose = ivClose;
    this.tvContestTip = tvContestTip;
    this.tvIndex = tvIndex;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.view1 = view1;
    this.view12 = view12;
    this.view2 = view2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMsTestAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, so the returned view is the layout's root
   * rather than parent, and adds it afterwards. attachToParent true needs a non-null parent, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ActivityMsTestAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ms_test_answer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing id throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMsTestAnswerDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Example: with cl_tip present but constraintLayout4 missing, the second lookup returns null
    // and id holds R.id.constraintLayout4. Control then jumps past the return to the throw,
    // leaving the later nine ids unchecked.
    missingId: {
      id = R.id.cl_tip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.view1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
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

      // The unchecked cast requires the layout's top view to be a ConstraintLayout, the type
      // getRoot returns.
      return new ActivityMsTestAnswerDetailBinding((ConstraintLayout) rootView, clTip,
          constraintLayout4, ivClose, tvContestTip, tvIndex, tvNext, tvPrevious, view1, view12,
          view2, viewPager);
    }
    // The resource name, in package:type/entry form, lets the message identify the exact id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
