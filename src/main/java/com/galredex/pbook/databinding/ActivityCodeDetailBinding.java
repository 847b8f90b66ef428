/*
 * Binds the views of the activity_code_detail layout to typed fields: a header with a back button
 * and title, a scroll container, and text views for a code value, number, course code and name,
 * channel, expiration time, usage count and maximum usage count. The code value and the number
 * each also have a copy view. inflate creates the tree and calls bind. bind finds each of the
 * fifteen children by id, stops at the first missing one, and otherwise passes them all to the
 * constructor in one call. The root view itself must be a LinearLayout.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityCodeDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the view with id ll; the field name follows its type, not its id.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvCodeValue;

  @NonNull
  public final TextView tvCodeValueCopy;

  @NonNull
  public final TextView tvCourseCode;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvExpirationTime;

  @NonNull
  public final TextView tvMaxUsageCount;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberCopy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsageCount;

  @NonNull
  public final View view;

  /**
   * Arguments are positional, and eleven of them are TextView. Swapping two of these in a call
   * still compiles but binds the wrong views, so the order in bind's constructor call has to match
   * this parameter list.
   */
  public ActivityCodeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout header, @NonNull ImageView ivBack, @NonNull ScrollView scrollView,
      @NonNull TextView tvChannel, @NonNull TextView tvCodeValue, @NonNull TextView tvCodeValueCopy,
      @NonNull TextView tvCourseCode, @NonNull TextView tvCourseName,
      @NonNull TextView tvExpirationTime, @NonNull TextView tvMaxUsageCount,
      @NonNull TextView tvNumber, @NonNull TextView tvNumberCopy, @NonNull TextView tvTitle,
      @NonNull TextView tvUsageCount, @NonNull View view) {
    this.rootView = rootView;
    this.header = header;
    this.ivBack = ivBack;
    this.scrollView = scrollView;
    this.tvChannel = tvChannel;
    this.tvCodeValue = tvCodeValue;
    this.tvCodeValueCopy = tvCodeValueCopy;
    this.tvCourseCode = tvCourseCode;
    this.tvCourseName = tvCourseName;
    this.tvExpirationTime = tvExpirationTime;
    this.tvMaxUsageCount = tvMaxUsageCount;
    this.tvNumber = tvNumber;
    this.tvNumberCopy = tvNumberCopy;
    this.tvTitle = tvTitle;
    this.tvUsageCount = tvUsageCount;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_code_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups run top to bottom, and each one is checked before the next starts. The first null
    // jumps past the return to the exception code.
    missingId: {
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll;
      // findChildViewById returns a generic type, so assigning it here casts to ScrollView. A view
      // of another class under id ll throws ClassCastException instead of reaching the null check.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_code_value;
      TextView tvCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeValue == null) {
        break missingId;
      }

      id = R.id.tv_code_value_copy;
      TextView tvCodeValueCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeValueCopy == null) {
        break missingId;
      }

      id = R.id.tv_course_code;
      TextView tvCourseCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCode == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_expiration_time;
      TextView tvExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationTime == null) {
        break missingId;
      }

      id = R.id.tv_max_usage_count;
      TextView tvMaxUsageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxUsageCount == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_copy;
      TextView tvNumberCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberCopy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_usage_count;
      TextView tvUsageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageCount == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here after all children were found.
      return new ActivityCodeDetailBinding((LinearLayout) rootView, header, ivBack, scrollView,
          tvChannel, tvCodeValue, tvCodeValueCopy, tvCourseCode, tvCourseName, tvExpirationTime,
          tvMaxUsageCount, tvNumber, tvNumberCopy, tvTitle, tvUsageCount, view);
    }
    // For example, with tv_usage_count absent, every earlier lookup passes, id holds
    // R.id.tv_usage_count, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
