/*
 * Gives typed access to the views of the activity_evaluation_task_pulish layout: three EditTexts,
 * two ImageViews, two TextViews and a status bar View under a ConstraintLayout root. inflate
 * builds the tree, and bind resolves eight children by id in a fixed order. The first one not
 * found aborts the whole binding with a NullPointerException carrying that id's resource name.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_evaluation_task_pulish.
 */
public final class ActivityEvaluationTaskPulishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnPublish;

  /**
   * The three EditText fields are the only editable views here; bind looks them up as et_desc,
   * et_title, et_url, following the alphabetical id order it uses throughout.
   */
  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final ImageView ivTrial;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments must follow the field order because bind passes them by position; swapping two views
   * of the same type, such as two EditTexts, would compile but bind the wrong widgets.
   */
  public ActivityEvaluationTaskPulishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnPublish, @NonNull EditText etDesc,
      @NonNull EditText etTitle, @NonNull EditText etUrl, @NonNull ImageView ivTrial,
      @NonNull View statusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPublish = btnPublish;
    this.etDesc = etDesc;
    this.etTitle = etTitle;
    this.etUrl = etUrl;
    this.ivTrial = ivTrial;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationTaskPulishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationTaskPulishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout parameters during inflation; addView below does
    // the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_evaluation_task_pulish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationTaskPulishBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the labeled block can report which
    // view was not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.iv_trial;
      ImageView ivTrial = ViewBindings.findChildViewById(rootView, id);
      if (ivTrial == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight views were found; the root cast throws ClassCastException if the passed view is
      // not a ConstraintLayout.
      return new ActivityEvaluationTaskPulishBinding((ConstraintLayout) rootView, btnBack,
          btnPublish, etDesc, etTitle, etUrl, ivTrial, statusBar, tvTitle);
    }
    // Example: if et_url is absent, et_desc and et_title have already been found, the break leaves
    // id at R.id.et_url, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
