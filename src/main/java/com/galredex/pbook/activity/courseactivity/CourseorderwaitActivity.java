/*
 * Shows a course order that is waiting for payment. onResume asks the server for the pending order
 * with queryOrder, which stores the reply in fields and adjusts the package price for a VIP
 * discount or a renewal. It then calls refreshView, which draws the address, course and price
 * lines and starts a one-second countdown on timerHandler. When the countdown drops below zero, or
 * the user confirms the cancel dialog, onCancel cancels the order. The pay button runs
 * requestServicePay and opens OrderPayActivity. All three requests build the same JSON body from
 * loginInfo, send it with HttpRequestHelper.sendEncryptedPost and read rlt_data only after
 * handleResult accepts the reply.
 */
package com.galredex.pbook.activity.courseactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.coursedetails.CoursedetaisActivity;
import com.galredex.pbook.activity.myactivity.AddresschangeActivity;
import com.galredex.pbook.bean.activity.Ans4servicepay;
import com.galredex.pbook.bean.course.Courepackage;
import com.galredex.pbook.bean.course.Localcourseaddress;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.fragmenthome.CourseEnterDoer;
import com.galredex.pbook.databinding.CourseorderwaitpayLayoutBinding;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.widget.CustomDialog;

import app.config.AppConfig;

import com.galredex.pbook.config.PostResultListener;

import org.json.JSONObject;

import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;
import app.user.ImageUtils;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

/**
 * 待支付订单页面
 * 倒计时结束或点击取消（二次确认）后取消订单
 */

public class CourseorderwaitActivity extends BaseActivity {

	/**
	 * orderId is empty until queryOrder reads order_id from the reply, and both onCancel and
	 * requestServicePay send it.
	 */
	public String orderId,courseId;
	public String packageName,deliveryName,deliveryPhone,deliveryPost,deliveryAddress;
	public String codeArea,districtCode,cityCode,provinceCode;
	public String courseName,coursePrice;
	public String imagePic;
	/**
	 * Remaining seconds before the order closes, as read from left_second. It is null until
	 * queryOrder sets it, and refreshView and the countdown unbox it, so neither may run before a
	 * successful query.
	 */
	public Integer leftSeconds;
	/**
	 * Amounts are strings of whole cents, as AppConfig.centsToYuan and Integer.parseInt in
	 * refreshPrices expect. A missing server value may arrive as the literal text "null", which
	 * refreshPrices checks for.
	 */
	public  String listPrice,couponDiscount,scholarshipFee;
	public String packageId;
	public LoginBackVo loginInfo;
	public Courepackage coursePackage;

	public String deliveryStatus;
	/**
	 * The field is static, so it outlives this instance. refreshView replaces it on every refresh
	 * and onDestroy sets it back to null.
	 */
	public static Localcourseaddress currentAddress;
	public String courseDetailPic;
	/**
	 * This flag is true only when the intent's source extra is "sesame". Cancelling then posts an
	 * event and finishes, and paying adds a sesame extra.
	 */
	public boolean fromSesame = false;
	public String packagePrice;
	public String courseRate;
	public String renewPrice;
	public CourseorderwaitpayLayoutBinding binding;
	public String vipDiscount;
	public String renewStatus;

	@Override
	public void initHandler(final Message msg) {

	}

