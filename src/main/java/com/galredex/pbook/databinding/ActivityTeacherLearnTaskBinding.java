/*
 * Gives typed access to the root and seven child views of an inflated layout, including a
 * RecyclerView inside a SwipeRefreshLayout field pair, two ImageViews and two TextViews. Both
 * inflate overloads create the root and pass it to bind, and callers can also call bind directly
 * on an existing view of this layout. bind resolves the ids in a fixed order and stops with an
 * exception at the first one it cannot find. Every field is final and set only in the constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_teacher_learn_task.
 */
public final class ActivityTeacherLearnTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTitle;

  public ActivityTeacherLearnTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull View statusBar, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvSort,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.swipeRefresh = swipeRefresh;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherLearnTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherLearnTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the inflated root itself instead of parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_teacher_learn_task, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherLearnTaskBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup; if, say, swipe_refresh is the first view not found, id ends as
    // R.id.swipe_refresh and the message names that id, with tv_sort and tv_title never checked.
    missingId: {
      id = R.id.iv_add;
      // The assignment checks the type of the found view, so a non-ImageView under this id throws
      // ClassCastException.
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException unless it is a ConstraintLayout.
      return new ActivityTeacherLearnTaskBinding((ConstraintLayout) rootView, ivAdd, ivBack,
          recyclerView, statusBar, swipeRefresh, tvSort, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
