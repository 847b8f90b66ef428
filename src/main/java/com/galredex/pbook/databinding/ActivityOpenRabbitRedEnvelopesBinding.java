/*
 * Holds typed references to the views of the activity_open_rabbit_red_envelopes layout: a
 * LinearLayout root and nine required children, including a MobileVerifyView. The inflate
 * overloads build the tree from the layout and pass its root to bind. bind looks up each child by
 * id and hands them all to the constructor, and it can also be called directly on a tree already
 * inflated from this layout.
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
import com.galredex.pbook.activity.myactivity.member.rabbit.customer.MobileVerifyView;

public final class ActivityOpenRabbitRedEnvelopesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MobileVerifyView et;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipCode;

  @NonNull
  public final View view;

  /**
   * Assigns the views without checks; only bind verifies that each one was found.
   */
  public ActivityOpenRabbitRedEnvelopesBinding(@NonNull LinearLayout rootView,
      @NonNull MobileVerifyView et, @NonNull ImageView ivBack, @NonNull ImageView ivOpen,
      @NonNull ImageView ivVip, @NonNull RelativeLayout rlHeader, @NonNull TextView tvHint,
      @NonNull TextView tvTitle, @NonNull TextView tvVipCode, @NonNull View view) {
    this.rootView = rootView;
    this.et = et;
    this.ivBack = ivBack;
    this.ivOpen = ivOpen;
    this.ivVip = ivVip;
    this.rlHeader = rlHeader;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.tvVipCode = tvVipCode;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root comes back
   * unattached.
   */
  @NonNull
  public static ActivityOpenRabbitRedEnvelopesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is then called on it.
   */
  @NonNull
  public static ActivityOpenRabbitRedEnvelopesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate with true would return parent
    // rather than the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_open_rabbit_red_envelopes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenRabbitRedEnvelopesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id set to the failing id; if iv_vip is
    // missing, for example, the message names iv_vip, and rl_header onward are not searched.
    missingId: {
      id = R.id.et;
      MobileVerifyView et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_code;
      TextView tvVipCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCode == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityOpenRabbitRedEnvelopesBinding((LinearLayout) rootView, et, ivBack, ivOpen,
          ivVip, rlHeader, tvHint, tvTitle, tvVipCode, view);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
