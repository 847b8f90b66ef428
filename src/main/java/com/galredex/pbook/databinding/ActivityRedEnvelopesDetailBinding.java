/*
 * Holds typed references to the root ConstraintLayout of activity_red_envelopes_detail and eight
 * views inside it, among them a KonfettiView from the konfetti library. Either inflate overload
 * inflates the layout and passes the result to bind, and bind can also wrap a tree the caller
 * inflated itself. bind checks each id in turn and throws a NullPointerException naming the first
 * absent one; otherwise it passes all the views to the constructor, which only stores them in
 * final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_red_envelopes_detail.
 */
public final class ActivityRedEnvelopesDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as the library's KonfettiView; a view of another class under konfetti_view makes the
   * generic lookup in bind fail with ClassCastException rather than report a missing id.
   */
  @NonNull
  public final KonfettiView konfettiView;

  /**
   * Plain View type, so bind accepts any view class under status_bar.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPhone;

  public ActivityRedEnvelopesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull KonfettiView konfettiView, @NonNull View statusBar,
      @NonNull TextView tv1, @NonNull TextView tvCouponDesc, @NonNull TextView tvCouponName,
      @NonNull TextView tvDesc, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.konfettiView = konfettiView;
    this.statusBar = statusBar;
    this.tv1 = tv1;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponName = tvCouponName;
    this.tvDesc = tvDesc;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedEnvelopesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedEnvelopesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root instead of parent while parent
    // still supplies layout params; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_red_envelopes_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedEnvelopesDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup: with iv_close present but konfetti_view absent, the
    // message names konfetti_view and no later id is checked.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.konfetti_view;
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout; the argument order
      // matters because five parameters share the TextView type.
      return new ActivityRedEnvelopesDetailBinding((ConstraintLayout) rootView, ivClose,
          konfettiView, statusBar, tv1, tvCouponDesc, tvCouponName, tvDesc, tvPhone);
    }
    // Reached only by break; getResourceName gives the id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
