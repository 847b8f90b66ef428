/*
 * Binds the fragment_sort layout: a ConstraintLayout holding a DragRelativeLayout, four ImageViews
 * and two RecyclerViews. Callers either call inflate to create the views or call bind on a root
 * already inflated from this layout. Either way, all seven children are resolved by id once. After
 * that the object only exposes them as final fields, and a missing child makes bind throw, so no
 * field of a returned binding is null.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.sort.customer.DragRelativeLayout;

/**
 * Binding for R.layout.fragment_sort.
 */
public final class FragmentSortBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A project view class. findChildViewById returns a generic type, so if the view under
   * drag_layout has another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DragRelativeLayout dragLayout;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final ImageView ivTips;

  /**
   * Both RecyclerViews, this one and rvSortIndex, must be present for bind to succeed; neither is
   * optional.
   */
  @NonNull
  public final RecyclerView rvQuestionStem;

  @NonNull
  public final RecyclerView rvSortIndex;

  public FragmentSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragRelativeLayout dragLayout, @NonNull ImageView ivClear,
      @NonNull ImageView ivClose, @NonNull ImageView ivSubmit, @NonNull ImageView ivTips,
      @NonNull RecyclerView rvQuestionStem, @NonNull RecyclerView rvSortIndex) {
    this.rootView = rootView;
    this.dragLayout = dragLayout;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivSubmit = ivSubmit;
    this.ivTips = ivTips;
    this.rvQuestionStem = rvQuestionStem;
    this.rvSortIndex = rvSortIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds the layout using parent only for LayoutParams. The explicit addView below does the
    // attaching, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in declared order: drag_layout, iv_clear, iv_close, iv_submit, iv_tips,
    // rv_question_stem, rv_sort_index. Each reassigns id first, so the break leaves id on the view
    // that was missing. For example, a layout lacking only iv_tips fails after four successful
    // lookups, and the error names iv_tips.
    missingId: {
      id = R.id.drag_layout;
      DragRelativeLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_submit;
      ImageView ivSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.rv_question_stem;
      RecyclerView rvQuestionStem = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionStem == null) {
        break missingId;
      }

      id = R.id.rv_sort_index;
      RecyclerView rvSortIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvSortIndex == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded. The cast requires a ConstraintLayout root.
      return new FragmentSortBinding((ConstraintLayout) rootView, dragLayout, ivClear, ivClose,
          ivSubmit, ivTips, rvQuestionStem, rvSortIndex);
    }
    // Maps the failing int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
