/*
 * Binds the activity_plan_detail layout to final fields: a back image, a LinearLayout, a list, a
 * status bar view, a SwipeRefreshLayout and a text view. Callers use inflate, which creates the
 * tree and calls bind, or call bind on a tree they already have. bind checks six ids in order and
 * returns a binding only if every one is present. The first missing id ends the search and is
 * reported by resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_plan_detail.
 */
public final class ActivityPlanDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as LinearLayout, so ll_try_buy must be a LinearLayout or a subclass of it for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout llTryBuy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvExit;

  /**
   * Assigns the fields without checks; instances built directly here skip the lookups that bind
   * performs.
   */
  public ActivityPlanDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTryBuy, @NonNull RecyclerView recyclerView, @NonNull View statusBar,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTryBuy = llTryBuy;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.swipeRefresh = swipeRefresh;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed only so layout params can be generated for the root.
    View root = inflater.inflate(R.layout.activity_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanDetailBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the error path after the block knows which one failed.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_try_buy;
      LinearLayout llTryBuy = ViewBindings.findChildViewById(rootView, id);
      if (llTryBuy == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // A layout lacking swipe_refresh stops here, and the exception names swipe_refresh even if
      // tv_exit is also missing.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      return new ActivityPlanDetailBinding((ConstraintLayout) rootView, ivBack, llTryBuy,
          recyclerView, statusBar, swipeRefresh, tvExit);
    }
    // Runs only after a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
