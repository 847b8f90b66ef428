/*
 * Holds references to the views of the layout_task layout so callers can reach them without
 * further lookups. A binding comes either from one of the two inflate overloads, which both end in
 * bind, or from calling bind directly on a view that is already inflated. bind looks up eight
 * required child ids in a fixed order and throws on the first one that is missing. After that the
 * object only exposes its final fields and getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class LayoutTaskBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTask;

  /**
   * Same FrameLayout object as rootView, because bind fills it from the cast root view rather than
   * from a lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskTag;

  @NonNull
  public final View viewPoint;

  public LayoutTaskBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clTask,
      @NonNull FrameLayout root, @NonNull Group group, @NonNull ImageView ivStatus,
      @NonNull TextView tvSkip, @NonNull TextView tvTaskDesc, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskTag, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.clTask = clTask;
    this.root = root;
    this.group = group;
    this.ivStatus = ivStatus;
    this.tvSkip = tvSkip;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskName = tvTaskName;
    this.tvTaskTag = tvTaskTag;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against, and the new view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it. Attaching is
    // done by hand below, so when attachToParent is true a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the detached path go through the same bind checks.
    return bind(root);
  }

  @NonNull
  public static LayoutTaskBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.cl_task;
      ConstraintLayout clTask = ViewBindings.findChildViewById(rootView, id);
      if (clTask == null) {
        break missingId;
      }

      // The cast runs only after cl_task is found. If cl_task is absent, the missing-view
      // exception is thrown before a root that is not a FrameLayout can cause a
      // ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.group1;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_tag;
      TextView tvTaskTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTag == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups returned a view, so every field of the new
      // binding is non-null.
      return new LayoutTaskBinding((FrameLayout) rootView, clTask, root, group, ivStatus, tvSkip,
          tvTaskDesc, tvTaskName, tvTaskTag, viewPoint);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. For
    // example, a missing group1 is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
