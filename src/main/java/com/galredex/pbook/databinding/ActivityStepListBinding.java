/*
 * Gives typed access to the activity_step_list layout: an ImageView, two RecyclerViews and a plain
 * View under a ConstraintLayout root. inflate ends in bind, which resolves back_button,
 * index_recycler, status_bar and step_pager in that order. It throws, naming the first ID that is
 * absent, so an instance is never partly filled.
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

/**
 * Binding for R.layout.activity_step_list.
 */
public final class ActivityStepListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView indexRecycler;

  /**
   * This field is typed only as View, so the layout may use any view class for this ID without
   * bind failing.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final RecyclerView stepPager;

  public ActivityStepListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull RecyclerView indexRecycler, @NonNull View statusBar,
      @NonNull RecyclerView stepPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.indexRecycler = indexRecycler;
    this.statusBar = statusBar;
    this.stepPager = stepPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_step_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepListBinding bind(@NonNull View rootView) {
    // Keeps the ID being searched, so a break reports exactly that one.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.index_recycler;
      RecyclerView indexRecycler = ViewBindings.findChildViewById(rootView, id);
      if (indexRecycler == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.step_pager;
      // This is declared as RecyclerView, so a view of another class with this ID fails the cast
      // with ClassCastException.
      RecyclerView stepPager = ViewBindings.findChildViewById(rootView, id);
      if (stepPager == null) {
        break missingId;
      }

      // indexRecycler and stepPager share a type, so their argument order must match the
      // constructor or the two views would be swapped without any error.
      return new ActivityStepListBinding((ConstraintLayout) rootView, backButton, indexRecycler,
          statusBar, stepPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
