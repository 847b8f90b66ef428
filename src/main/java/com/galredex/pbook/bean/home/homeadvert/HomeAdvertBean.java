/*
 * Serializable description of one home advertisement, as carried in Ans4advertisementlistBean's
 * rlt_data. It holds type, small and big pictures, text, link, publish state and date, detail id,
 * show limit and show type, all as strings with plain accessors.
 */
package com.galredex.pbook.bean.home.homeadvert;

import java.io.Serializable;

public class HomeAdvertBean implements Serializable{

	/**
	 * Fixed serial version, so stored or passed serialized copies need a class with the same id to
	 * be read back.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Matches BannerSwitchBean's codes only as text; that class defines "21", "500" and "101".
	 */
	private String advertisement_type;//广告类型 21代表专栏 500代表职业训练
	private String advertisement_pic;//广告图片 小图
	private String advertisement_desc;//广告描述
	private String advertisement_id;//广告id
	/**
	 * Kept separately from advertisement_pic, so each size has its own URL field.
	 */
	private String advertisement_big_pic;//大广告图片
	private String advertisement_title;//广告标题
	private String advertisement_url;//广告的跳转地址
	private String publish_status;// 广告状态
	/**
	 * Held as an unparsed string, so any date comparison must parse it first.
	 */
	private String publish_date;// 广告开始时间
	private String advertisement_detail_id;// 广告详情id
	/**
	 * A string here, while HomeAdvertCacheBean keeps show_limits as an int, so copying it across
	 * needs a parse, for example "3" to 3.
	 */
	private String show_limits;// 最大显示次数
	private String show_type;// 显示类型
	public String getAdvertisement_big_pic() {
		return advertisement_big_pic;
	}
	public String getAdvertisement_desc() {
		return advertisement_desc;
	}
	public String getAdvertisement_detail_id() {
		return advertisement_detail_id;
	}
	public String getAdvertisement_id() {
		return advertisement_id;
	}
	public String getAdvertisement_pic() {
		return advertisement_pic;
	}
	public String getAdvertisement_title() {
		return advertisement_title;
	}
	public String getAdvertisement_type() {
		return advertisement_type;
	}
	public String getAdvertisement_url() {
		return advertisement_url;
	}
	public String getPublish_date() {
		return publish_date;
	}
	public String getPublish_status() {
		return publish_status;
	}
	public String getShow_limits() {
		return show_limits;
	}
	public String getShow_type() {
		return show_type;
	}
	public void setAdvertisement_big_pic(String advertisement_big_pic) {
		this.advertisement_big_pic = advertisement_big_pic;
	}
	public void setAdvertisement_desc(String advertisement_desc) {
		this.advertisement_desc = advertisement_desc;
	}
	public void setAdvertisement_detail_id(String advertisement_detail_id) {
		this.advertisement_detail_id = advertisement_detail_id;
	}
	public void setAdvertisement_id(String advertisement_id) {
		this.advertisement_id = advertisement_id;
	}
	public void setAdvertisement_pic(String advertisement_pic) {
		this.advertisement_pic = advertisement_pic;
	}
	public void setAdvertisement_title(String advertisement_title) {
		this.advertisement_title = advertisement_title;
	}
	public void setAdvertisement_type(String advertisement_type) {
		this.advertisement_type = advertisement_type;
	}
	public void setAdvertisement_url(String advertisement_url) {
		this.advertisement_url = advertisement_url;
	}
	public void setPublish_date(String publish_date) {
		this.publish_date = publish_date;
	}
	public void setPublish_status(String publish_status) {
		this.publish_status = publish_status;
	}
	public void setShow_limits(String show_limits) {
		this.show_limits = show_limits;
	}
	public void setShow_type(String show_type) {
		this.show_type = show_type;
	}

}
