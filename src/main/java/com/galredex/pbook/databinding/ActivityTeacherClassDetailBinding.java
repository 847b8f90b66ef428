/*
 * Gives typed access to the root of an inflated layout, two LinearLayouts, a plain View and an
 * included title bar that is wrapped in its own binding. Both inflate overloads end in bind, which
 * looks the ids up in a fixed order and either returns a filled instance or throws, naming the
 * first missing one.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_teacher_class_detail.
 */
public final class ActivityTeacherClassDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLearnTask;

  @NonNull
  public final LinearLayout llTaskGroup;

  @NonNull
  public final View statusBar;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  public ActivityTeacherClassDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLearnTask, @NonNull LinearLayout llTaskGroup, @NonNull View statusBar,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.llLearnTask = llLearnTask;
    this.llTaskGroup = llTaskGroup;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root instead of parent; parent, when
    // non-null, still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_teacher_class_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherClassDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the lookup that failed.
    missingId: {
      id = R.id.ll_learn_task;
      LinearLayout llLearnTask = ViewBindings.findChildViewById(rootView, id);
      if (llLearnTask == null) {
        break missingId;
      }

      id = R.id.ll_task_group;
      LinearLayout llTaskGroup = ViewBindings.findChildViewById(rootView, id);
      if (llTaskGroup == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View since it becomes the root of the nested title bar binding.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Reached only when titleBar is non-null; an exception from the nested bind is not caught
      // here.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // Casting rootView throws ClassCastException unless it is a ConstraintLayout.
      return new ActivityTeacherClassDetailBinding((ConstraintLayout) rootView, llLearnTask,
          llTaskGroup, statusBar, binding_titleBar);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
