/*
 * Drives an order confirmation screen through the OrderSureView interface, showing the delivery
 * address, product title, cover and prices and handling coupon entry. init sets the first state,
 * calls refreshAddress and refreshPrice, then asks the hosting SpecolordersureActivity to load a
 * coupon from its intent. Address data comes first from CourseordersureActivity.selectedAddress
 * and otherwise from the cached login info. Prices come from string amounts in hundredths that the
 * view supplies. Coupon codes reach the view's applyCoupon either from the confirm button that
 * couponWatcher reveals or from submitCouponIfPresent.
 */
package com.galredex.pbook.activity.specol.ordersure;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.activity.courseactivity.CourseordersureActivity;
import com.galredex.pbook.activity.myactivity.AddresschangeActivity;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IBaseListener;
import com.galredex.pbook.entity.LoginBackVo;

import app.config.AppConfig;
import app.user.GxtCacheHelper;
import app.user.ImageUtils;
import app.util2.StringUtil;
import toast.ToastUtil;

public class OrderSureDoer extends BaseDoer {
	public OrderSureView view;

	public boolean couponChecked = false;
	/** 优惠券是否已经输入 */
	public boolean couponEntered = false;

	/**
	 * Cached login info, loaded in init and loaded again by refreshAddress when no address is
	 * selected.
	 */
	public LoginBackVo loginVo;
	public InputMethodManager inputMethodManager;
	public OrderSureDoer(OrderSureView v) {
		super(v);
		view = v;
		// 初始化一些标签值
		couponChecked = false;
		couponEntered = false;
	}

