/*
 * Holds one specol from the detail reply: names, type, prices, discount, delivery flag, order
 * count, description, and two sets of three pictures. Every field is a private String with a
 * getter only, so it is filled only by deserialization. Prices stay cent text and need parsing
 * before any arithmetic.
 */
package com.galredex.pbook.bean.activity.specol;

import java.io.Serializable;

/**
 * The rlt_data of /specol/specoldetail.json: one special collection (specol), its prices in cents and its pictures.
 */
public class SpecolDetailItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String specol_id;
	private String specol_name;
	private String specol_subname;
	private String specol_type;
	/**
	 * Price and list price are in cents as text. For example, "1990" means 19.90.
	 */
	private String specol_price;
	private String specol_list_price;
	/**
	 * Ready-made price text for display. It is separate from the numeric cent values.
	 */
	private String specol_price_desc;
	/**
	 * The discount is text as sent. Nothing here applies it to the price.
	 */
	private String vip_discount;
	/**
	 * Delivery flag kept as text. Compare it as a string.
	 */
	private String is_delivery;
	private String specol_order_count;
	private String specol_sub_desc;
	/**
	 * Up to three detail pictures, numbered 1 to 3. Any that the reply leaves out stay null.
	 */
	private String specol_detail_pic;
	private String specol_detail_pic2;
	private String specol_detail_pic3;
	/**
	 * Up to three description pictures, with the same null rule as the detail pictures.
	 */
	private String specol_desc_pic;
	private String specol_desc_pic2;
	private String specol_desc_pic3;

	public String getSpecol_id() {
		return specol_id;
	}

	public String getSpecol_name() {
		return specol_name;
	}

	public String getSpecol_subname() {
		return specol_subname;
	}

	public String getSpecol_type() {
		return specol_type;
	}

	public String getSpecol_price() {
		return specol_price;
	}

	public String getSpecol_list_price() {
		return specol_list_price;
	}

	public String getSpecol_price_desc() {
		return specol_price_desc;
	}

	public String getVip_discount() {
		return vip_discount;
	}

	public String getIs_delivery() {
		return is_delivery;
	}

	public String getSpecol_order_count() {
		return specol_order_count;
	}

	public String getSpecol_sub_desc() {
		return specol_sub_desc;
	}

	public String getSpecol_detail_pic() {
		return specol_detail_pic;
	}

	public String getSpecol_detail_pic2() {
		return specol_detail_pic2;
	}

	public String getSpecol_detail_pic3() {
		return specol_detail_pic3;
	}

	public String getSpecol_desc_pic() {
		return specol_desc_pic;
	}

	public String getSpecol_desc_pic2() {
		return specol_desc_pic2;
	}

	public String getSpecol_desc_pic3() {
		return specol_desc_pic3;
	}
}
