/*
 * Inflates or wraps the layout_thesaurus_task layout and exposes its FrameLayout root, an inner
 * ConstraintLayout, two image views and two text views. inflate builds the tree and calls bind.
 * bind resolves the children by id in order and throws a NullPointerException naming the first
 * absent one. The finished binding only holds these references and never reassigns them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class LayoutThesaurusTaskBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout taskLayout;

  /**
   * The same object as root, because bind casts rootView again for this field.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView taskDesc;

  @NonNull
  public final TextView taskName;

  public LayoutThesaurusTaskBinding(@NonNull FrameLayout root,
      @NonNull ConstraintLayout taskLayout, @NonNull FrameLayout container,
      @NonNull ImageView image, @NonNull ImageView statusIcon, @NonNull TextView taskDesc,
      @NonNull TextView taskName) {
    this.root = root;
    this.taskLayout = taskLayout;
    this.container = container;
    this.image = image;
    this.statusIcon = statusIcon;
    this.taskDesc = taskDesc;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutThesaurusTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThesaurusTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_thesaurus_task, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThesaurusTaskBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // cl_task is looked up before the root is cast, so a missing cl_task is reported as a
      // missing id even when the root is not a FrameLayout.
      id = R.id.cl_task;
      ConstraintLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after cl_task has been found but
      // before the image lookups run.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv01;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      TextView taskDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all five children resolved.
      id = R.id.tv_task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      return new LayoutThesaurusTaskBinding((FrameLayout) rootView, taskLayout, container, image,
          statusIcon, taskDesc, taskName);
    }
    // For example, with iv_status absent, the message ends in the resource name for iv_status, and
    // tv_task_desc is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
