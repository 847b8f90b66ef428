/*
 * Request bean for a paged list whose path is chosen at construction: HEADMASTER_BONUS or
 * SCHOLARSHIP, both replying with Ans4ScholarshipListBean. The constructor also sets OS type,
 * version, encryption flag "1", the saved customer id and a page size of 10. page_id starts at 0
 * and channel_id at null until set.
 */
package com.galredex.pbook.bean.course.scholarship;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * 奖学金列表，包括被推荐课程或者课程包，被推荐人信息，推荐时间
 */
public class Ask4ScholarshipListBean extends Request {
	public static final String SCHOLARSHIP = "/scholarship/scholarshiplist.json";
	public static final String HEADMASTER_BONUS ="/scholarship/headmasterbonus.json";

	/**
	 * 
	 * @param isHeadmasterBonus — "1"获取校长分红列表
	 *                           其他值获取奖学金列表
	 */
	public Ask4ScholarshipListBean(String isHeadmasterBonus) {
		super();
		// Only the exact string "1" selects HEADMASTER_BONUS; null, "0" or "true" all give
		// SCHOLARSHIP, and "1".equals(null) returns false without throwing. The path is fixed
		// here, so one instance cannot switch lists later.
		String NET_TYPE="1".equals(isHeadmasterBonus)?HEADMASTER_BONUS:SCHOLARSHIP;
		initNetConfig(Ask4ScholarshipListBean.class,
				Ans4ScholarshipListBean.class, NET_TYPE);
		setOs_type(DeviceUtils.getDeviceType());
		setVersion(AppConfig.getServerUrl());
		setCustomer_id(CommonUtils.fileHelper.getCustomerId());
		setCount(10);
		setIs_encrypt("1");
	}
	
	/**
	 * Declared below the constructor, but these fields have no initializers, so the values the
	 * constructor sets through the setters are kept.
	 */
	private String customer_id, channel_id;
	private int page_id, count;

	public String getChannel_id() {
		return channel_id;
	}

	public int getCount() {
		return count;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public int getPage_id() {
		return page_id;
	}

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}

}
