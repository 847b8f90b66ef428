/*
 * Holds references to twelve required views of the activity_live_payment layout under its
 * ConstraintLayout root: three ImageViews, a LinearLayout, a plain View and six TextViews, one of
 * which is tv_countdown. inflate creates the tree from the resource and hands it to bind. bind can
 * also wrap a tree that was inflated elsewhere. Lookups run by ID in the order the fields are
 * declared, and the first one that finds nothing ends the search with a NullPointerException.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_live_payment.
 */
public final class ActivityLivePaymentBinding implements ViewBinding {
  /**
   * The same object passed to bind, exposed through getRoot for use with setContentView or for
   * adding to a container.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final LinearLayout courseViewGroup;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCourse;

  /**
   * Typed only as View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View theme;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUser;

  public ActivityLivePaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull LinearLayout courseViewGroup, @NonNull ImageView ivClose,
      @NonNull ImageView ivCourse, @NonNull View theme, @NonNull TextView tvCommit,
      @NonNull TextView tvCountdown, @NonNull TextView tvCourseName, @NonNull TextView tvLiveName,
      @NonNull TextView tvStartTime, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.bg = bg;
    this.courseViewGroup = courseViewGroup;
    this.ivClose = ivClose;
    this.ivCourse = ivCourse;
    this.theme = theme;
    this.tvCommit = tvCommit;
    this.tvCountdown = tvCountdown;
    this.tvCourseName = tvCourseName;
    this.tvLiveName = tvLiveName;
    this.tvStartTime = tvStartTime;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no layout params are resolved from a container, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_payment, parent, false);
    // A true flag needs a non-null parent; the root is added after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each found view is held in a local, and the constructor runs only after the last lookup, so
    // a partly found tree never yields a binding. Example: with bg, course_view_group and iv_close
    // present but iv_course absent, control breaks out with id set to R.id.iv_course, and the
    // message names iv_course.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.course_view_group;
      LinearLayout courseViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (courseViewGroup == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_course;
      ImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.theme;
      View theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      TextView tvLiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // All twelve lookups succeeded here. If the root is not a ConstraintLayout, the cast throws
      // a ClassCastException rather than the missing-view error.
      return new ActivityLivePaymentBinding((ConstraintLayout) rootView, bg, courseViewGroup,
          ivClose, ivCourse, theme, tvCommit, tvCountdown, tvCourseName, tvLiveName, tvStartTime,
          tvUser);
    }
    // Builds the error text from the resource name of the ID that failed, not from its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
