/*
 * Gives typed access to the activity_student_manage layout: an included header bound through
 * LayoutActivityHeaderBinding, a RelativeLayout and a TextView, all under a ConstraintLayout root.
 * bind looks up the header first and binds it before resolving rl and tv_student_count, then
 * builds the instance. If any ID is absent, it throws and names the first one.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_student_manage.
 */
public final class ActivityStudentManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a binding for the header rather than the header view itself; the header's own views are
   * reached through this object.
   */
  @NonNull
  public final LayoutActivityHeaderBinding layoutTitle;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvStudentCount;

  public ActivityStudentManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActivityHeaderBinding layoutTitle, @NonNull RelativeLayout rl,
      @NonNull TextView tvStudentCount) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rl = rl;
    this.tvStudentCount = tvStudentCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_student_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentManageBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so the error after a break names it.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The found view is bound at once, so anything this call raises surfaces before rl or
      // tv_student_count are searched.
      LayoutActivityHeaderBinding binding_layoutTitle =
          LayoutActivityHeaderBinding.bind(layoutTitle);

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_student_count;
      TextView tvStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCount == null) {
        break missingId;
      }

      // The outer instance stores the header binding, not the raw view found under layout_title.
      return new ActivityStudentManageBinding((ConstraintLayout) rootView, binding_layoutTitle, rl,
          tvStudentCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
