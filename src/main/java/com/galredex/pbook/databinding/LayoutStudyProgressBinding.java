/*
 * Binds the study progress row, a LinearLayout holding a course name label and a course progress
 * label. Callers either inflate the layout, optionally attaching it to a parent, or pass an
 * existing view to bind. Both paths end in the same id lookups.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class LayoutStudyProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseProgress;

  public LayoutStudyProgressBinding(@NonNull LinearLayout root, @NonNull TextView courseName,
      @NonNull TextView courseProgress) {
    this.root = root;
    this.courseName = courseName;
    this.courseProgress = courseProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutStudyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false in the inflater call and done explicitly below, so the parent only
    // supplies layout parameters. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_study_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudyProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.tv_course_progress;
      TextView courseProgress = ViewBindings.findChildViewById(rootView, id);
      if (courseProgress == null) {
        break missingId;
      }

      // The root is cast only after both labels are found. A root that is not a LinearLayout
      // raises ClassCastException.
      return new LayoutStudyProgressBinding((LinearLayout) rootView, courseName, courseProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
