/*
 * Binds the views of the activity_clock_in_confirm layout to typed fields: a header with a back
 * button and title, a list, a completed-status row, and three ShadowLayout containers, one of
 * which pairs with the confirm label. The inflate overloads build the view tree and pass its root
 * to bind. bind resolves all ten children by id in a fixed order before the constructor stores
 * them, and a caller that already has the tree can call bind alone. The fields are public and
 * final, so they always point at the views found when bind ran.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.lihang.ShadowLayout;

public final class ActivityClockInConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShadowLayout addClock;

  @NonNull
  public final View bar;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCompletedStatus;

  @NonNull
  public final ShadowLayout reclock;

  /**
   * Bound to the view with id rv, so the field name and the id differ.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout slConfirm;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  public ActivityClockInConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout addClock, @NonNull View bar, @NonNull RelativeLayout header,
      @NonNull ImageView ivBack, @NonNull LinearLayout llCompletedStatus,
      @NonNull ShadowLayout reclock, @NonNull RecyclerView recyclerView,
      @NonNull ShadowLayout slConfirm, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addClock = addClock;
    this.bar = bar;
    this.header = header;
    this.ivBack = ivBack;
    this.llCompletedStatus = llCompletedStatus;
    this.reclock = reclock;
    this.recyclerView = recyclerView;
    this.slConfirm = slConfirm;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockInConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockInConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the inflater only uses parent for layout params;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_clock_in_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockInConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // id is reassigned before each lookup and the block exits on the first null. The exception
    // path therefore names the earliest missing view in this order, and it does so even when later
    // views are also absent.
    missingId: {
      id = R.id.add_clock;
      ShadowLayout addClock = ViewBindings.findChildViewById(rootView, id);
      if (addClock == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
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

      id = R.id.ll_completed_status;
      LinearLayout llCompletedStatus = ViewBindings.findChildViewById(rootView, id);
      if (llCompletedStatus == null) {
        break missingId;
      }

      id = R.id.reclock;
      ShadowLayout reclock = ViewBindings.findChildViewById(rootView, id);
      if (reclock == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sl_confirm;
      ShadowLayout slConfirm = ViewBindings.findChildViewById(rootView, id);
      if (slConfirm == null) {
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

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // after every child lookup succeeded.
      return new ActivityClockInConfirmBinding((LinearLayout) rootView, addClock, bar, header,
          ivBack, llCompletedStatus, reclock, recyclerView, slConfirm, tvConfirm, tvTitle);
    }
    // For example, if tv_confirm is absent, id still holds R.id.tv_confirm, and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
