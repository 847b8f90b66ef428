/*
 * Binds the views of the activity_course_task layout to typed fields for a screen with two
 * MyGridView grids, a RecyclerView, editable task title and description fields, course-selection
 * rows and a publish label. The inflate overloads build a view tree and hand its root to bind.
 * bind looks up all sixteen children by id and either builds the binding or throws for the first
 * one that is absent. The fields are public and final, so activity code reads them directly and
 * cannot reassign them.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.MyGridView;

public final class ActivityCourseTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by id gv, so the field name and the id differ.
   */
  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final MyGridView gvStep;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectTry;

  @NonNull
  public final LinearLayout llCanreply;

  @NonNull
  public final LinearLayout llSelectCourse;

  @NonNull
  public final RelativeLayout rlCourse;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublish;

  /**
   * Typed EditText despite the tv prefix, so callers can read and change the entered text; the
   * same holds for tvTaskTitle.
   */
  @NonNull
  public final EditText tvTaskDesc;

  @NonNull
  public final EditText tvTaskTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Sixteen child views are passed by position, and several share a type. A mix-up between, for
   * example, tvDesc and tvName compiles, so bind's call must keep this order.
   */
  public ActivityCourseTaskBinding(@NonNull LinearLayout rootView,
      @NonNull MyGridView gridView, @NonNull MyGridView gvStep, @NonNull ImageView iv,
      @NonNull ImageView ivBack, @NonNull ImageView ivSelectTry, @NonNull LinearLayout llCanreply,
      @NonNull LinearLayout llSelectCourse, @NonNull RelativeLayout rlCourse,
      @NonNull RecyclerView rv, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvPublish, @NonNull EditText tvTaskDesc, @NonNull EditText tvTaskTitle,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.gvStep = gvStep;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivSelectTry = ivSelectTry;
    this.llCanreply = llCanreply;
    this.llSelectCourse = llSelectCourse;
    this.rlCourse = rlCourse;
    this.rv = rv;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPublish = tvPublish;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater. Passing true with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_course_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseTaskBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // id is set before each lookup and the block ends at the first null, so only the earliest
    // missing view in this order reaches the message.
    missingId: {
      id = R.id.gv;
      MyGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.gv_step;
      MyGridView gvStep = ViewBindings.findChildViewById(rootView, id);
      if (gvStep == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_select_try;
      ImageView ivSelectTry = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTry == null) {
        break missingId;
      }

      id = R.id.ll_canreply;
      LinearLayout llCanreply = ViewBindings.findChildViewById(rootView, id);
      if (llCanreply == null) {
        break missingId;
      }

      id = R.id.ll_select_course;
      LinearLayout llSelectCourse = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCourse == null) {
        break missingId;
      }

      id = R.id.rl_course;
      RelativeLayout rlCourse = ViewBindings.findChildViewById(rootView, id);
      if (rlCourse == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      // The assignment casts the lookup result to EditText, so a plain TextView under tv_task_desc
      // throws ClassCastException here instead of taking the missing-view path.
      EditText tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      EditText tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException
      // even when all sixteen children were found.
      return new ActivityCourseTaskBinding((LinearLayout) rootView, gridView, gvStep, iv, ivBack,
          ivSelectTry, llCanreply, llSelectCourse, rlCourse, rv, tvDesc, tvName, tvPublish,
          tvTaskDesc, tvTaskTitle, tvTitle, view);
    }
    // For example, if rl_course is absent, the first seven lookups pass, id holds R.id.rl_course,
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
