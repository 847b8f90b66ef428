/*
 * Binds the dialog_task_publish layout, whose root is a LinearLayout, to one ImageView and four
 * LinearLayout fields. Both inflate overloads inflate the layout and hand the root to bind, which
 * is also the entry point for a root inflated elsewhere. bind fills the fields in a set order and
 * throws on the first ID it cannot find, so every field of a returned instance is non-null.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class DialogTaskPublishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field is filled from R.id.iv_dissmiss, whose spelling differs from the field name;
   * renaming one in the layout or here does not rename the other.
   */
  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final LinearLayout llCourseTask;

  @NonNull
  public final LinearLayout llEvaluationTask;

  @NonNull
  public final LinearLayout llMusicTask;

  @NonNull
  public final LinearLayout llPageTask;

  public DialogTaskPublishBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDismiss,
      @NonNull LinearLayout llCourseTask, @NonNull LinearLayout llEvaluationTask,
      @NonNull LinearLayout llMusicTask, @NonNull LinearLayout llPageTask) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.llCourseTask = llCourseTask;
    this.llEvaluationTask = llEvaluationTask;
    this.llMusicTask = llMusicTask;
    this.llPageTask = llPageTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no LayoutParams, so its size is
    // settled by whatever view later holds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root's layout_ attributes become
    // LayoutParams of the parent's type without adding the view yet.
    View root = inflater.inflate(R.layout.dialog_task_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskPublishBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // findChildViewById searches only below rootView and returns null when rootView is not a
    // ViewGroup or no descendant carries the ID. Any such null ends the block with id left on the
    // missing view.
    missingId: {
      id = R.id.iv_dissmiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ll_course_task;
      LinearLayout llCourseTask = ViewBindings.findChildViewById(rootView, id);
      if (llCourseTask == null) {
        break missingId;
      }

      id = R.id.ll_evaluation_task;
      LinearLayout llEvaluationTask = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluationTask == null) {
        break missingId;
      }

      id = R.id.ll_music_task;
      LinearLayout llMusicTask = ViewBindings.findChildViewById(rootView, id);
      if (llMusicTask == null) {
        break missingId;
      }

      id = R.id.ll_page_task;
      LinearLayout llPageTask = ViewBindings.findChildViewById(rootView, id);
      if (llPageTask == null) {
        break missingId;
      }

      // All five lookups succeeded at this point; the cast needs the inflated root to be a
      // LinearLayout.
      return new DialogTaskPublishBinding((LinearLayout) rootView, ivDismiss, llCourseTask,
          llEvaluationTask, llMusicTask, llPageTask);
    }
    // This line is reached only through a break, so id is one of the five lookup IDs and never
    // unset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
