/*
 * Holds one purchasable package of a course as String fields from the reply, plus two flags that
 * the buy screens set to mark a selection; both flags start false.
 */
package com.galredex.pbook.bean.course;

import java.io.Serializable;

/**
 * One package of a course (CoursedetailsRltData.packagelist): its id, name, description, prices and whether it is delivered; isonclick/isfirst are the selection on the buy pages.
 */
public class Courepackage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String package_id;
	private String package_name;
	private String package_desc;
	/**
	 * The prices are kept as the text received, so any sum or comparison must parse them first,
	 * and nothing here checks that they are numeric.
	 */
	private String package_price;
	private String package_listprice;
	private String package_renewprice;
	private String package_delivery_status;
	private boolean isonclick;
	private boolean isfirst;

	public String getPackage_id() {
		return package_id;
	}

	public String getPackage_name() {
		return package_name;
	}

	public String getPackage_desc() {
		return package_desc;
	}

	public String getPackage_price() {
		return package_price;
	}

	/**
	 * The only server field with a setter, so a screen can change the shown price after the
	 * package is built.
	 */
	public void setPackage_price(String package_price) {
		this.package_price = package_price;
	}

	public String getPackage_listprice() {
		return package_listprice;
	}

	public String getPackage_renewprice() {
		return package_renewprice;
	}

	public String getPackage_delivery_status() {
		return package_delivery_status;
	}

	public boolean isonclick() {
		return isonclick;
	}

	public void setIsonclick(boolean isonclick) {
		this.isonclick = isonclick;
	}

	public boolean isfirst() {
		return isfirst;
	}

	public void setIsfirst(boolean isfirst) {
		this.isfirst = isfirst;
	}
}