	/**
	 * 倒计时
	 */
	public  Handler timerHandler = new Handler() {
		// Message 11 is the only tick. refreshView queues it and each tick queues the next one a
		// second later.
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 11) {
				// The handler decrements before checking, so the display reaches 0分0秒 and the
				// order is cancelled on the following tick, when the value becomes -1.
				leftSeconds = leftSeconds - 1;
				if (leftSeconds < 0) {
					// Pending ticks are dropped before cancelling so no further countdown runs.
					// onCancel(true) finishes the screen once the server accepts the cancel.
					timerHandler.removeMessages(11);
					onCancel(true);
					return;
				}
				// The split uses integer division, so 125 seconds shows as 2 minutes and 5
				// seconds.
				int tMinute = leftSeconds / 60;
				int tSecond = leftSeconds % 60;
				binding.tvCountdown.setText("剩" + tMinute + "分" + tSecond + "秒自动关闭");
				// 继续倒计时
				timerHandler.sendEmptyMessageDelayed(11, 1000); // 每隔一秒发一次消息。
			}
		}
	};

	/**
	 * 刷新界面
	 */
	public final void refreshView(){
		// The address block is shown only when deliveryStatus is non-empty and not "0". Its click
		// handler opens the address editor.
		if(StringUtil.isNotEmpty(deliveryStatus)&&!deliveryStatus.equals("0")){
			binding.layoutAddress.setVisibility(View.VISIBLE);
		}else{
			binding.layoutAddress.setVisibility(View.GONE);
		}

		// 地址信息
		binding.tvDeliveryName.setText(deliveryName);
		binding.tvDeliveryPhone.setText(deliveryPhone);
		// The area text and the street address are joined with no separator, and a null part shows
		// up as "null".
		binding.tvAddress.setText(codeArea + deliveryAddress);
		// 绘本信息
		binding.tvCourseName.setText(courseName);
		binding.tvPackageType.setText("选择类型:" + packageName);
		binding.tvPackagePrice.setText("\u00A5" + AppConfig.centsToYuan(packagePrice));
		// A Localcourseaddress is built from the queried delivery fields and published through the
		// static currentAddress before its setters run.
		Localcourseaddress myaddress = new Localcourseaddress();
		currentAddress = myaddress;
		myaddress.setAddress(deliveryAddress);
		myaddress.setName(deliveryName);
		myaddress.setPhone(deliveryPhone);
		myaddress.setArea_info(codeArea);
		myaddress.setCity_code(cityCode);
		myaddress.setProvince_code(provinceCode);
		myaddress.setDistrict_code(districtCode);
		// 价格信息
		refreshPrices();
		// 绘本图片
		ImageUtils.displayResolved(binding.ivCourse, courseDetailPic);
		// 根据获得的时间开始倒计时
		int tMinute = leftSeconds / 60;
		int tSecond = leftSeconds % 60;
		binding.tvCountdown.setText("剩" + tMinute + "分" + tSecond + "秒自动关闭");
		// 避免重复刷新时同时存在多个倒计时
		timerHandler.removeMessages(11);
		timerHandler.sendEmptyMessageDelayed(11, 1000); // 每隔一秒发一次消息。
	}

	/**
	 * 取消订单
	 */
	public final void onCancel(boolean isAlert) {
			// Any exception while building the request, such as a null loginInfo, is caught by the
			// empty outer catch, and no request is sent.
			try {
				JSONObject data = new JSONObject();
				data.put("customer_phone", loginInfo.getCustomer_phone());
				data.put("customer_id", loginInfo.getCustomer_id());
				data.put("version", AppConfig.getServerUrl());
				data.put("os_type", DeviceUtils.getDeviceType());
				data.put("course_id", courseId);
				data.put("order_id", orderId);
				data.put("is_encrypt", "1");

				String message = data.toString();
				// The replace chain unquotes nested objects stored as strings and removes every
				// backslash, so a value that contains a backslash loses it.
				message = message.replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"",
						"}");
				/**
				 *  提交参数
				 */
				HttpRequestHelper.sendEncryptedPost("/course/cancleorder.json",message, new PostResultListener<Object>() {
			        public void onFailure(String errMsg) {
			        	// A failed request only hides the progress bar and shows a toast, so the
			        	// order stays open and the screen stays up.
			        	hideProgressBar();
			        	toast("服务器响应失败");
			        }
			        public void postFileResult(Object result, String filePath, String actionId) {
			            try {
						    // When handleResult returns false the callback returns early, and
						    // nothing is finished or opened.
						    if(!HttpRequestHelper.handleResult(CourseorderwaitActivity.this,result)){
								return ;
							}
							// A Sesame order posts the SesameOrdered event and finishes without
							// setting AppConfig.courseOrderChanged.
							if(CourseorderwaitActivity.this.fromSesame){
								postEvent("SesameOrdered");
								CourseorderwaitActivity.this.finish();
							}else{
								// AppConfig.courseOrderChanged is set before either exit path, so
								// code that reads it can tell this order changed.
								AppConfig.courseOrderChanged = true;
								// isAlert is true for a countdown expiry or a confirmed cancel,
								// and the screen just closes. It is false when queryOrder finds an
								// order that has already expired, and the user is sent on to the
								// course details.
								if(isAlert){
									CourseorderwaitActivity.this.finish();
								}else{
									//跳转到绘本详情页
									Intent intent = new Intent(CourseorderwaitActivity.this, CoursedetaisActivity.class);
									intent.putExtra("courseid", courseId);					//绘本id
									intent.putExtra("coursename", courseName);			//绘本名称
									// The courserage extra is added only when courseRate is
									// non-empty.
									if(StringUtil.isNotEmpty(courseRate)){
										intent.putExtra("courserage", courseRate);     //绘本分级
									}
									startActivity(intent);
									CourseorderwaitActivity.this.finish();
								}
							}
			            }catch(Exception e1){
			            	hideProgressBar();
			            	e1.printStackTrace();
			            }
			         }
					}, null, 10000);
			   }catch(Exception e1){}
	}

	/**
	 * 查询订单
	 */
	public final void queryOrder() {
			try {
				JSONObject data = new JSONObject();
				data.put("customer_phone", loginInfo.getCustomer_phone());
				data.put("customer_id", loginInfo.getCustomer_id());
				data.put("version", AppConfig.getServerUrl());
				data.put("os_type", DeviceUtils.getDeviceType());
				// The query sends course_id and no order_id, and orderId is filled from the reply.
				data.put("course_id", courseId);
				data.put("is_encrypt", "1");

				String message = data.toString();
				message = message.replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"",
						"}");
				/**
				 *  提交参数
				 */
				HttpRequestHelper.sendEncryptedPost("/course/qrycourseorder.json",message, new PostResultListener<Object>() {
							public void onFailure(String errMsg) {
								hideProgressBar();
								toast("服务器响应失败");
							}
							public void postFileResult(Object result, String filePath, String actionId) {
								try {
									if(!HttpRequestHelper.handleResult(CourseorderwaitActivity.this,result)){
										return ;
									}

									// Each getString throws JSONException when a key is missing.
									// The inner catch then only hides the progress bar, and the
									// view is not refreshed.
									JSONObject rltData = ((JSONObject) result).getJSONObject("rlt_data");
									orderId = rltData.getString("order_id");
									// left_second is parsed as an integer, so a non-numeric value
									// throws and is handled by the same catch.
									leftSeconds = Integer.valueOf(rltData.getString("left_second"));
									//已超时，直接取消订单
									if(leftSeconds<0){
										onCancel(false);
										return ;
									}



									courseDetailPic = rltData.getString("course_detail_pic");			//绘本图片

									packageName = rltData.getString("package_name");					//包名称
									deliveryName = rltData.getString("delivery_name");					//地址姓名
									deliveryPhone = rltData.getString("delivery_phone");				//地址电话
									deliveryPost = rltData.getString("delivery_post");

									deliveryAddress = rltData.getString("delivery_address");
									codeArea = rltData.getString("code_area");
									districtCode = rltData.getString("district_code");
									cityCode = rltData.getString("city_code");
									provinceCode = rltData.getString("province_code");

									//支付信息
									couponDiscount = rltData.getString("coupon_code_discount");			//优惠券减免
									packagePrice = rltData.getString("package_price");					//包售价
									listPrice = rltData.getString("package_listprice");					//包原价
									scholarshipFee = rltData.getString("scholarship_payfee");				//书童卡费用
									deliveryStatus = rltData.getString("package_delivery_status");		//包邮状态

									vipDiscount = rltData.getString("vip_discount");		//套餐优惠折扣
									renewStatus = rltData.getString("renew_status");		//续费状态 1=续费
									renewPrice = rltData.getString("package_renewprice");		//续费价格

									// The price shown is chosen in four cases. For a VIP with a
									// non-empty vipDiscount it is CommonUtils.multiplyInt of
									// vipDiscount with renewPrice when renewStatus is "1", or with
									// packagePrice otherwise. Without that discount, a renewal
									// uses renewPrice and any other order keeps packagePrice. The
									// chosen value is also written into coursePackage when that
									// extra was passed in.
									if(CommonUtils.isVipCustomer()&& CommonUtils.isNotEmptyStr(vipDiscount)){
										binding.layoutVip.setVisibility(View.VISIBLE);
										if("1".equals(renewStatus)){//续费价格
											String currentPrice = CommonUtils.multiplyInt(renewPrice,vipDiscount);
											if (coursePackage!=null){
												coursePackage.setPackage_price(currentPrice);
											}
											packagePrice = currentPrice;
											binding.tvPriceLabel.setText("会员续费优惠价:");
										}else{
											String currentPrice = CommonUtils.multiplyInt(packagePrice,vipDiscount);
											if (coursePackage!=null){
												coursePackage.setPackage_price(currentPrice);
											}
											packagePrice = currentPrice;
											binding.tvPriceLabel.setText("会员优惠价:");
										}
									}else{
										binding.layoutVip.setVisibility(View.GONE);
										if("1".equals(renewStatus)){//续费价格
											if (coursePackage!=null){
												coursePackage.setPackage_price(renewPrice);
											}
											packagePrice = renewPrice;
											binding.tvPriceLabel.setText("书香园续费优惠价:");
										}else{
											binding.tvPriceLabel.setText("书香园优惠价:");
										}
									}

									// refreshView runs only after every field above has been set,
									// because it and refreshPrices read them all.
									refreshView();

								}catch(Exception e1){
									hideProgressBar();
									e1.printStackTrace();
								}
							}
						}, null, 10000);
			}catch(Exception e1){}
	}


	/**
	 * 请求支付信息后跳转到支付页面
	 */
	public final void requestServicePay(){
		try{
		   JSONObject data = new JSONObject();
		   data.put("customer_phone",loginInfo.getCustomer_phone());
		   data.put("customer_id",loginInfo.getCustomer_id());
		   data.put("version",AppConfig.getServerUrl());
		   data.put("os_type",DeviceUtils.getDeviceType());
		   // The pay request uses orderId as service_id. If the query has not filled orderId yet,
		   // JSONObject.put with a null value leaves the key out.
		   data.put("service_id",orderId);
		   data.put("service_type", "10");
		   data.put("is_encrypt", "1");

			String message = data.toString();
			message = message.replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
		   /**
		    *  提交参数
		    */
			HttpRequestHelper.sendEncryptedPost("/servicepay/servicepay.json",message,new PostResultListener<Object>() {
		        public void onFailure(String errMsg) {
		        	hideProgressBar();
		        	toast("服务器响应失败");
		        }
		        public void postFileResult(Object result, String filePath, String actionId) {
		            try {
		            	// This callback hides the progress bar before checking the result, unlike
		            	// the other two callbacks.
		            	hideProgressBar();
						if(!HttpRequestHelper.handleResult(CourseorderwaitActivity.this,result)){
							return ;
						}
					    JSONObject rltData = ((JSONObject) result).getJSONObject("rlt_data");
					    // Four fields of rlt_data fill an Ans4servicepay. It is sent whole as the
					    // activityextrainfo extra, along with separate payid and payvalue extras.
					    Ans4servicepay ans = new Ans4servicepay();
					    ans.setCustomer_id(rltData.getString("customer_id"));
					    ans.setPay_id(rltData.getString("pay_id"));
					    ans.setPay_reason(rltData.getString("pay_reason"));
					    ans.setPay_value(rltData.getString("pay_value"));

					    Intent intent = new Intent(CourseorderwaitActivity.this, OrderPayActivity.class);
						intent.putExtra("payid", ans.getPay_id());
						intent.putExtra("payname", ans.getActivityname());
						intent.putExtra("payvalue", ans.getPay_value());
						intent.putExtra("intentype", "coursepay");
						intent.putExtra("activityextrainfo", ans);
			    		if(fromSesame){
			    			intent.putExtra("sesame", "sesame");
			    		}
						// This screen is not finished here, so returning from payment resumes it
						// and runs queryOrder again.
						CourseorderwaitActivity.this.startActivity(intent);
		            }catch(Exception e1){
		            	hideProgressBar();
		            	e1.printStackTrace();
		            }
		         }
		     }, null, 10000);
		}catch(Exception e){}
   }


	/**
	 * 刷新价格信息
	 */

	public final void refreshPrices(){
		// refreshPrices is reached only from refreshView inside queryOrder's try, so a non-numeric
		// packagePrice ends the refresh in that catch.
		binding.tvPackagePrice.setText("\u00A5 " + AppConfig.centsToYuan(packagePrice) + "元");
		binding.tvGoodsPrice.setText("\u00A5 " + AppConfig.centsToYuan(String.valueOf(Integer.valueOf(packagePrice))) + "元");
		int iPackagePrice = Integer.parseInt(packagePrice);
		int iScholarshipFee = 0;
		int iCouponFee = 0;
		// The scholarship line stays visible only when the fee is non-empty, is not the text
		// "null" and is above zero.
		if(StringUtil.isNotEmpty(scholarshipFee)&&!scholarshipFee.equals("null")){
			binding.layoutScholarship.setVisibility(View.VISIBLE);
			binding.tvScholarship.setText("-\u00A5 " + AppConfig.centsToYuan(scholarshipFee) + "元");
			iScholarshipFee = Integer.parseInt(scholarshipFee);
			if(iScholarshipFee<=0){
				binding.layoutScholarship.setVisibility(View.GONE);
			}
		}else{
			binding.layoutScholarship.setVisibility(View.GONE);
		}
		// The coupon line follows the same rule, but its amount text is set only in the branches
		// below.
		if(CommonUtils.isNotEmptyStr( couponDiscount)&&!couponDiscount.equals("null")){
			binding.layoutCoupon.setVisibility(View.VISIBLE);
			iCouponFee = Integer.parseInt(couponDiscount);
			if(iCouponFee<=0){
				binding.layoutCoupon.setVisibility(View.GONE);
			}
		}else{
			binding.layoutCoupon.setVisibility(View.GONE);
		}
		// With neither a scholarship nor a coupon, the amount to pay is the package price
		// unchanged.
		if(iScholarshipFee == 0&&iCouponFee == 0){
			binding.layoutScholarship.setVisibility(View.GONE);
			binding.layoutCoupon.setVisibility(View.GONE);
			binding.tvPayAmount.setText("\u00A5 " + AppConfig.centsToYuan(packagePrice) + "元");
		}else if(iScholarshipFee == 0&&iCouponFee > 0){
			binding.layoutScholarship.setVisibility(View.GONE);
			// A coupon larger than the price still leaves a payable amount of 0.01. The coupon
			// line then shows packagePrice minus 1 instead of the coupon itself:
			// package 3000 and coupon 4000 show a 2999 discount.
			if(iCouponFee > iPackagePrice){
				binding.tvPayAmount.setText("\u00A5 " + "0.01" + "元");
				int differenceprice = iPackagePrice-1;
				binding.tvCoupon.setText("-\u00A5 " + AppConfig.centsToYuan(String.valueOf(differenceprice)) + "元");
			}else{
				// With a coupon that does not exceed the price, the amount to pay is the
				// difference: price 3000 and coupon 500 give 2500 cents, shown as 25.00.
				binding.tvCoupon.setText("-\u00A5 " + AppConfig.centsToYuan(String.valueOf(iCouponFee)) + "元");
				binding.tvPayAmount.setText("\u00A5 " + AppConfig.centsToYuan(String.valueOf(iPackagePrice-iCouponFee)) + "元");
			}
		}else{
			// This branch handles a scholarship fee, with or without a coupon. A coupon larger
			// than the price caps the amount at 0.01, hides the scholarship and returns before the
			// scholarship is applied.
			if(iCouponFee > 0){
				if(iCouponFee > iPackagePrice){
					binding.tvPayAmount.setText("\u00A5 " + "0.01" + "元");
					int differenceprice = iPackagePrice-1;
					binding.layoutScholarship.setVisibility(View.GONE);
					binding.tvCoupon.setText("-\u00A5 " + AppConfig.centsToYuan(String.valueOf(differenceprice)) + "元");
					return ;
				}else{
					binding.tvCoupon.setText("-\u00A5 " + AppConfig.centsToYuan(String.valueOf(iCouponFee)) + "元");
				}
			}
			// The scholarship is taken off the price left after the coupon. Price 3000, coupon 500
			// and scholarship 1000 give 2500 > 1000, so 1500 is paid.
			int newPackagePrice = iPackagePrice-iCouponFee;
			if(newPackagePrice>iScholarshipFee){
				binding.layoutScholarship.setVisibility(View.VISIBLE);
				binding.tvScholarship.setText("-\u00A5 " + AppConfig.centsToYuan(scholarshipFee) + "元");
				binding.tvPayAmount.setText("\u00A5 " + AppConfig.centsToYuan(String.valueOf(newPackagePrice-iScholarshipFee)) + "元");
			}else{
				// When the scholarship is at least the remaining price, 0.01 is paid and the
				// scholarship line shows the remaining price minus 1. Price 2000 with scholarship
				// 2000 shows a 1999 discount.
				binding.tvPayAmount.setText("\u00A5 " + "0.01" + "元");
				int differenceprice = newPackagePrice-1;
				binding.tvScholarship.setText("-\u00A5 " + AppConfig.centsToYuan(String.valueOf( differenceprice))+"元");
			}
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The static address is cleared so it does not outlive this screen.
		currentAddress = null;
	}

	@Override
    public void initLayout() {
		// The binding is created here, and every other method writes to its views, so initLayout
		// must run before them.
		binding = CourseorderwaitpayLayoutBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		loginInfo = GxtCacheHelper.getLoginInfo();
		// The profile's name, phone and address are shown until queryOrder replaces them with the
		// order's delivery details.
		if(loginInfo != null){
			// 默认地址
			binding.tvDeliveryName.setText(loginInfo.getCustomer_name());
			binding.tvDeliveryPhone.setText(loginInfo.getCustomer_phone());
			binding.tvAddress.setText(loginInfo.getCustomer_address());
		}

		//接受从上级界面传过来的数据
		Intent intent = this.getIntent();
		// packageinfo may be absent, which is why queryOrder checks coursePackage for null before
		// changing its price.
		coursePackage = (Courepackage) intent.getSerializableExtra("packageinfo");

		courseName = intent.getStringExtra("coursename");			//绘本名称
		imagePic = intent.getStringExtra("imgpic");					//绘本图片
		courseId = intent.getStringExtra("courseid");
		coursePrice = intent.getStringExtra("feetype");
		courseRate = intent.getStringExtra("courserage");

		String source = intent.getStringExtra("source");
		fromSesame = "sesame".equals(source);
		//缓存绘本id
		CommonUtils.fileHelper.setResultCourseId(getThis(), courseId);
		// 绘本信息
		binding.tvCourseName.setText(courseName);

		binding.btnCancelOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancelling asks for confirmation first, and only the positive button calls
				// onCancel(true).
				CustomDialog.Builder builder = new CustomDialog.Builder(getThis());
				builder.setTitle("提示");
				builder.setMessage("您确定要取消订单么?");
				builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						onCancel(true);
						dialog.dismiss();
					}
				});
				builder.setNegativeButton(R.string.cancel,new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(android.content.DialogInterface dialog, int which) {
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
				// The address editor gets the course id and the INTENT_TYPE_WAITCHANGEWITHSYNC
				// flag set to 1.
				Intent intent = new Intent(CourseorderwaitActivity.this, AddresschangeActivity.class);
				intent.putExtra("INTENT_TYPE_WAITCHANGEWITHSYNC", 1);
				intent.putExtra("courseid", courseId);
				startActivity(intent);
			}
		});
    }


	@Override
    public void onResume() {
    	super.onResume();
    	// When AppConfig.updateChecked is true, the screen enters the course through
    	// CourseEnterDoer and finishes without querying the order. The assignment leaves the flag
    	// true.
    	if(AppConfig.updateChecked==true){
    		AppConfig.updateChecked = true;
			new CourseEnterDoer(getThis()).enterCourse(courseId);
			finish();
			return;
    	}
    	//查询订单信息
    	queryOrder();

    }


}
