/*
 * Wraps the activity_select_clock_in_type layout, exposing its root LinearLayout and six named
 * children as final fields. The inflate overloads build the tree and pass it to bind. bind
 * resolves the ids in order and throws with the name of the first one absent, so a binding it
 * returns never has a null field.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivitySelectClockInTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout autonomously;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final LinearLayout scan;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View type, so any widget class with the id view is accepted without a cast failure.
   */
  @NonNull
  public final View view;

  public ActivitySelectClockInTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autonomously, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlHeader, @NonNull LinearLayout scan, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.autonomously = autonomously;
    this.ivBack = ivBack;
    this.rlHeader = rlHeader;
    this.scan = scan;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectClockInTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectClockInTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams; attaching is done separately below so that the inflated
    // root, not the parent, comes back.
    View root = inflater.inflate(R.layout.activity_select_clock_in_type, parent, false);
    // Requires a non-null parent when true, and the view is added before bind can throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectClockInTypeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw below names the step that failed. For example, the
    // message names scan when autonomously, iv_back and rl_header were all found.
    int id;
    missingId: {
      id = R.id.autonomously;
      LinearLayout autonomously = ViewBindings.findChildViewById(rootView, id);
      if (autonomously == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.scan;
      LinearLayout scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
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

      // The cast requires the layout's top element to be a LinearLayout, or it throws
      // ClassCastException.
      return new ActivitySelectClockInTypeBinding((LinearLayout) rootView, autonomously, ivBack,
          rlHeader, scan, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
