/*
 * Gives typed access to the views of the activity_express_delivery_detail layout: sixteen children
 * of a ConstraintLayout root. They are a nested ConstraintLayout, three ImageViews, a RecyclerView
 * and eleven TextViews. inflate creates the view tree, and bind resolves every child by id in
 * alphabetical id order before calling the constructor, so bind never returns a binding with a
 * null field. The paired fields (tvCompany and tvCompanySecond, tvCopy and tvCopySecond, tvNumber
 * and tvNumberSecond) are separate views with distinct ids and are found independently.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_express_delivery_detail.
 */
public final class ActivityExpressDeliveryDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root and held separately from rootView; both are
   * ConstraintLayouts but come from different sources.
   */
  @NonNull
  public final ConstraintLayout clLayoutDeliveryMessage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivRequestAnim;

  /**
   * bind only finds this RecyclerView; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvDeliveryProgress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanySecond;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCopySecond;

  @NonNull
  public final TextView tvCurrentNoInfo;

  @NonNull
  public final TextView tvDeliveryState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberSecond;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPostage;

  /**
   * Sixteen child views follow rootView by position; many share the TextView type, so a swapped
   * argument would compile and silently bind the wrong widget.
   */
  public ActivityExpressDeliveryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayoutDeliveryMessage, @NonNull ImageView ivClose,
      @NonNull ImageView ivCopy, @NonNull ImageView ivRequestAnim,
      @NonNull RecyclerView rvDeliveryProgress, @NonNull TextView tvCompany,
      @NonNull TextView tvCompanySecond, @NonNull TextView tvCopy, @NonNull TextView tvCopySecond,
      @NonNull TextView tvCurrentNoInfo, @NonNull TextView tvDeliveryState,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvNumberSecond,
      @NonNull TextView tvPhone, @NonNull TextView tvPostage) {
    this.rootView = rootView;
    this.clLayoutDeliveryMessage = clLayoutDeliveryMessage;
    this.ivClose = ivClose;
    this.ivCopy = ivCopy;
    this.ivRequestAnim = ivRequestAnim;
    this.rvDeliveryProgress = rvDeliveryProgress;
    this.tvCompany = tvCompany;
    this.tvCompanySecond = tvCompanySecond;
    this.tvCopy = tvCopy;
    this.tvCopySecond = tvCopySecond;
    this.tvCurrentNoInfo = tvCurrentNoInfo;
    this.tvDeliveryState = tvDeliveryState;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvNumberSecond = tvNumberSecond;
    this.tvPhone = tvPhone;
    this.tvPostage = tvPostage;
  }

  /**
   * Returns the same root view bind received, cast to ConstraintLayout, as the ViewBinding
   * contract requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpressDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpressDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflation never attaches the root. Attaching is done by addView
    // only when requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_express_delivery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpressDeliveryDetailBinding bind(@NonNull View rootView) {
    // Set just before each of the sixteen lookups, so on failure it names the first id, in lookup
    // order, that had no matching view.
    int id;
    missingId: {
      id = R.id.cl_layout_delivery_message;
      ConstraintLayout clLayoutDeliveryMessage = ViewBindings.findChildViewById(rootView, id);
      if (clLayoutDeliveryMessage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_request_anim;
      ImageView ivRequestAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivRequestAnim == null) {
        break missingId;
      }

      // Lookups stop at the first failure: if rv_delivery_progress were absent, the eleven
      // TextView lookups after it would not run.
      id = R.id.rv_delivery_progress;
      RecyclerView rvDeliveryProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveryProgress == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_second;
      TextView tvCompanySecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanySecond == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_copy_second;
      TextView tvCopySecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCopySecond == null) {
        break missingId;
      }

      // tv_current_no_info is checked after both copy views; its position only affects which id is
      // reported when several are absent.
      id = R.id.tv_current_no_info;
      TextView tvCurrentNoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNoInfo == null) {
        break missingId;
      }

      id = R.id.tv_delivery_state;
      TextView tvDeliveryState = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_second;
      TextView tvNumberSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSecond == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_postage;
      TextView tvPostage = ViewBindings.findChildViewById(rootView, id);
      if (tvPostage == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned views. The root cast throws
      // ClassCastException if the given view is not a ConstraintLayout, and this can happen only
      // after every id was found.
      return new ActivityExpressDeliveryDetailBinding((ConstraintLayout) rootView,
          clLayoutDeliveryMessage, ivClose, ivCopy, ivRequestAnim, rvDeliveryProgress, tvCompany,
          tvCompanySecond, tvCopy, tvCopySecond, tvCurrentNoInfo, tvDeliveryState, tvName, tvNumber,
          tvNumberSecond, tvPhone, tvPostage);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the
    // layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
