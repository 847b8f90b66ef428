/*
 * Gives typed, final references to the views of the courseordersure_layout resource, so callers do
 * not have to look views up again and again. Either inflate overload inflates the layout and hands
 * its root to bind. bind can also be called directly on a view tree inflated elsewhere. bind looks
 * up each required id under the root in turn, and only when all of them are found does it call the
 * constructor, which just stores the references. The first id that cannot be found stops the
 * lookups and is named in a NullPointerException, so a binding returned by bind never holds a null
 * field.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.courseordersure_layout.
 */
public final class CourseordersureLayoutBinding implements ViewBinding {
  /**
   * Root of the bound layout: bind casts the view it was given to LinearLayout and stores it here,
   * and getRoot returns this same object, so whatever holds the binding keeps the whole view tree
   * reachable.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Like each field below, this refers to a view under rootView found by id, here
   * account_tip_text. bind constructs the binding only after that lookup succeeded, so the field
   * is non-null in any instance built by bind.
   */
  @NonNull
  public final TextView accountTipText;

  @NonNull
  public final RelativeLayout addressInfoLayout;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView bottomPriceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView couponAmountText;

  @NonNull
  public final ImageView couponClearIcon;

  /**
   * Bound from coupon_code_edit. couponInput below is a separate EditText bound from coupon_input,
   * so code that reads coupon text must pick the right one of the two.
   */
  @NonNull
  public final EditText couponCodeEdit;

  @NonNull
  public final TextView couponConfirmText;

  @NonNull
  public final EditText couponInput;

  @NonNull
  public final TextView couponMessageText;

  @NonNull
  public final LinearLayout couponResultLayout;

  @NonNull
  public final LinearLayout couponSelectLayout;

  @NonNull
  public final ImageView couponTipIcon;

  @NonNull
  public final RelativeLayout couponTipLayout;

  @NonNull
  public final TextView couponTipText;

  @NonNull
  public final TextView couponTypeText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView discountedText;

  @NonNull
  public final LinearLayout extraInfoLayout;

  @NonNull
  public final LinearLayout extraTipLayout;

  /**
   * Bound from the id img23 as an ImageView; the field name follows that id as it stands.
   */
  @NonNull
  public final ImageView img23;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout newAddressLayout;

  @NonNull
  public final TextView noRefundTipText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView payAmountText;

  @NonNull
  public final RelativeLayout payLayout;

  @NonNull
  public final TextView payPriceText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView priceDetailText;

  @NonNull
  public final TextView priceLabelText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView productTitleText;

  @NonNull
  public final TextView refundTipText;

  @NonNull
  public final RelativeLayout rlDiscountdesc;

  @NonNull
  public final RelativeLayout selectedAddressLayout;

  /**
   * Bound from the id shcolarfee as a TextView. shcolarfeelay below is bound from its own id as a
   * RelativeLayout, and the two are separate references.
   */
  @NonNull
  public final TextView shcolarfee;

  @NonNull
  public final RelativeLayout shcolarfeelay;

  @NonNull
  public final TextView statusText;

  /**
   * Declared as TextView even though the id is submit_button. A Button in the XML would still
   * satisfy bind because Button extends TextView, but only TextView methods are reachable through
   * this field without a cast.
   */
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView totalText;

  /**
   * Typed as plain View, so any widget carrying the id view satisfies bind, and callers get only
   * View methods from it.
   */
  @NonNull
  public final View view;

  /**
   * Bound from wechat_edit. This is the last lookup in bind, so it is checked only after every
   * earlier id has been found.
   */
  @NonNull
  public final EditText wechatEdit;

