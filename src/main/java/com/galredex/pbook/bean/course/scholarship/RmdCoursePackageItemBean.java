/*
 * One entry in the resultList of RmdCoursePackageRltDataBean. It holds twelve string fields with
 * plain getters and setters and no logic, so unset fields read back as null.
 */
package com.galredex.pbook.bean.course.scholarship;

/**
 * 推荐课程包数据
 */
public class RmdCoursePackageItemBean {
	
	/**
	 * Prices, fees and bonus are text amounts; parse them with BigDecimal to keep exact digits
	 * before adding, since double turns "0.1" plus "0.2" into 0.30000000000000004.
	 */
	private String channel_name, group_desc,group_id,group_list_pic,group_name,
		group_price,group_recommend_pic,group_url,
		recommend_bonus,recommend_customer_name,recommend_fee,recommend_price;


	public String getChannel_name() {
		return channel_name;
	}


	public String getGroup_desc() {
		return group_desc;
	}


	public String getGroup_id() {
		return group_id;
	}


	public String getGroup_list_pic() {
		return group_list_pic;
	}


	public String getGroup_name() {
		return group_name;
	}


	public String getGroup_price() {
		return group_price;
	}


	public String getGroup_recommend_pic() {
		return group_recommend_pic;
	}


	/**
	 * Returned as stored, with no check that it is a well-formed address.
	 */
	public String getGroup_url() {
		return group_url;
	}


	/**
	 * Null when never set, so guard before parsing or showing it.
	 */
	public String getRecommend_bonus() {
		return recommend_bonus;
	}


	public String getRecommend_customer_name() {
		return recommend_customer_name;
	}


	public String getRecommend_fee() {
		return recommend_fee;
	}


	/**
	 * Text like group_price; compare the two only after parsing both, since string order puts "10"
	 * before "9".
	 */
	public String getRecommend_price() {
		return recommend_price;
	}


	public void setChannel_name(String channel_name) {
		this.channel_name = channel_name;
	}


	public void setGroup_desc(String group_desc) {
		this.group_desc = group_desc;
	}


	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}


	public void setGroup_list_pic(String group_list_pic) {
		this.group_list_pic = group_list_pic;
	}


	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}


	public void setGroup_price(String group_price) {
		this.group_price = group_price;
	}


	public void setGroup_recommend_pic(String group_recommend_pic) {
		this.group_recommend_pic = group_recommend_pic;
	}


	public void setGroup_url(String group_url) {
		this.group_url = group_url;
	}


	public void setRecommend_bonus(String recommend_bonus) {
		this.recommend_bonus = recommend_bonus;
	}


	public void setRecommend_customer_name(String recommend_customer_name) {
		this.recommend_customer_name = recommend_customer_name;
	}


	public void setRecommend_fee(String recommend_fee) {
		this.recommend_fee = recommend_fee;
	}


	public void setRecommend_price(String recommend_price) {
		this.recommend_price = recommend_price;
	}

}
