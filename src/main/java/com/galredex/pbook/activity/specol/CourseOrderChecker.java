/*
 * Asks the server, through an encrypted POST, whether the listener's course order is paid, and
 * calls onOrderPaid on the listener when it is. queryOrderStatus builds the request from cached
 * login data, app version, device type and the listener's course id. retryIfPending reruns the
 * query once when the pending flag is set. Unsuccessful answers, answers without a status, any
 * other status and any exception end the check without notice.
 */
package com.galredex.pbook.activity.specol;

import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.util.IGxtConstants;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;
import app.util2.DeviceUtils;

import org.json.JSONObject;

/**
 * 课程订单状态检查逻辑
 * <p>
 * - 查询订单状态
 * - 订单已支付后通知调用方
 * - 支持 pending 重试
 */
public class CourseOrderChecker implements IGxtConstants {

	public interface OrderStatusListener {
		void onOrderPaid();
		String getCourseId();
	}

	public OrderStatusListener listener;
	/**
	 * Cleared by retryIfPending before it queries, so each time the flag is set it yields at most
	 * one retry.
	 */
	public boolean pending = false;

	public CourseOrderChecker(OrderStatusListener listener) {
		this.listener = listener;
	}

	/** 重试待检查订单 */
	public void retryIfPending() {
		if (pending) {
			pending = false;
			queryOrderStatus();
		}
	}

	/** 查询订单状态 */
	public final void queryOrderStatus() {
		try {
			LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
			// Without a logged-in user no request is sent for this call.
			if (loginBackVo == null) {
				return;
			}
			JSONObject entity = new JSONObject();
			entity.put("customer_phone", loginBackVo.getCustomer_phone());
			entity.put("customer_id", loginBackVo.getCustomer_id());
			entity.put("version", AppConfig.getVersionName());
			entity.put("os_type", DeviceUtils.getDeviceType());
			entity.put("course_id", listener.getCourseId());
			// The body string is the JSON text with quotes around nested objects and every
			// backslash removed.
			String sign = entity.toString()
					.replace("\"{", "{")
					.replace("}\"", "}")
					.replace("\\", "")
					.replace("}\"", "}");
			HttpRequestHelper.sendEncryptedPost("/course/qrycourseorder.json", sign, new PostResultListener<Object>() {
				@Override
				public void postFileResult(Object result, String message, String code) {
					try {
						JSONObject obj = (JSONObject) result;
						if (!obj.getString("rlt_code").trim().equals("00")) {
							return;
						}
						JSONObject data = obj.getJSONObject("rlt_data");
						if (data.isNull("order_status")) {
							return;
						}
						String status = data.getString("order_status");
						// Statuses "1" and "3" both count as paid; any other value leaves the
						// listener untouched.
						if (status.equals("1") || status.equals("3")) {
							listener.onOrderPaid();
							return;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(String errorInfo) {
				}
			},null, 10000);
		} catch (Exception e) {
		}
	}
}
