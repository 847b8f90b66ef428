/*
 * Holds typed references to the root ConstraintLayout of activity_purchase_plan_confirmation,
 * thirty views inside it, and a nested LayoutVipOpenBinding for the view with id vip. Either
 * inflate overload inflates the layout and ends in bind, which can also be called on a view tree
 * the caller already has. bind looks the thirty-one ids up one by one in alphabetical order, stops
 * at the first that is absent and throws a NullPointerException naming it. On success every field
 * is set once through the constructor and, being final, never changes.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.LoadingView;

/**
 * Binding for R.layout.activity_purchase_plan_confirmation.
 */
public final class ActivityPurchasePlanConfirmationBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object rather
   * than a child of it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClassPic;

  /**
   * This field and layoutAddressInfo are both required by bind, so the layout has to contain both
   * ids at the same time.
   */
  @NonNull
  public final LinearLayout layoutAddressEmpty;

  @NonNull
  public final LinearLayout layoutAddressInfo;

  @NonNull
  public final ListView listCourses;

  /**
   * Typed as the app's own LoadingView class; bind assigns whatever it finds under loading_view to
   * this type, so a different view class there fails with ClassCastException instead of the
   * missing-view message.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout rlScholarship;

  @NonNull
  public final RelativeLayout rlVipDiscount;

  @NonNull
  public final RelativeLayout rlVipPrice;

  /**
   * Declared as plain View, so any view class under status_bar satisfies bind; only its absence
   * makes bind throw.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvBuyPlan;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCopyrightNotice;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final TextView tvNoticeOne;

  @NonNull
  public final TextView tvNoticeTwo;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPlanCourse;

  @NonNull
  public final TextView tvPlanDesc;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSavedAmount;

  @NonNull
  public final TextView tvScholarship;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvVipDiscount;

  @NonNull
  public final TextView tvVipPackagePrice;

  /**
   * Holds the binding object for the included layout, built by LayoutVipOpenBinding.bind from the
   * view found under the vip id, not that view itself; the included layout's children are reached
   * through this object's own members.
   */
  @NonNull
  public final LayoutVipOpenBinding vip;

  public ActivityPurchasePlanConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivClassPic,
      @NonNull LinearLayout layoutAddressEmpty, @NonNull LinearLayout layoutAddressInfo,
      @NonNull ListView listCourses, @NonNull LoadingView loadingView,
      @NonNull RelativeLayout rlScholarship, @NonNull RelativeLayout rlVipDiscount,
      @NonNull RelativeLayout rlVipPrice, @NonNull View statusBar,
      @NonNull TextView tvAddressDetail, @NonNull TextView tvBuyPlan, @NonNull TextView tvConfirm,
      @NonNull TextView tvCopyrightNotice, @NonNull TextView tvCoursePrice,
      @NonNull TextView tvDiscountLabel, @NonNull TextView tvNoticeOne,
      @NonNull TextView tvNoticeTwo, @NonNull TextView tvPayPrice, @NonNull TextView tvPlanCourse,
      @NonNull TextView tvPlanDesc, @NonNull TextView tvPlanName, @NonNull TextView tvPrice,
      @NonNull TextView tvSavedAmount, @NonNull TextView tvScholarship, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull TextView tvUserPhone, @NonNull TextView tvVipDiscount,
      @NonNull TextView tvVipPackagePrice, @NonNull LayoutVipOpenBinding vip) {
    // Only stores the references; the @NonNull marks are not checked here, so code that calls this
    // constructor directly instead of bind must itself supply views from one inflated tree.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClassPic = ivClassPic;
    this.layoutAddressEmpty = layoutAddressEmpty;
    this.layoutAddressInfo = layoutAddressInfo;
    this.listCourses = listCourses;
    this.loadingView = loadingView;
    this.rlScholarship = rlScholarship;
    this.rlVipDiscount = rlVipDiscount;
    this.rlVipPrice = rlVipPrice;
    this.statusBar = statusBar;
    this.tvAddressDetail = tvAddressDetail;
    this.tvBuyPlan = tvBuyPlan;
    this.tvConfirm = tvConfirm;
    this.tvCopyrightNotice = tvCopyrightNotice;
    this.tvCoursePrice = tvCoursePrice;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvNoticeOne = tvNoticeOne;
    this.tvNoticeTwo = tvNoticeTwo;
    this.tvPayPrice = tvPayPrice;
    this.tvPlanCourse = tvPlanCourse;
    this.tvPlanDesc = tvPlanDesc;
    this.tvPlanName = tvPlanName;
    this.tvPrice = tvPrice;
    this.tvSavedAmount = tvSavedAmount;
    this.tvScholarship = tvScholarship;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvVipDiscount = tvVipDiscount;
    this.tvVipPackagePrice = tvVipPackagePrice;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasePlanConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params derived
    // from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasePlanConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can derive the root's layout params from it, but
    // attachToRoot is false so the call returns the inflated root rather than parent; attaching
    // then happens by hand below. With attachToParent true, parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_purchase_plan_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasePlanConfirmationBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the labeled block is left by break it still
    // holds the id that was not found.
    int id;
    // The checks run in alphabetical id order and stop at the first miss: if both tv_confirm and
    // tv_title are absent, the exception names tv_confirm, and tv_title is reported only on a
    // later run once tv_confirm exists.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById is generic and takes its type from this assignment, so a view of the
      // wrong class under an id throws ClassCastException here, not the missing-view
      // NullPointerException.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_class_pic;
      ImageView ivClassPic = ViewBindings.findChildViewById(rootView, id);
      if (ivClassPic == null) {
        break missingId;
      }

      id = R.id.layout_address_empty;
      LinearLayout layoutAddressEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressEmpty == null) {
        break missingId;
      }

      id = R.id.layout_address_info;
      LinearLayout layoutAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressInfo == null) {
        break missingId;
      }

      id = R.id.list_courses;
      ListView listCourses = ViewBindings.findChildViewById(rootView, id);
      if (listCourses == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl_scholarship;
      RelativeLayout rlScholarship = ViewBindings.findChildViewById(rootView, id);
      if (rlScholarship == null) {
        break missingId;
      }

      id = R.id.rl_vip_discount;
      RelativeLayout rlVipDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlVipDiscount == null) {
        break missingId;
      }

      id = R.id.rl_vip_price;
      RelativeLayout rlVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlVipPrice == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_buy_plan;
      TextView tvBuyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPlan == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_copyright_notice;
      TextView tvCopyrightNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyrightNotice == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      TextView tvCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_discount_label;
      TextView tvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tv_notice_one;
      TextView tvNoticeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeOne == null) {
        break missingId;
      }

      id = R.id.tv_notice_two;
      TextView tvNoticeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTwo == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_course;
      TextView tvPlanCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanCourse == null) {
        break missingId;
      }

      id = R.id.tv_plan_desc;
      TextView tvPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDesc == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_saved_amount;
      TextView tvSavedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedAmount == null) {
        break missingId;
      }

      id = R.id.tv_scholarship;
      TextView tvScholarship = ViewBindings.findChildViewById(rootView, id);
      if (tvScholarship == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_vip_discount;
      TextView tvVipDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDiscount == null) {
        break missingId;
      }

      id = R.id.tv_vip_package_price;
      TextView tvVipPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPackagePrice == null) {
        break missingId;
      }

      // vip is fetched as plain View because only its presence is checked here; its child views
      // are resolved by the nested bind call that follows.
      id = R.id.vip;
      View vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }
      // Any exception thrown by LayoutVipOpenBinding.bind leaves this method directly, skipping
      // the missing-id message below.
      LayoutVipOpenBinding binding_vip = LayoutVipOpenBinding.bind(vip);

      // The argument order must match the parameter list exactly; because most parameters share
      // the TextView type, a swap would still compile and bind the wrong views. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityPurchasePlanConfirmationBinding((ConstraintLayout) rootView, ivBack,
          ivClassPic, layoutAddressEmpty, layoutAddressInfo, listCourses, loadingView,
          rlScholarship, rlVipDiscount, rlVipPrice, statusBar, tvAddressDetail, tvBuyPlan,
          tvConfirm, tvCopyrightNotice, tvCoursePrice, tvDiscountLabel, tvNoticeOne, tvNoticeTwo,
          tvPayPrice, tvPlanCourse, tvPlanDesc, tvPlanName, tvPrice, tvSavedAmount, tvScholarship,
          tvTitle, tvUserName, tvUserPhone, tvVipDiscount, tvVipPackagePrice, binding_vip);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name,
    // for example one ending in id/tv_price when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
