/*
 * Binds the item_card_coupon layout: a LinearLayout root holding two nested LinearLayouts and two
 * text views. The inflate methods inflate the layout and defer to bind, which can also wrap a view
 * inflated elsewhere. bind looks up ll_card_coupon_hint, ll_coupon, tv_btn and tv_coupon_name in
 * that order and stops at the first absent one with a NullPointerException naming its id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

  public final class ItemCardCouponBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found as a child by id, unlike rootView. It must be a LinearLayout in the layout, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout llCardCouponHint;

    @NonNull
    public final LinearLayout llCoupon;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvCouponName;

    public ItemCardCouponBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout llCardCouponHint, @NonNull LinearLayout llCoupon,
        @NonNull TextView tvBtn, @NonNull TextView tvCouponName) {
      this.rootView = rootView;
      this.llCardCouponHint = llCardCouponHint;
      this.llCoupon = llCoupon;
      this.tvBtn = tvBtn;
      this.tvCouponName = tvCouponName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemCardCouponBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardCouponBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is kept out of inflate. When attachToParent is true the root is added to parent
      // below, so parent must not be null in that case.
      View root = inflater.inflate(R.layout.item_card_coupon, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemCardCouponBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing child view.
      int id;
      // The order of lookups fixes which id is reported when several are missing: if both tv_btn
      // and tv_coupon_name are absent, the message names tv_btn.
      missingId: {
        id = R.id.ll_card_coupon_hint;
        LinearLayout llCardCouponHint = ViewBindings.findChildViewById(rootView, id);
        if (llCardCouponHint == null) {
          break missingId;
        }

        id = R.id.ll_coupon;
        LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
        if (llCoupon == null) {
          break missingId;
        }

        id = R.id.tv_btn;
        TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
        if (tvBtn == null) {
          break missingId;
        }

        id = R.id.tv_coupon_name;
        TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
        if (tvCouponName == null) {
          break missingId;
        }

        return new ItemCardCouponBinding((LinearLayout) rootView, llCardCouponHint, llCoupon, tvBtn,
            tvCouponName);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
