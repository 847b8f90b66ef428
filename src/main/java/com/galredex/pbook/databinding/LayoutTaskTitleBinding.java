/*
 * Inflates or wraps the layout_task_title layout and gives callers its root and three text views
 * as final fields. Both inflate overloads end in bind. bind looks up each child by id, then either
 * builds the binding or throws a NullPointerException naming the first id it could not find.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class LayoutTaskTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the same object as root, since bind casts rootView for both fields.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView allTask;

  @NonNull
  public final TextView taskCount;

  @NonNull
  public final TextView taskName;

  public LayoutTaskTitleBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull TextView allTask,
      @NonNull TextView taskCount, @NonNull TextView taskName) {
    this.root = root;
    this.container = container;
    this.allTask = allTask;
    this.taskCount = taskCount;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTaskTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it, while false stops the
    // inflater from attaching; attaching happens just below instead.
    View root = inflater.inflate(R.layout.layout_task_title, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // This cast throws ClassCastException before any child is looked up if the root view is not
      // a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_all_task;
      TextView allTask = ViewBindings.findChildViewById(rootView, id);
      if (allTask == null) {
        break missingId;
      }

      id = R.id.tv_task_count;
      TextView taskCount = ViewBindings.findChildViewById(rootView, id);
      if (taskCount == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      return new LayoutTaskTitleBinding((ConstraintLayout) rootView, container, allTask, taskCount,
          taskName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // child that was absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
