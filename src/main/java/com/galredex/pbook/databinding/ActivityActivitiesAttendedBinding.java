/*
 * Binds the activity_activities_attended layout, whose root is a ConstraintLayout, to ten typed
 * child fields including a RecyclerView and a second ConstraintLayout with ID loading. inflate
 * builds the tree and passes its root to bind. bind looks up the ten IDs in field order and
 * constructs the binding only when all are found; otherwise it throws with the name of the first
 * absent ID. Instances never change after construction.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityActivitiesAttendedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * content and view are typed as plain View, so any view class under those IDs satisfies bind.
   */
  @NonNull
  public final View content;

  /**
   * header here is a plain RelativeLayout, not a nested binding.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  public ActivityActivitiesAttendedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View content, @NonNull RelativeLayout header, @NonNull ImageView ivBack,
      @NonNull ImageView ivLoading, @NonNull ConstraintLayout loading,
      @NonNull RecyclerView rv, @NonNull TextView textView21, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
    this.ivBack = ivBack;
    this.ivLoading = ivLoading;
    this.loading = loading;
    this.rv = rv;
    this.textView21 = textView21;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivitiesAttendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches afterward only if asked, so the returned binding's root is this
   * layout's ConstraintLayout, not parent. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityActivitiesAttendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_activities_attended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivitiesAttendedBinding bind(@NonNull View rootView) {
    int id;
    // With ten required views, a missing one at any step skips all later lookups. For example, if
    // rv is absent the code never reaches textView21, and the message names rv.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      // The cast assumes the inflated root is a ConstraintLayout; a layout with another root type
      // throws ClassCastException here even after all children were found.
      return new ActivityActivitiesAttendedBinding((ConstraintLayout) rootView, content, header,
          ivBack, ivLoading, loading, rv, textView21, tvConfirm, tvTitle, view);
    }
    // Resolves the saved id to its full resource name for the exception text. The
    // NullPointerException reports a missing view, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
