/*
 * Holds one message: its id, title, text, type, status, send date and elapsed time, plus extension
 * fields that point at an origin item and at a product, whose details sit in the nested
 * EpoMsgBean. Setters exist only for the origin id, the product detail id, the product object,
 * isFromPush and deletestaus, so only these can change after the object is filled.
 */
package com.galredex.pbook.entity;

import java.io.Serializable;

/**
 * One message of the user's message lists (system and user messages), also built from a push.
 */
public class PushMessageBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String message_id;
	private String title;
	private String message;
	private String message_type;
	private String status;
	private String send_date;
	private String elapsed_time;
	private String activity;
	private String extend_message;
	private String extend_origin_id;
	private String extend_origin_photo;
	private String extend_origin_message;
	private String extend_product_detail_id;
	private String extend_product_type;
	/**
	 * Written out as part of this message when it is serialized; the field stays null unless it is
	 * filled or set.
	 */
	private EpoMsgBean extend_product_obj;
	private String replay_customer_name;
	private String replay_customer_photo;
	/**
	 * Held as a string rather than a boolean; its setter lets a message be marked after it has
	 * been built.
	 */
	private String isFromPush;
	/**
	 * The only int field, so it starts at 0 until set, while every other field starts as null.
	 */
	private int deletestaus;

	public String getMessage_id() {
		return message_id;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public String getMessage_type() {
		return message_type;
	}

	public String getStatus() {
		return status;
	}

	public String getSend_date() {
		return send_date;
	}

	public String getElapsed_time() {
		return elapsed_time;
	}

	public String getActivity() {
		return activity;
	}

	public String getExtend_message() {
		return extend_message;
	}

	public String getExtend_origin_id() {
		return extend_origin_id;
	}

	public void setExtend_origin_id(String extend_origin_id) {
		this.extend_origin_id = extend_origin_id;
	}

	public String getExtend_origin_photo() {
		return extend_origin_photo;
	}

	public String getExtend_origin_message() {
		return extend_origin_message;
	}

	public String getExtend_product_detail_id() {
		return extend_product_detail_id;
	}

	public void setExtend_product_detail_id(String extend_product_detail_id) {
		this.extend_product_detail_id = extend_product_detail_id;
	}

	public String getExtend_product_type() {
		return extend_product_type;
	}

	public EpoMsgBean getExtend_product_obj() {
		return extend_product_obj;
	}

	public void setExtend_product_obj(EpoMsgBean extend_product_obj) {
		this.extend_product_obj = extend_product_obj;
	}

	public String getReplay_customer_name() {
		return replay_customer_name;
	}

	public String getReplay_customer_photo() {
		return replay_customer_photo;
	}

	public String getIsFromPush() {
		return isFromPush;
	}

	public void setIsFromPush(String isFromPush) {
		this.isFromPush = isFromPush;
	}

	public int getDeletestaus() {
		return deletestaus;
	}

	public void setDeletestaus(int deletestaus) {
		this.deletestaus = deletestaus;
	}
}
