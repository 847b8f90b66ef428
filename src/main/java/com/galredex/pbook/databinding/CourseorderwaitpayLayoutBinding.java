/*
 * Gives typed, final references to the views of the courseorderwaitpay_layout resource. Either
 * inflate overload inflates the layout and passes its root to bind, which can also be called on a
 * tree inflated elsewhere. bind looks up each required id under the root, in the same order as the
 * constructor's parameters, and constructs the binding only if all of them are found. The first
 * missing id stops the search and is named in a NullPointerException. The constructor only stores
 * references, so the binding holds no state beyond the view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.courseorderwaitpay_layout.
 */
public final class CourseorderwaitpayLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from btn_cancel. btnCancelOrder below comes from a separate id, btn_cancel_order, so the
   * two are distinct views even though both are TextViews.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCancelOrder;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final ImageView ivDetailPic;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutCoupon;

  @NonNull
  public final LinearLayout layoutListPrice;

  @NonNull
  public final LinearLayout layoutScholarship;

  @NonNull
  public final LinearLayout layoutVip;

  @NonNull
  public final TextView tvAddress;

  /**
   * Bound from tv_countdown as a plain TextView. The binding only holds the reference and never
   * updates its text.
   */
  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponDiscount;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryName;

  @NonNull
  public final TextView tvDeliveryPhone;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvListPrice;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvPackageType;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvScholarship;

  @NonNull
  public final TextView tvSelectType;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Stores each reference as given. The NonNull annotations are not checked at run time; bind is
   * the path that guarantees every argument is non-null.
   */
  public CourseorderwaitpayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnCancelOrder, @NonNull TextView btnPay,
      @NonNull ImageView ivCourse, @NonNull ImageView ivDetailPic,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutCoupon,
      @NonNull LinearLayout layoutListPrice, @NonNull LinearLayout layoutScholarship,
      @NonNull LinearLayout layoutVip, @NonNull TextView tvAddress, @NonNull TextView tvCountdown,
      @NonNull TextView tvCoupon, @NonNull TextView tvCouponDiscount,
      @NonNull TextView tvCourseName, @NonNull TextView tvDeliveryAddress,
      @NonNull TextView tvDeliveryName, @NonNull TextView tvDeliveryPhone,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvListPrice,
      @NonNull TextView tvPackagePrice, @NonNull TextView tvPackageType,
      @NonNull TextView tvPayAmount, @NonNull TextView tvPrice, @NonNull TextView tvPriceLabel,
      @NonNull TextView tvScholarship, @NonNull TextView tvSelectType,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelOrder = btnCancelOrder;
    this.btnPay = btnPay;
    this.ivCourse = ivCourse;
    this.ivDetailPic = ivDetailPic;
    this.layoutAddress = layoutAddress;
    this.layoutCoupon = layoutCoupon;
    this.layoutListPrice = layoutListPrice;
    this.layoutScholarship = layoutScholarship;
    this.layoutVip = layoutVip;
    this.tvAddress = tvAddress;
    this.tvCountdown = tvCountdown;
    this.tvCoupon = tvCoupon;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvCourseName = tvCourseName;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryName = tvDeliveryName;
    this.tvDeliveryPhone = tvDeliveryPhone;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvListPrice = tvListPrice;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPackageType = tvPackageType;
    this.tvPayAmount = tvPayAmount;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvScholarship = tvScholarship;
    this.tvSelectType = tvSelectType;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * The covariant return type lets callers use the root as a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout_ attributes produce no layout params until
   * it is added to a container.
   */
  @NonNull
  public static CourseorderwaitpayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced for addView.
   */
  @NonNull
  public static CourseorderwaitpayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, because with true the inflater returns parent
    // rather than the new root. Passing parent still gives the root layout params from its XML.
    View root = inflater.inflate(R.layout.courseorderwaitpay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added to parent stays attached.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; otherwise the cast in the return throws ClassCastException,
   * but only after every lookup has succeeded.
   */
  @NonNull
  public static CourseorderwaitpayLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block to the error path and skips the rest. For
    // example, if tv_coupon is absent, id is left at R.id.tv_coupon and the lookups from
    // tv_coupon_discount on never run.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // result is cast to TextView on assignment, so a view of another class throws
      // ClassCastException rather than the missing-id exception.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_cancel_order;
      TextView btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_course;
      ImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.iv_detail_pic;
      ImageView ivDetailPic = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailPic == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_coupon;
      LinearLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.layout_list_price;
      LinearLayout layoutListPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutListPrice == null) {
        break missingId;
      }

      id = R.id.layout_scholarship;
      LinearLayout layoutScholarship = ViewBindings.findChildViewById(rootView, id);
      if (layoutScholarship == null) {
        break missingId;
      }

      id = R.id.layout_vip;
      LinearLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVip == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount;
      TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address;
      TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_name;
      TextView tvDeliveryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryName == null) {
        break missingId;
      }

      id = R.id.tv_delivery_phone;
      TextView tvDeliveryPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPhone == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_list_price;
      TextView tvListPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvListPrice == null) {
        break missingId;
      }

      id = R.id.tv_package_price;
      TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.tv_package_type;
      TextView tvPackageType = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageType == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_scholarship;
      TextView tvScholarship = ViewBindings.findChildViewById(rootView, id);
      if (tvScholarship == null) {
        break missingId;
      }

      id = R.id.tv_select_type;
      TextView tvSelectType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectType == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, which is why no field of a bound instance
      // is null.
      return new CourseorderwaitpayLayoutBinding((LinearLayout) rootView, btnCancel, btnCancelOrder,
          btnPay, ivCourse, ivDetailPic, layoutAddress, layoutCoupon, layoutListPrice,
          layoutScholarship, layoutVip, tvAddress, tvCountdown, tvCoupon, tvCouponDiscount,
          tvCourseName, tvDeliveryAddress, tvDeliveryName, tvDeliveryPhone, tvGoodsPrice,
          tvListPrice, tvPackagePrice, tvPackageType, tvPayAmount, tvPrice, tvPriceLabel,
          tvScholarship, tvSelectType, tvTotalPrice);
    }
    // getResourceName gives the full package:type/entry name of the id left by the break, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; ids that are also absent further down show up only
    // after that one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
