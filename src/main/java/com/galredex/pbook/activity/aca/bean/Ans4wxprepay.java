/*
 * Holds the prepay fields that Gson fills from the reply by their snake_case names; with only
 * getters, the values come solely from deserialization.
 */
package com.galredex.pbook.activity.aca.bean;

import java.io.Serializable;

/**
 * The WeChat prepay order (rlt_data of pay/prepay.json) handed to the WeChat SDK's PayReq.
 */
public class Ans4wxprepay implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Field names must match the reply's JSON keys, since Gson maps them by name; renaming one
	 * leaves it null.
	 */
	private String app_id;
	private String mch_id;
	private String prepay_id;
	private String noncestr;
	private String timestamp;
	private String sign;
	private String body;

	public String getApp_id() {
		return app_id;
	}

	public String getMch_id() {
		return mch_id;
	}

	public String getPrepay_id() {
		return prepay_id;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getSign() {
		return sign;
	}

	public String getBody() {
		return body;
	}
}
