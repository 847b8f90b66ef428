/*
 * Inflates the activity_zhifu layout and binds its nine required views into final fields of one
 * object, so callers reach them without repeated lookups. The inflate variants only create the
 * view tree and delegate to bind. bind walks the ids in a fixed order and stops at the first one
 * it cannot find. Either every field is filled from the same tree or a NullPointerException naming
 * that id is thrown, and getRoot returns the top LinearLayout that holds them all.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityZhifuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox check1;

  @NonNull
  public final CheckBox check2;

  @NonNull
  public final TextView payReason;

  @NonNull
  public final TextView payValue;

  @NonNull
  public final TextView textTransferStation;

  @NonNull
  public final View voteLine;

  @NonNull
  public final LinearLayout weiLin;

  @NonNull
  public final Button zhifuButton;

  @NonNull
  public final LinearLayout zhifuLin;

  /**
   * Assigns the arguments unchecked; callers that build the binding this way take on the job of
   * passing views from one consistent layout.
   */
  public ActivityZhifuBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check1,
      @NonNull CheckBox check2, @NonNull TextView payReason, @NonNull TextView payValue,
      @NonNull TextView textTransferStation, @NonNull View voteLine, @NonNull LinearLayout weiLin,
      @NonNull Button zhifuButton, @NonNull LinearLayout zhifuLin) {
    this.rootView = rootView;
    this.check1 = check1;
    this.check2 = check2;
    this.payReason = payReason;
    this.payValue = payValue;
    this.textTransferStation = textTransferStation;
    this.voteLine = voteLine;
    this.weiLin = weiLin;
    this.zhifuButton = zhifuButton;
    this.zhifuLin = zhifuLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhifuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhifuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is this layout's root
    // and not parent. Parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_zhifu, parent, false);
    if (attachToParent) {
      // This addView runs only on request, and the caller must supply a non-null parent in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhifuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error reported. If check1 and check2 are found but pay_reason is
      // absent, id is left at R.id.pay_reason and nothing after it is searched.
      id = R.id.check1;
      CheckBox check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check2;
      CheckBox check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.pay_reason;
      TextView payReason = ViewBindings.findChildViewById(rootView, id);
      if (payReason == null) {
        break missingId;
      }

      id = R.id.pay_value;
      TextView payValue = ViewBindings.findChildViewById(rootView, id);
      if (payValue == null) {
        break missingId;
      }

      id = R.id.text_transfer_station;
      TextView textTransferStation = ViewBindings.findChildViewById(rootView, id);
      if (textTransferStation == null) {
        break missingId;
      }

      id = R.id.vote_line;
      // Declared as a plain View, so any widget under this id passes. The typed lookups, such as
      // the Button below, throw ClassCastException at assignment if the view found has another
      // type.
      View voteLine = ViewBindings.findChildViewById(rootView, id);
      if (voteLine == null) {
        break missingId;
      }

      id = R.id.wei_lin;
      LinearLayout weiLin = ViewBindings.findChildViewById(rootView, id);
      if (weiLin == null) {
        break missingId;
      }

      id = R.id.zhifu_button;
      Button zhifuButton = ViewBindings.findChildViewById(rootView, id);
      if (zhifuButton == null) {
        break missingId;
      }

      id = R.id.zhifu_lin;
      LinearLayout zhifuLin = ViewBindings.findChildViewById(rootView, id);
      if (zhifuLin == null) {
        break missingId;
      }

      // Only reached after all nine views are found. The cast needs the inflated root to be a
      // LinearLayout.
      return new ActivityZhifuBinding((LinearLayout) rootView, check1, check2, payReason, payValue,
          textTransferStation, voteLine, weiLin, zhifuButton, zhifuLin);
    }
    // Resolves the id from the break into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
