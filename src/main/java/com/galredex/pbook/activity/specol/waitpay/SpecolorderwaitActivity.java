/*
 * Shows a pending course order that awaits payment. Each onResume posts an encrypted query for the
 * order and copies the response into the fields. bindViews then renders the address, the prices
 * and a per-second countdown that runs on countdownHandler. When time runs out, the screen cancels
 * the order. The pay button asks the server for a payment record and opens OrderPayActivity.
 * orderId exists only after a query succeeds, and the cancel and pay requests both send it, so
 * they depend on a query having finished first.
 */
package com.galredex.pbook.activity.specol.waitpay;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.OrderPayActivity;
import com.galredex.pbook.activity.myactivity.AddresschangeActivity;
import com.galredex.pbook.activity.specol.SpecoldetaisActivity;
import com.galredex.pbook.bean.activity.Ans4servicepay;
import com.galredex.pbook.bean.course.Courepackage;
import com.galredex.pbook.bean.course.Localcourseaddress;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.CourseorderwaitpayLayoutBinding;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.widget.CustomDialog;

import app.config.AppConfig;

import com.galredex.pbook.config.PostResultListener;

import org.json.JSONObject;

import app.user.ImageUtils;
import com.galredex.pbook.tools.UserSession;
import app.user.HttpRequestHelper;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

/**
 * 老课等待支付
 */

public class SpecolorderwaitActivity extends BaseActivity  {

	/**
	 * Read once in initLayout. All three request builders read it with no null check, so a missing
	 * login surfaces as an exception that their outer catch swallows, and no request is sent.
	 */
	private LoginBackVo loginUser;
	/**
	 * Comes from the "packageinfo" extra. When the customer is a VIP, the query callback
	 * overwrites its package price with the VIP price; otherwise it is left untouched.
	 */
	private Courepackage coursePackage;
	private String courseName; // 课程名称
	private String imagePic;
	private String courseId; // 课程ID
	private String title;
	private String feeType; // 费用类型
	private String orderId; // 课程订单ID号
	private String detailPic; // 课程详情图片
	private String specolName; // 老课名称
	private String deliveryName; // 收货人
	private String deliveryPhone; // 收货人电话
	private String deliveryPost; // 收货邮寄
	private String deliveryAddress; // 收货详细地址
	private String areaInfo; // 区域信息
	private String cityCode; // 市级编码
	private String provinceCode; // 省份编码
	private String districtCode; // 区域编码
	/**
	 * Raw server string. updatePriceDisplay treats empty or the literal text "null" as no coupon,
	 * and any other value is parsed as an integer amount.
	 */
	private String couponDiscount; //优惠券优惠
	/**
	 * Integer string in the same unit as listPrice (the code's comments call it fen). When the
	 * customer is a VIP, it is replaced by the VIP-multiplied price before display.
	 */
	private String price;
	private String courseRage;

	private String isDelivery;//1-需要收货地址 ；0-不需要收货地址
	private String listPrice;

	/**
	 * Public static, so it outlives this instance. bindViews rebuilds it from the latest query and
	 * onDestroy clears it.
	 */
	public static Localcourseaddress courseAddress;
	private CourseorderwaitpayLayoutBinding binding;

