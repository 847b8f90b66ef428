/*
 * Holds typed references to the views of the activity_reading_comprehension layout, so callers do
 * not repeat id lookups. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind finds each required child by id, stops at the first one that is absent, and
 * otherwise passes every reference to the constructor. Once built, the object exposes only final
 * fields and the root, and keeps no other state.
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

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.readingcomprehension.DynamicHeightViewPager;

public final class ActivityReadingComprehensionBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. bind fills it by casting the view it was given, so that view
   * must itself be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivShowAll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPageIndex;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view14;

  /**
   * Typed as DynamicHeightViewPager, so the view under R.id.viewPager must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DynamicHeightViewPager viewPager;

  public ActivityReadingComprehensionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull ImageView ivBack, @NonNull ImageView ivNext,
      @NonNull ImageView ivPrevious, @NonNull ImageView ivShowAll, @NonNull TextView tvContent,
      @NonNull TextView tvHint, @NonNull TextView tvPageIndex, @NonNull TextView tvStart,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle, @NonNull View view14,
      @NonNull DynamicHeightViewPager viewPager) {
    // Stores each reference as given. The constructor does no lookup or null check, so the
    // @NonNull hints only hold when callers go through bind.
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivShowAll = ivShowAll;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
    this.tvPageIndex = tvPageIndex;
    this.tvStart = tvStart;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.view14 = view14;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingComprehensionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Without a parent the inflater builds no layout
    // params for the root, so the caller supplies them when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingComprehensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always tells the inflater not to attach and adds the root by hand below. It still hands over
    // parent, so the root gets layout params that suit it. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_reading_comprehension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding for the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityReadingComprehensionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so after a break id holds the id that was not found.
    // Checks run in field order: with both iv_next and tv_hint absent, only iv_next is reported.
    missingId: {
      id = R.id.bottomView;
      // findChildViewById searches below rootView, and its generic result is cast on assignment. A
      // view with the right id but the wrong class therefore throws ClassCastException instead of
      // breaking out.
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.iv_show_all;
      ImageView ivShowAll = ViewBindings.findChildViewById(rootView, id);
      if (ivShowAll == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_page_index;
      TextView tvPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndex == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      DynamicHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast of rootView throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityReadingComprehensionBinding((ConstraintLayout) rootView, bottomView, ivBack,
          ivNext, ivPrevious, ivShowAll, tvContent, tvHint, tvPageIndex, tvStart, tvSubmit, tvTitle,
          view14, viewPager);
    }
    // getResourceName gives the full package:type/entry form, so a missing iv_back appears as a
    // name ending in :id/iv_back. This local String shares its name with the label, which Java
    // keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