	/**
	 * 处理初始化操作
	 */
	@Override
	public void init() {
		view.getCouponClearIcon().setVisibility(View.GONE);
		view.getCouponErrorView().setVisibility(View.GONE);
		loginVo = GxtCacheHelper.getLoginInfo();
		inputMethodManager = (InputMethodManager) jjBaseContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// hasAddress returns a Boolean that is unboxed here, so it must not be null. When it is
		// false, both address layouts stay hidden.
		if (!view.hasAddress()) {
			view.getSelectedAddressLayout().setVisibility(View.GONE);
			view.getNewAddressLayout().setVisibility(View.GONE);
		} else {
			refreshAddress();
		}
		// Pay type "2" is the free case, matching refreshPrice, which then shows 免费 instead of
		// amounts.
		if (view.getPayType().equals("2")) {
			view.getPayLayout().setVisibility(View.GONE);
		} else {
			view.getPayLayout().setVisibility(View.VISIBLE);
		}
		view.getProductTitleView().setText(view.getCourseTitle());
		view.getCouponTypeView().setText("选择类型: 无");
		ImageUtils.displayResolved(view.getCoverView(), view.getPicUrl());
		// Prices are filled before the activity's loadIntentCoupon runs. The cast requires jjBaseContext
		// to be a SpecolordersureActivity.
		refreshPrice();
		((SpecolordersureActivity) jjBaseContext).loadIntentCoupon();
		// Both address layouts open the same AddresschangeActivity with
		// INTENT_TYPE_ADDRCHANGEWITHSYNC set to 1.
		view.getSelectedAddressLayout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getAddressEditContext(OrderSureDoer.this), AddresschangeActivity.class);
				intent.putExtra("INTENT_TYPE_ADDRCHANGEWITHSYNC", 1);
				getAddressEditLaunchContext(OrderSureDoer.this).startActivity(intent);
			}
		});
		view.getNewAddressLayout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getNewAddressContext(OrderSureDoer.this), AddresschangeActivity.class);
				intent.putExtra("INTENT_TYPE_ADDRCHANGEWITHSYNC", 1);
				getNewAddressLaunchContext(OrderSureDoer.this).startActivity(intent);
			}
		});
	}
	public static interface OrderSureView extends IBaseListener {
		TextView getNameView();
		TextView getPhoneView();
		TextView getAddressView();
		RelativeLayout getSelectedAddressLayout();
		RelativeLayout getNewAddressLayout();

		String getCourseTitle();
		String getPicUrl();
		void setDisplayName(String name);

		TextView getPriceDetailView();
		TextView getTotalView();
		TextView getOriginalPriceView();
		TextView getPayAmountView();
		String getOriginalAmount();
		String getPayAmount();
		/** 付费 */
		RelativeLayout getPayLayout();
		String getPayType();
		void setPayAmount(Integer integer);

		Boolean hasAddress();
		ImageView getCoverView();
		TextView getProductTitleView();
		TextView getCouponTypeView();
		EditText getCouponInput();
		void applyCoupon(String coupon);
		ImageView getCouponClearIcon();
		TextView getCouponConfirmView();
		TextView getCouponErrorView();
	}
	/** 优惠券输入监听 */
	public TextWatcher couponWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// For each edit, onTextChanged runs before afterTextChanged, so lastText holds the
			// current text when afterTextChanged reads it.
			lastText = s;
		}
		public CharSequence lastText;
		@Override
		public void afterTextChanged(Editable s) {
			// The length counts spaces, so input of only spaces still shows the confirm button,
			// and the trimmed check in onClick then shows a toast instead of applying. A new click
			// listener replaces the old one on every edit.
			if(lastText.length() >= 1){
				view.getCouponConfirmView().setVisibility(View.VISIBLE);
				view.getCouponConfirmView().setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The keyboard is hidden only when some view has focus and that view has a
						// window token.
						if (getFocusContextA(OrderSureDoer.this).getCurrentFocus() != null){
							if (getFocusContextB(OrderSureDoer.this).getCurrentFocus().getWindowToken() != null) {
								inputMethodManager.hideSoftInputFromWindow(getFocusContextC(OrderSureDoer.this).getCurrentFocus().getWindowToken(),
										InputMethodManager.HIDE_NOT_ALWAYS);
							}
						}
						String code = view.getCouponInput().getText().toString().trim();
						if (code == null || "".equals(code)){
							ToastUtil.show(getToastContext(OrderSureDoer.this), "请输入优惠券~");
						} else {
							view.applyCoupon(code);
						}
					}
				});
			} else {
				// Clearing the field hides the confirm button along with the clear icon and error
				// text.
				view.getCouponConfirmView().setVisibility(View.GONE);
				view.getCouponClearIcon().setVisibility(View.GONE);
				view.getCouponErrorView().setVisibility(View.GONE);
			}
		}
	};
	/** 提交用户填写的优惠券 */
	public boolean submitCouponIfPresent(){
		String couponCode = view.getCouponInput().getText().toString().trim();
		// Returns false when a code was found and passed to applyCoupon, and marks couponEntered.
		// Returns true when the field is blank after trimming, such as "  ", and nothing was
		// applied.
		if(StringUtil.isNotEmpty(couponCode)){
			couponEntered = true;
			view.applyCoupon(couponCode);
			return false;
		}
		return true;
	}
	// 地址
	public void refreshAddress(){
		// A selected address from CourseordersureActivity takes priority over the cached login
		// address. The address line joins area and street with no separator.
		if (CourseordersureActivity.selectedAddress != null) {
			// 有地址
			view.getSelectedAddressLayout().setVisibility(View.VISIBLE);
			view.getNewAddressLayout().setVisibility(View.GONE);
			view.getNameView().setText(truncateName(CourseordersureActivity.selectedAddress.getName()));
			view.getPhoneView().setText(CourseordersureActivity.selectedAddress.getPhone());
			view.getAddressView().setText(CourseordersureActivity.selectedAddress.getArea_info() + CourseordersureActivity.selectedAddress.getAddress());
		} else {
			// 读取本地缓存地址
			loginVo = GxtCacheHelper.getLoginInfo();
			// The cached address is used only when name, phone and area are non-empty and the
			// phone passes StringUtil.isPhoneNumber; customer_address is not checked.
			if (loginVo!=null && !StringUtil.isEmpty(loginVo.getDelivery_name()) && !StringUtil.isEmpty(loginVo.getDelivery_phone()) 
					&& !StringUtil.isEmpty(loginVo.getCode_area()) && StringUtil.isPhoneNumber(loginVo.getDelivery_phone()) ) {
				// 有地址
				view.getSelectedAddressLayout().setVisibility(View.VISIBLE);
				view.getNewAddressLayout().setVisibility(View.GONE);
				view.getNameView().setText(truncateName(loginVo.getDelivery_name()));
				view.getPhoneView().setText(loginVo.getDelivery_phone());
				view.getAddressView().setText(loginVo.getCode_area() + loginVo.getCustomer_address());
			} else {
				// 无地址
				view.getSelectedAddressLayout().setVisibility(View.GONE);
				view.getNewAddressLayout().setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Besides returning the display text, passes the full name to setDisplayName. Names longer
	 * than 9 characters keep their first 7 plus "...", so "ABCDEFGHIJ" becomes "ABCDEFG...", while
	 * a 9-character name is returned whole. Null or empty gives "" both for the return value and
	 * for setDisplayName.
	 */
	public final String truncateName(String name) {
		if(StringUtil.isEmpty(name)){
			view.setDisplayName("");
			return "";
		}
		view.setDisplayName(name);
		if (name.length()>9){
			String partialString = name.substring(0, 7);
			return partialString+"...";
		}
		return name;
	}
	/** refresh totle price */
	public void refreshPrice() {
		// 支付金额
		if(view.getPayType().equals("2")){
			// Free orders hide the original price and show 免费 for both pay amount and total; the
			// price detail view is left as it is.
			view.getPayAmountView().setText("免费");
			view.getOriginalPriceView().setVisibility(View.GONE);
			view.getTotalView().setText("免费");
		}else{
			// getPayAmount and getOriginalAmount must hold integer strings, or Integer.valueOf
			// throws NumberFormatException. The parsed pay amount is handed back through
			// setPayAmount.
			Integer integer2 = Integer.valueOf(view.getPayAmount());
			view.setPayAmount(integer2);
			// Amounts are divided by 100 and rounded to two places: "1990" gives 19.9, shown as ¥
			// 19.9元 in both the pay amount and total views.
			double payVal = AppConfig.roundTo2Decimals(Integer.valueOf(view.getPayAmount())/100.00);
			view.getPayAmountView().setText("¥ " + payVal + "元");
			// 原始金额
			view.getOriginalPriceView().setVisibility(View.VISIBLE);
			view.getOriginalPriceView().setText("¥ " + AppConfig.roundTo2Decimals(Integer.valueOf(view.getOriginalAmount())/100.00) + "元");
			view.getTotalView().setText("¥ " + payVal + "元");
			if(view.getOriginalAmount().equals(view.getPayAmount())){		
				view.getPriceDetailView().setText("¥" + AppConfig.roundTo2Decimals(Integer.valueOf(view.getPayAmount())/100.00)+ "元" );
			}else{
				view.getPriceDetailView().setText("¥" + AppConfig.roundTo2Decimals(Integer.valueOf(view.getPayAmount())/100.00)+ "元" );
			}
		}
	}

	/**
	 * Each static helper below returns the doer's jjBaseContext. Callers use them to build
	 * Intents, call startActivity, look up the focused view and show toasts.
	 */
	public static Activity getNewAddressContext(OrderSureDoer orderSureDoer) {
		return orderSureDoer.jjBaseContext;

	}
	public static Activity getNewAddressLaunchContext(OrderSureDoer orderSureDoer) {
		return orderSureDoer.jjBaseContext;
	}

	public static Activity getAddressEditContext(OrderSureDoer orderSureDoer) {
		return orderSureDoer.jjBaseContext;
	}
	public static Activity getAddressEditLaunchContext(OrderSureDoer orderSureDoer) {
		return orderSureDoer.jjBaseContext;
	}
	public static Activity getFocusContextA(OrderSureDoer orderSureDoer) {
		return orderSureDoer.jjBaseContext;
	}
	public static Activity getFocusContextB(OrderSureDoer orderSureDoer) {
		return orderSureDoer.jjBaseContext;
	}
	public static Activity getFocusContextC(OrderSureDoer orderSureDoer) {
		return orderSureDoer.jjBaseContext;
	}
	public static Activity getToastContext(OrderSureDoer orderSureDoer) {
		return orderSureDoer.jjBaseContext;

	}

}