	@Override
	public void initLayout() {
		// The view binding must exist before any listener or callback touches binding, so it is
		// inflated first.
		binding = CourseorderwaitpayLayoutBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		loginUser = UserSession.getLoginInfo();
		// Prefills the delivery fields from the profile; bindViews later overwrites them with the
		// order's own delivery data.
		if(loginUser!= null){
			binding.tvDeliveryName.setText(loginUser.getCustomer_name());
			binding.tvDeliveryPhone.setText(loginUser.getCustomer_phone());
			binding.tvDeliveryAddress.setText(loginUser.getCustomer_address());
		}

		// 接收第一个页面的数据
		Intent intentonego = getIntent();
		this.coursePackage = (Courepackage) intentonego.getSerializableExtra("packageinfo");
		this.courseName = intentonego.getStringExtra("coursename");
		this.imagePic = intentonego.getStringExtra("imgpic");
		this.courseId = intentonego.getStringExtra("courseid");
		this.feeType = intentonego.getStringExtra("feetype");
		this.courseRage = intentonego.getStringExtra("courserage");
		// 上个页面的信息加入
		binding.tvCourseName.setText(courseName);

		binding.btnCancelOrder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The cancel button only opens a confirm dialog. The positive button cancels the
				// order and closes the screen; the negative button just dismisses.
				CustomDialog.Builder builder = new CustomDialog.Builder(SpecolorderwaitActivity.this.getThis());
				builder.setTitle("提示");
				builder.setMessage("您确定要取消订单么?");
				builder.setPositiveButton(R.string.confirm,new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						cancelOrder(true);
						dialog.dismiss();
					}
				});
				builder.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int which) {
						dialog.dismiss();
					}
				});

				builder.create().show();
			}
		});
		binding.btnPay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				requestServicePay();
			}
		});
		binding.layoutAddress.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The address editor gets the course id and a type flag of 1. Returning here
				// triggers onResume, which queries again and re-renders any changed address.
				Intent intent2 = new Intent(SpecolorderwaitActivity.this,AddresschangeActivity.class);
				intent2.putExtra("INTENT_TYPE_WAITCHANGEWITHSYNC", 1);
				intent2.putExtra("courseid", courseId);
				startActivity(intent2);
			}
		});

	}

	/**
	 * Boxed and null until the first query response sets it. bindViews and the handler unbox it,
	 * so they must run only after that response.
	 */
	private Integer leftSeconds; //支付倒计时
	/**
	 * Drives the countdown with message 11: each delivery subtracts one second and reposts itself
	 * after 1000 ms. When the value drops below zero, it stops reposting and cancels the order
	 * with finishActivity=true. Example: 125 displays 2 minutes 5 seconds.
	 */
	private Handler countdownHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 11://订单剩余时间倒计时
					leftSeconds = leftSeconds - 1;
					if(leftSeconds <0){
						countdownHandler.removeMessages(11);
						cancelOrder(true);
					}else{
						int left_minutes = leftSeconds/60;
						int left_seconds = leftSeconds%60;
						binding.tvCountdown.setText("剩"+left_minutes+"分"+left_seconds+"秒自动关闭");
						countdownHandler.sendEmptyMessageDelayed(11, 1000);
					}
					break;
			}
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops pending countdown messages so no tick fires against a destroyed screen or cancels
		// the order after leaving.
		countdownHandler.removeCallbacksAndMessages(null);

		courseAddress = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// A global flag set elsewhere closes this screen. The order query below is still issued in
		// the same call.
		if (AppConfig.updateChecked == true) {
			finish();
		}
		// Runs on every resume, not just the first, so the order data and countdown are refreshed
		// after returning from the address or payment screens.
		querySpecolOrder();
	}

	/**
	 * 显示订单信息并启动倒计时
	 */
	private void bindViews() {
		// A null, empty or "0" flag hides the address block; any other value shows it.
		if(StringUtil.isNotEmpty(isDelivery) && (!isDelivery.equals("0"))) {
			binding.layoutAddress.setVisibility(View.VISIBLE);
		} else {
			binding.layoutAddress.setVisibility(View.GONE);
		}
		/**默认收货地址*/
		{
			binding.tvDeliveryName.setText(deliveryName);
			binding.tvDeliveryPhone.setText(deliveryPhone);
			// areaInfo and deliveryAddress are concatenated directly, so a null field shows as the
			// text "null".
			binding.tvDeliveryAddress.setText(areaInfo + deliveryAddress);

		}

		binding.tvCourseName.setText(courseName);
		binding.tvSelectType.setText("选择类型:"+specolName);
		binding.tvListPrice.setText("¥" + AppConfig.centsToYuan(listPrice));

		// 地址信息
		Localcourseaddress ladress = new Localcourseaddress();
		ladress.setAddress(deliveryAddress);
		ladress.setName(deliveryName);
		ladress.setPhone(deliveryPhone);
		ladress.setArea_info(areaInfo);
		ladress.setCity_code(cityCode);
		ladress.setProvince_code(provinceCode);
		ladress.setDistrict_code(districtCode);
		// Publishes the just-loaded delivery data through the static field for use beyond this
		// instance.
		courseAddress = ladress;

		updatePriceDisplay();

		//图片加载处理
		ImageUtils.displayResolved(binding.ivDetailPic,detailPic);

		// 取消订单剩余时间
		int left_minutes = leftSeconds/60;
		int left_seconds = leftSeconds%60;
		binding.tvCountdown.setText("剩"+left_minutes+"分"+left_seconds+"秒自动关闭");
		// Removing queued ticks before posting a new one keeps a single chain running, even though
		// every resume calls bindViews again.
		countdownHandler.removeMessages(11);
		countdownHandler.sendEmptyMessageDelayed(11, 1000);
	}

	/**
	 * 取消套课订单
	 * @param finishActivity 是否销毁当前页面
	 */
	private void cancelOrder(boolean finishActivity) {
		try {
			JSONObject jsonObj = new JSONObject();
			// The request body carries identity, client version, OS type, course and order ids,
			// plus an encryption flag.
			jsonObj.put("customer_phone", loginUser.getCustomer_phone());
			jsonObj.put("customer_id", loginUser.getCustomer_id());
			jsonObj.put("version", AppConfig.getVersionName());
			jsonObj.put("os_type", DeviceUtils.getDeviceType());
			jsonObj.put("specol_id", courseId);
			jsonObj.put("order_id", orderId);
			jsonObj.put("is_encrypt","1");
			String json = jsonObj.toString();
			// Rewrites the serialized JSON so that quoted nested objects become raw objects and
			// every backslash is removed, before the encrypted post.
			json = json.replace("\"{", "{").replace("}\"", "}").replace("\\","").replace("}\"", "}");

			showProgressBar();
			HttpRequestHelper.sendEncryptedPost("/specol/cancleorder.json", json, new PostResultListener<Object>() {
				@Override
				public void onFailure(String strMsg) {
					hideProgressBar();
					toast("服务器响应失败");
				}

				@Override
				public void postFileResult(Object result, String resultCode, String msg) {
					try {
						hideProgressBar();
						if (!HttpRequestHelper.handleResult(SpecolorderwaitActivity.this,result)) {
							return;
						}
						// A global flag records that an order changed. The other screens that read
						// it are not shown here.
						AppConfig.specolOrderChanged = true;
						// true is used by the dialog and the countdown and just closes the screen.
						// false comes from a query that found the order already expired, and it
						// reopens the course detail screen with the course id, name and, if
						// present, the rage extra.
						if(finishActivity){
							finish();
						}else{
							Intent intent = new Intent(SpecolorderwaitActivity.this,SpecoldetaisActivity.class);
							intent.putExtra("courseid", courseId);
							intent.putExtra("coursename", courseName);
							if (StringUtil.isNotEmpty(courseRage)) {
								intent.putExtra("courserage", courseRage);
							}
							startActivity(intent);
							finish();
						}
					} catch (Exception e) {
						hideProgressBar();
						e.printStackTrace();
					}
				}
			}, null, 10000);
		} catch (Exception ignored) {

		}
	}

	/**
	 * 根据订单号查询老课订单详情
	 */
	private void querySpecolOrder() {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("customer_phone", loginUser.getCustomer_phone());
			jsonObj.put("customer_id", loginUser.getCustomer_id());
			jsonObj.put("version", AppConfig.getVersionName());
			jsonObj.put("os_type", DeviceUtils.getDeviceType());
			jsonObj.put("specol_id", courseId);
			jsonObj.put("is_encrypt", "1");
			String json = jsonObj.toString();
			json = json.replace("\"{", "{").replace("}\"", "}").replace("\\","").replace("}\"", "}");

			showProgressBar();
			HttpRequestHelper.sendEncryptedPost("/specol/qryspecolorder.json", json, new PostResultListener<Object>() {
				@Override
				public void onFailure(String strMsg) {
					hideProgressBar();
					toast("服务器响应失败");
				}

				@Override
				public void postFileResult(Object result, String resultCode, String msg) {
					try {
						hideProgressBar();
						if (!HttpRequestHelper.handleResult(SpecolorderwaitActivity.this,result)) {
							return;
						}
						// The order payload sits under "rlt_data". Every getString below throws if
						// its key is absent, which aborts the rest of this callback through the
						// catch.
						JSONObject rltData = ((JSONObject) result).getJSONObject("rlt_data");
						//如果已经过了抢购时间，订单则需要取消
						orderId = rltData.getString("order_id");
						// A negative remaining time means the order has already lapsed, so it is
						// cancelled server side without rendering. Any value of zero or more
						// continues to the display.
						leftSeconds = Integer.valueOf(rltData.getString("left_second"));
						if(leftSeconds < 0){
							cancelOrder(false);
							return;
						}
						detailPic = rltData.getString("specol_detail_pic");// 图片地址
						specolName = rltData.getString("specol_name");
						deliveryName = rltData.getString("delivery_name");
						deliveryPhone = rltData.getString("delivery_phone");
						deliveryPost = rltData.getString("delivery_post");
						deliveryAddress = rltData.getString("delivery_address");
						areaInfo = rltData.getString("code_area");
						districtCode = rltData.getString("district_code");
						cityCode = rltData.getString("city_code");
						provinceCode = rltData.getString("province_code");
						couponDiscount = rltData.getString("coupon_code_discount");
						price = rltData.getString("specol_price");
						listPrice = rltData.getString("specol_list_price");

						isDelivery = rltData.getString("is_delivery");
						vipDiscount = rltData.getString("vip_discount");

						// The VIP price is price multiplied by the server's vip_discount factor
						// through multiplyInt. That product replaces price, so updatePriceDisplay
						// and the package both use it, and the label text switches to match.
						if(CommonUtils.isVipCustomer() && CommonUtils.isNotEmptyStr(vipDiscount)){//如果是vip，则使用vip的优惠
							String vip_discount_price2 = CommonUtils.multiplyInt(price, vipDiscount);//服务器价格乘以VIP系数
							if(coursePackage != null){
								coursePackage.setPackage_price(vip_discount_price2);
							}
							price = vip_discount_price2;
							binding.tvPriceLabel.setText("会员优惠价:");
						}else{
							binding.tvPriceLabel.setText("悦读优惠价:");
						}

						bindViews();

					} catch (Exception e) {
						hideProgressBar();
						e.printStackTrace();
					}
				}
			}, null, 10000);
		} catch (Exception ignored) {

		}
	}

	private String vipDiscount;

	/**
	 * 请求服务支付
	 */
	private void requestServicePay() {

		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("customer_phone", loginUser.getCustomer_phone());
			jsonObj.put("customer_id", loginUser.getCustomer_id());
			jsonObj.put("version", AppConfig.getVersionName());
			jsonObj.put("os_type", DeviceUtils.getDeviceType());
			// Payment is keyed by the order id loaded by the query, with service type "21". Until
			// a query succeeds, orderId is still null.
			jsonObj.put("service_id", this.orderId);
			jsonObj.put("service_type", "21");
			jsonObj.put("is_encrypt","1");
			String json = jsonObj.toString();
			json = json.replace("\"{", "{").replace("}\"", "}").replace("\\","").replace("}\"", "}");
			HttpRequestHelper.sendEncryptedPost("/servicepay/servicepay.json", json, new PostResultListener<Object>() {
				@Override
				public void onFailure(String strMsg) {
					// No progress bar is shown before this request, so hiding it here and below
					// only matters if another request showed one.
					hideProgressBar();
					toast("服务器响应失败");
				}

				@Override
				public void postFileResult(Object result, String resultCode, String msg) {
					try {
						hideProgressBar();
						if (!HttpRequestHelper.handleResult(SpecolorderwaitActivity.this,result)) {
							return;
						}
						JSONObject rltData = ((JSONObject) result).getJSONObject("rlt_data");

						Ans4servicepay order = new Ans4servicepay();
						order.setCustomer_id(rltData.getString("customer_id"));
						order.setPay_id(rltData.getString("pay_id"));
						order.setPay_reason(rltData.getString("pay_reason"));
						order.setPay_value(rltData.getString("pay_value"));

						// Forwards the server's pay id and value, plus the whole Ans4servicepay
						// object, to OrderPayActivity. This screen stays open underneath it.
						Intent intent = new Intent(SpecolorderwaitActivity.this, OrderPayActivity.class);
						// 支付订单
						intent.putExtra("payid",order.getPay_id());
						intent.putExtra("payname", order.getActivityname());
						intent.putExtra("payvalue", order.getPay_value());
						intent.putExtra("intentype", "coursepay");
						intent.putExtra("activityextrainfo", order);
						startActivity(intent);
					} catch (Exception e) {
						hideProgressBar();
						e.printStackTrace();
					}
				}
			}, null, 10000);
		} catch (Exception ignored) {

		}
	}

	/**
	 * 更新价格展示
	 */
	private void updatePriceDisplay() {
		//课程价格（分）
		int totalPrice = Integer.valueOf(this.price);
		// listPrice and price must parse as integers; a non-numeric value throws
		// NumberFormatException, and the query callback's catch swallows it.
		binding.tvListPrice.setText("¥ "+AppConfig.centsToYuan(listPrice)+"元");//原价

		//活动价
		binding.tvPrice.setText("¥ "+AppConfig.centsToYuan(String.valueOf(Integer.valueOf(price)))+"元");
		int totalNumber = Integer.valueOf(listPrice);//原价（分）
		int validNumber = Integer.valueOf(price);//活动价（分）
		// With no coupon, the payable amount and the total both show price divided by 100, rounded
		// to two decimals. Example: 4990 shows 49.9.
		if (StringUtil.isEmpty(couponDiscount) || couponDiscount.equals("null")) {
			binding.layoutCoupon.setVisibility(View.GONE);
			binding.tvCouponDiscount.setText("-¥ 0.00元");
			String tempTotalPrice = String.valueOf(AppConfig.roundTo2Decimals((Double.valueOf(totalPrice) / 100.0)));
			binding.tvPayAmount.setText("¥ " + tempTotalPrice + "元");
			binding.tvTotalPrice.setText("¥ " + tempTotalPrice + "元");
		} else {
			int coupons = Integer.valueOf(couponDiscount);
			String tempTotalPrice = String.valueOf(AppConfig.roundTo2Decimals((Double.valueOf(totalPrice) / 100.0)));
			binding.tvTotalPrice.setText("¥ " + tempTotalPrice + "元");
			// The coupon is subtracted from the current price. Example: price 5000 with coupon
			// 1200 gives 3800, shown as the payable amount, and the coupon itself is shown as the
			// discount.
			int lowPrice = validNumber - coupons;
			if (lowPrice <= 0) {
				binding.tvPayAmount.setText("¥ " + "0.01" + "元");
				// Reached when the coupon meets or exceeds the price. The payable amount is fixed
				// at 0.01. totalNumber minus (listPrice minus price) minus 1 reduces to price
				// minus 1. Example: price 5000 with coupon 6000 shows a discount computed from
				// 4999.
				int totalOff = totalNumber - (Integer.valueOf(listPrice) - (Integer.valueOf(price)))-1;
				binding.tvCouponDiscount.setText("-¥ " + AppConfig.centsToYuan(String.valueOf(totalOff)) + "元");
			} else {
				binding.tvPayAmount.setText("¥ " + AppConfig.centsToYuan(String.valueOf(lowPrice)) + "元");
				binding.tvCouponDiscount.setText("-¥ " + AppConfig.centsToYuan(couponDiscount) + "元");
			}
		}

		/**原价与活动价相同时隐藏*/
		if((totalNumber) == (validNumber)){
			binding.layoutListPrice.setVisibility(View.GONE);
		}
	}
}
