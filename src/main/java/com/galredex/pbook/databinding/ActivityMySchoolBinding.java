/*
 * Binds the activity_my_school layout to final fields, including a nested binding for the header
 * found under layout_title. inflate creates the tree and calls bind. bind looks up six ids in
 * order; for layout_title it hands the found view to LayoutActivityHeaderBinding.bind and stores
 * that result instead of the raw view. A missing id stops bind with a NullPointerException that
 * names it.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_my_school.
 */
public final class ActivityMySchoolBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Holds the nested binding produced from the layout_title view, not the view itself.
   */
  @NonNull
  public final LayoutActivityHeaderBinding layoutTitle;

  @NonNull
  public final RelativeLayout rlStudentManage;

  @NonNull
  public final RelativeLayout rlTuitionManage;

  @NonNull
  public final TextView tvSchoolName;

  public ActivityMySchoolBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
      @NonNull LinearLayout layoutContent, @NonNull LayoutActivityHeaderBinding layoutTitle,
      @NonNull RelativeLayout rlStudentManage, @NonNull RelativeLayout rlTuitionManage,
      @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.bar = bar;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.rlStudentManage = rlStudentManage;
    this.rlTuitionManage = rlTuitionManage;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the view is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static ActivityMySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySchoolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View because only its presence is checked here; its own children are
      // resolved by the nested bind call.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the header's own bind surfaces
      // ahead of a missing rl_student_manage, rl_tuition_manage or tv_school_name.
      LayoutActivityHeaderBinding binding_layoutTitle =
          LayoutActivityHeaderBinding.bind(layoutTitle);

      id = R.id.rl_student_manage;
      RelativeLayout rlStudentManage = ViewBindings.findChildViewById(rootView, id);
      if (rlStudentManage == null) {
        break missingId;
      }

      id = R.id.rl_tuition_manage;
      RelativeLayout rlTuitionManage = ViewBindings.findChildViewById(rootView, id);
      if (rlTuitionManage == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityMySchoolBinding((ConstraintLayout) rootView, bar, layoutContent,
          binding_layoutTitle, rlStudentManage, rlTuitionManage, tvSchoolName);
    }
    // id still holds the lookup that failed, since every break follows the assignment of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
