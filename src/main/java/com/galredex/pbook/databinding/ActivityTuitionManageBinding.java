/*
 * Binds the activity_tuition_manage layout: a header section plus five text views. bind finds the
 * header's root view by ID and wraps it in its own LayoutActivityHeaderBinding before it looks up
 * any text view. A problem in the header therefore surfaces before the text views are checked.
 * inflate feeds bind the freshly built root, and the constructor just stores the results.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_tuition_manage.
 */
public final class ActivityTuitionManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View. The header's own children are reached through this
   * object, not through lookups on rootView.
   */
  @NonNull
  public final LayoutActivityHeaderBinding layoutTitle;

  @NonNull
  public final TextView tvAllAmount;

  @NonNull
  public final TextView tvAlreadyWithdraw;

  @NonNull
  public final TextView tvCanWithdraw;

  @NonNull
  public final TextView tvCantWithdraw;

  @NonNull
  public final TextView tvDetail;

  public ActivityTuitionManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActivityHeaderBinding layoutTitle, @NonNull TextView tvAllAmount,
      @NonNull TextView tvAlreadyWithdraw, @NonNull TextView tvCanWithdraw,
      @NonNull TextView tvCantWithdraw, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvAllAmount = tvAllAmount;
    this.tvAlreadyWithdraw = tvAlreadyWithdraw;
    this.tvCanWithdraw = tvCanWithdraw;
    this.tvCantWithdraw = tvCantWithdraw;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuitionManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached. The caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuitionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as this layout's root, which bind requires. Attaching is done
    // afterwards, and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tuition_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuitionManageBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being resolved, so after a break it names the missing view.
    missingId: {
      id = R.id.layout_title;
      // Fetched as a plain View, because the header's concrete root type is left to
      // LayoutActivityHeaderBinding.bind.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure inside the nested bind propagates
      // unchanged. Only a missing layout_title itself is reported through the break below.
      LayoutActivityHeaderBinding binding_layoutTitle =
          LayoutActivityHeaderBinding.bind(layoutTitle);

      id = R.id.tv_all_amount;
      TextView tvAllAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAmount == null) {
        break missingId;
      }

      id = R.id.tv_already_withdraw;
      TextView tvAlreadyWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_can_withdraw;
      TextView tvCanWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvCanWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_cant_withdraw;
      TextView tvCantWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvCantWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityTuitionManageBinding((ConstraintLayout) rootView, binding_layoutTitle,
          tvAllAmount, tvAlreadyWithdraw, tvCanWithdraw, tvCantWithdraw, tvDetail);
    }
    // Message built from the resource name of the first ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
