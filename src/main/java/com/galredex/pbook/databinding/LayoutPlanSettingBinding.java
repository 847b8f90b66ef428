/*
 * Binds the plan setting layout, whose root is a FrameLayout, to typed fields for a task container
 * and two text views. Inflating always ends in bind, which looks up three children by id in order
 * and throws a NullPointerException naming the first one absent. The field cl is not looked up: it
 * is the root view itself, so rootView and cl refer to the same object.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class LayoutPlanSettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTask;

  /**
   * Same object as rootView, set by the cast in bind.
   */
  @NonNull
  public final FrameLayout cl;

  @NonNull
  public final TextView tvGoSetting;

  @NonNull
  public final TextView tvTaskName;

  public LayoutPlanSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTask, @NonNull FrameLayout cl, @NonNull TextView tvGoSetting,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.clTask = clTask;
    this.cl = cl;
    this.tvGoSetting = tvGoSetting;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater so that the returned view is this layout's root, which bind
    // expects; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_plan_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl_task;
      ConstraintLayout clTask = ViewBindings.findChildViewById(rootView, id);
      if (clTask == null) {
        break missingId;
      }

      // Taken from the root by a cast because findChildViewById searches only below rootView and
      // never matches the root itself. A root that is not a FrameLayout throws ClassCastException
      // here, after cl_task was already found.
      FrameLayout cl = (FrameLayout) rootView;

      id = R.id.tv_go_setting;
      TextView tvGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSetting == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      return new LayoutPlanSettingBinding((FrameLayout) rootView, clTask, cl, tvGoSetting,
          tvTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