  /**
   * Stores the given references without checks. The NonNull annotations are hints for tools and
   * are not enforced at run time; bind is the path that guarantees each argument is non-null.
   */
  public CourseordersureLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountTipText, @NonNull RelativeLayout addressInfoLayout,
      @NonNull RelativeLayout addressLayout, @NonNull TextView addressText,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView bottomPriceText,
      @NonNull TextView countText, @NonNull TextView couponAmountText,
      @NonNull ImageView couponClearIcon, @NonNull EditText couponCodeEdit,
      @NonNull TextView couponConfirmText, @NonNull EditText couponInput,
      @NonNull TextView couponMessageText, @NonNull LinearLayout couponResultLayout,
      @NonNull LinearLayout couponSelectLayout, @NonNull ImageView couponTipIcon,
      @NonNull RelativeLayout couponTipLayout, @NonNull TextView couponTipText,
      @NonNull TextView couponTypeText, @NonNull ImageView coverImage, @NonNull TextView dateText,
      @NonNull TextView descText, @NonNull TextView discountText, @NonNull TextView discountedText,
      @NonNull LinearLayout extraInfoLayout, @NonNull LinearLayout extraTipLayout,
      @NonNull ImageView img23, @NonNull TextView levelText, @NonNull TextView nameText,
      @NonNull RelativeLayout newAddressLayout, @NonNull TextView noRefundTipText,
      @NonNull TextView originalPriceText, @NonNull TextView payAmountText,
      @NonNull RelativeLayout payLayout, @NonNull TextView payPriceText,
      @NonNull TextView phoneText, @NonNull TextView priceDetailText,
      @NonNull TextView priceLabelText, @NonNull TextView priceText,
      @NonNull TextView productTitleText, @NonNull TextView refundTipText,
      @NonNull RelativeLayout rlDiscountdesc, @NonNull RelativeLayout selectedAddressLayout,
      @NonNull TextView shcolarfee, @NonNull RelativeLayout shcolarfeelay,
      @NonNull TextView statusText, @NonNull TextView submitButton, @NonNull TextView tagText,
      @NonNull TextView timeText, @NonNull TextView totalText, @NonNull View view,
      @NonNull EditText wechatEdit) {
    // Assignments follow the parameter order, which matches the lookup order in bind. Adding a
    // view means extending the fields, these assignments, the parameters, the lookups and the
    // constructor call in bind together.
    this.rootView = rootView;
    this.accountTipText = accountTipText;
    this.addressInfoLayout = addressInfoLayout;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.bottomLayout = bottomLayout;
    this.bottomPriceText = bottomPriceText;
    this.countText = countText;
    this.couponAmountText = couponAmountText;
    this.couponClearIcon = couponClearIcon;
    this.couponCodeEdit = couponCodeEdit;
    this.couponConfirmText = couponConfirmText;
    this.couponInput = couponInput;
    this.couponMessageText = couponMessageText;
    this.couponResultLayout = couponResultLayout;
    this.couponSelectLayout = couponSelectLayout;
    this.couponTipIcon = couponTipIcon;
    this.couponTipLayout = couponTipLayout;
    this.couponTipText = couponTipText;
    this.couponTypeText = couponTypeText;
    this.coverImage = coverImage;
    this.dateText = dateText;
    this.descText = descText;
    this.discountText = discountText;
    this.discountedText = discountedText;
    this.extraInfoLayout = extraInfoLayout;
    this.extraTipLayout = extraTipLayout;
    this.img23 = img23;
    this.levelText = levelText;
    this.nameText = nameText;
    this.newAddressLayout = newAddressLayout;
    this.noRefundTipText = noRefundTipText;
    this.originalPriceText = originalPriceText;
    this.payAmountText = payAmountText;
    this.payLayout = payLayout;
    this.payPriceText = payPriceText;
    this.phoneText = phoneText;
    this.priceDetailText = priceDetailText;
    this.priceLabelText = priceLabelText;
    this.priceText = priceText;
    this.productTitleText = productTitleText;
    this.refundTipText = refundTipText;
    this.rlDiscountdesc = rlDiscountdesc;
    this.selectedAddressLayout = selectedAddressLayout;
    this.shcolarfee = shcolarfee;
    this.shcolarfeelay = shcolarfeelay;
    this.statusText = statusText;
    this.submitButton = submitButton;
    this.tagText = tagText;
    this.timeText = timeText;
    this.totalText = totalText;
    this.view = view;
    this.wechatEdit = wechatEdit;
  }

  /**
   * Implements ViewBinding. The covariant LinearLayout return type lets callers use layout methods
   * on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from its XML layout_ attributes
   * until it is added to a container. Use the three-argument overload when the parent is known.
   */
  @NonNull
  public static CourseordersureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced for addView. A
   * null parent is fine when attachToParent is false.
   */
  @NonNull
  public static CourseordersureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching: with true, LayoutInflater returns the
    // parent instead of the inflated root, and bind needs the root. Passing parent still lets the
    // inflater build layout params for the root from its XML attributes.
    View root = inflater.inflate(R.layout.courseordersure_layout, parent, false);
    if (attachToParent) {
      // Adds the root with the layout params the inflater already set, placing it after parent's
      // existing children.
      parent.addView(root);
    }
    // A missing id surfaces here as the NullPointerException thrown by bind. By then, when
    // attachToParent was true, the root has already been added to parent and stays there.
    return bind(root);
  }

  /**
   * Works on any view tree, including one inflated elsewhere. rootView itself must be a
   * LinearLayout, or the cast before the constructor call throws ClassCastException; that cast
   * runs only after every id lookup has succeeded.
   */
  @NonNull
  public static CourseordersureLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so that,
    // after a break, it still names the view that was not found.
    int id;
    // Labeled block used as an early exit: each failed lookup breaks out to the error path below,
    // skipping the remaining lookups and the constructor call. Only the return inside the block
    // leaves the method normally.
    missingId: {
      id = R.id.account_tip_text;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id. Its result is cast to the declared type on assignment, so a view
      // with the right id but the wrong class throws ClassCastException here instead of reaching
      // the missing-id path.
      TextView accountTipText = ViewBindings.findChildViewById(rootView, id);
      if (accountTipText == null) {
        break missingId;
      }

      id = R.id.address_info_layout;
      RelativeLayout addressInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoLayout == null) {
        break missingId;
      }

      id = R.id.address_layout;
      RelativeLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_price_text;
      TextView bottomPriceText = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.coupon_amount_text;
      TextView couponAmountText = ViewBindings.findChildViewById(rootView, id);
      if (couponAmountText == null) {
        break missingId;
      }

      id = R.id.coupon_clear_icon;
      ImageView couponClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponClearIcon == null) {
        break missingId;
      }

      id = R.id.coupon_code_edit;
      EditText couponCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeEdit == null) {
        break missingId;
      }

      id = R.id.coupon_confirm_text;
      TextView couponConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (couponConfirmText == null) {
        break missingId;
      }

      id = R.id.coupon_input;
      EditText couponInput = ViewBindings.findChildViewById(rootView, id);
      if (couponInput == null) {
        // Example: a layout that has every earlier id but lacks coupon_input breaks here with id
        // set to R.id.coupon_input. The later lookups never run, and the message ends with
        // id/coupon_input even if ids further down are also missing.
        break missingId;
      }

      id = R.id.coupon_message_text;
      TextView couponMessageText = ViewBindings.findChildViewById(rootView, id);
      if (couponMessageText == null) {
        break missingId;
      }

      id = R.id.coupon_result_layout;
      LinearLayout couponResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponResultLayout == null) {
        break missingId;
      }

      id = R.id.coupon_select_layout;
      LinearLayout couponSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponSelectLayout == null) {
        break missingId;
      }

      id = R.id.coupon_tip_icon;
      ImageView couponTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponTipIcon == null) {
        break missingId;
      }

      id = R.id.coupon_tip_layout;
      RelativeLayout couponTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponTipLayout == null) {
        break missingId;
      }

      id = R.id.coupon_tip_text;
      TextView couponTipText = ViewBindings.findChildViewById(rootView, id);
      if (couponTipText == null) {
        break missingId;
      }

      id = R.id.coupon_type_text;
      TextView couponTypeText = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeText == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.discounted_text;
      TextView discountedText = ViewBindings.findChildViewById(rootView, id);
      if (discountedText == null) {
        break missingId;
      }

      id = R.id.extra_info_layout;
      LinearLayout extraInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoLayout == null) {
        break missingId;
      }

      id = R.id.extra_tip_layout;
      LinearLayout extraTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraTipLayout == null) {
        break missingId;
      }

      id = R.id.img23;
      ImageView img23 = ViewBindings.findChildViewById(rootView, id);
      if (img23 == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.new_address_layout;
      RelativeLayout newAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (newAddressLayout == null) {
        break missingId;
      }

      id = R.id.no_refund_tip_text;
      TextView noRefundTipText = ViewBindings.findChildViewById(rootView, id);
      if (noRefundTipText == null) {
        break missingId;
      }

      id = R.id.original_price_text;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.pay_amount_text;
      TextView payAmountText = ViewBindings.findChildViewById(rootView, id);
      if (payAmountText == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      RelativeLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.pay_price_text;
      TextView payPriceText = ViewBindings.findChildViewById(rootView, id);
      if (payPriceText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.price_detail_text;
      TextView priceDetailText = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailText == null) {
        break missingId;
      }

      id = R.id.price_label_text;
      TextView priceLabelText = ViewBindings.findChildViewById(rootView, id);
      if (priceLabelText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.product_title_text;
      TextView productTitleText = ViewBindings.findChildViewById(rootView, id);
      if (productTitleText == null) {
        break missingId;
      }

      id = R.id.refund_tip_text;
      TextView refundTipText = ViewBindings.findChildViewById(rootView, id);
      if (refundTipText == null) {
        break missingId;
      }

      id = R.id.rl_discountdesc;
      RelativeLayout rlDiscountdesc = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscountdesc == null) {
        break missingId;
      }

      id = R.id.selected_address_layout;
      RelativeLayout selectedAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedAddressLayout == null) {
        break missingId;
      }

      id = R.id.shcolarfee;
      TextView shcolarfee = ViewBindings.findChildViewById(rootView, id);
      if (shcolarfee == null) {
        break missingId;
      }

      id = R.id.shcolarfeelay;
      RelativeLayout shcolarfeelay = ViewBindings.findChildViewById(rootView, id);
      if (shcolarfeelay == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.view;
      // Because the target type is View, this lookup can fail only when no view below the root has
      // the id, never because of the widget's class.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wechat_edit;
      EditText wechatEdit = ViewBindings.findChildViewById(rootView, id);
      if (wechatEdit == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, which is what keeps every field of the new
      // binding non-null. The cast requires the root passed to bind to be a LinearLayout.
      return new CourseordersureLayoutBinding((LinearLayout) rootView, accountTipText,
          addressInfoLayout, addressLayout, addressText, bottomLayout, bottomPriceText, countText,
          couponAmountText, couponClearIcon, couponCodeEdit, couponConfirmText, couponInput,
          couponMessageText, couponResultLayout, couponSelectLayout, couponTipIcon, couponTipLayout,
          couponTipText, couponTypeText, coverImage, dateText, descText, discountText,
          discountedText, extraInfoLayout, extraTipLayout, img23, levelText, nameText,
          newAddressLayout, noRefundTipText, originalPriceText, payAmountText, payLayout,
          payPriceText, phoneText, priceDetailText, priceLabelText, priceText, productTitleText,
          refundTipText, rlDiscountdesc, selectedAddressLayout, shcolarfee, shcolarfeelay,
          statusText, submitButton, tagText, timeText, totalText, view, wechatEdit);
    }
    // Reached only by a break. getResourceName turns the numeric id left in id into its full
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException, so code that wants to handle a layout
    // mismatch must catch that type. Only the first missing id, in lookup order, appears in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
