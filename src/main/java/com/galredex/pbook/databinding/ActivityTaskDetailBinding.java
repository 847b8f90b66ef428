/*
 * Binds the activity_task_detail layout: a LinearLayout root whose eleven children are a
 * RelativeLayout, an ImageView, a SwipeRefreshLayout, a RecyclerView, two ShadowLayouts, four
 * TextViews and a plain View. inflate creates the tree and passes it to bind. bind finds every
 * child by id in a fixed order. It either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.lihang.ShadowLayout;

public final class ActivityTaskDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This header is a plain RelativeLayout, not a nested binding, so none of its children are
   * exposed as fields here.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * bind casts the looked-up view to ShadowLayout, so the view under sl_go_complete must be of
   * that class or a ClassCastException is raised.
   */
  @NonNull
  public final ShadowLayout slGoComplete;

  @NonNull
  public final ShadowLayout slShowAnswer;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvGoComplete;

  @NonNull
  public final TextView tvShowAnswer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Several parameters share the TextView and ShadowLayout types. A reordering would still compile
   * but would bind the wrong views, so the order must match the call in bind.
   */
  public ActivityTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout header, @NonNull ImageView ivBack,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull ShadowLayout slGoComplete, @NonNull ShadowLayout slShowAnswer,
      @NonNull TextView tvCopy, @NonNull TextView tvGoComplete, @NonNull TextView tvShowAnswer,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.header = header;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.slGoComplete = slGoComplete;
    this.slShowAnswer = slShowAnswer;
    this.tvCopy = tvCopy;
    this.tvGoComplete = tvGoComplete;
    this.tvShowAnswer = tvShowAnswer;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root gets no parent layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the view is added to
    // parent by hand, and a null parent would make that addView call fail.
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw below, with id left at the view that
    // was not found. Views later in the order are not checked.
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

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sl_go_complete;
      ShadowLayout slGoComplete = ViewBindings.findChildViewById(rootView, id);
      if (slGoComplete == null) {
        break missingId;
      }

      id = R.id.sl_show_answer;
      ShadowLayout slShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (slShowAnswer == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_go_complete;
      TextView tvGoComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvGoComplete == null) {
        break missingId;
      }

      id = R.id.tv_show_answer;
      TextView tvShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAnswer == null) {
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

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ActivityTaskDetailBinding((LinearLayout) rootView, header, ivBack,
          refreshLayout, rv, slGoComplete, slShowAnswer, tvCopy, tvGoComplete, tvShowAnswer,
          tvTitle, view);
    }
    // Example: if header, iv_back and refreshLayout resolve but rv is missing, id holds R.id.rv
    // and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
