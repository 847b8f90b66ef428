/*
 * Builds the request for the user's coupons that apply to one product. The constructor binds
 * Ans4UseYhqBean and NET_TYPE and fills in the user id, version, device type and is_encrypt "1".
 * The product id, product type and status stay null until set.
 */
package com.galredex.pbook.bean.activity.yhq;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * The user's coupons with a status ("0": not used) that count for a product (its id and type).
 */
public class Ask4UseYhqBean extends Request {

	public static final String NET_TYPE = "/couponcode/getmycouponcodecards.json";

	private String customer_id;
	private String product_detail_id;
	private String product_type;
	private String status;

	public Ask4UseYhqBean() {
		initNetConfig(Ask4UseYhqBean.class, Ans4UseYhqBean.class, NET_TYPE);
		customer_id = CommonUtils.fileHelper.getCustomerId();
		setVersion(AppConfig.getServerUrl());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}

	/**
	 * Overrides the id the constructor took from the stored user.
	 */
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setProduct_detail_id(String product_detail_id) {
		this.product_detail_id = product_detail_id;
	}

	public void setProduct_type(String product_type) {
		this.product_type = product_type;
	}

	/**
	 * A raw string sent as given; nothing here checks it against allowed values.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
}
