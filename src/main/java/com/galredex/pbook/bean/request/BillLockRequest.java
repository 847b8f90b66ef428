/*
 * Describes one bill as a Request: ids for the bill, lend, bag and customer, its type, subtype,
 * reason, value, date and status, a list of Comment entries, paging values and a selection flag.
 * The same class is also used as list elements inside BillLockData and UnlockSubmitRequest, so a
 * field added here travels with those wrappers too. Accessors are plain pass-throughs with no
 * validation.
 */
package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.BillLockDelayCouponLessBean;
import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.Comment;

import java.util.List;

public class BillLockRequest extends Request {
	private String bill_id;
	private String bill_reason;
	private String bill_value;
	private String lend_id;
	private String baginfo_id;
	private String customer_id;
	private String bill_type;
	private String bill_subtype;
	/**
	 * bill holds Comment objects, separate from the scalar bill_* fields, and stays null until
	 * setBill is called.
	 */
	private List<Comment> bill;
	private String customer_phone;
	private String bill_date;
	private String bill_status;
	/**
	 * Unlike the int paging fields of the query requests in this package, page_id and count here
	 * are strings.
	 */
	private String page_id;
	private String count;
	/**
	 * Starts false; under bean naming the accessors isChecked and setChecked expose it as the
	 * property checked, not isChecked.
	 */
	private boolean isChecked = false;
	private String baginfo_name;
	/**
	 * delaycoupon is typed as Object, so setDelaycoupon stores any value without a type check.
	 */
	private Object delaycoupon;

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public List<Comment> getBill() {
		return bill;
	}

	public void setBill(List<Comment> bill) {
		this.bill = bill;
	}

	public String getBill_id() {
		return bill_id;
	}

	public void setBill_id(String bill_id) {
		this.bill_id = bill_id;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getBill_type() {
		return bill_type;
	}

	public void setBill_type(String bill_type) {
		this.bill_type = bill_type;
	}

	public String getBill_reason() {
		return bill_reason;
	}

	public void setBill_reason(String bill_reason) {
		this.bill_reason = bill_reason;
	}

	public String getBill_value() {
		return bill_value;
	}

	public void setBill_value(String bill_value) {
		this.bill_value = bill_value;
	}

	public String getBill_date() {
		return bill_date;
	}

	public void setBill_date(String bill_date) {
		this.bill_date = bill_date;
	}

	public String getBill_status() {
		return bill_status;
	}

	public void setBill_status(String bill_status) {
		this.bill_status = bill_status;
	}

	public String getLend_id() {
		return lend_id;
	}

	public void setLend_id(String lend_id) {
		this.lend_id = lend_id;
	}

	public String getBaginfo_id() {
		return baginfo_id;
	}

	public void setBaginfo_id(String baginfo_id) {
		this.baginfo_id = baginfo_id;
	}

	public String getBill_subtype() {
		return bill_subtype;
	}

	public void setBill_subtype(String bill_subtype) {
		this.bill_subtype = bill_subtype;
	}

	public String getPage_id() {
		return page_id;
	}

	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public String getBaginfo_name() {
		return baginfo_name;
	}

	public void setBaginfo_name(String baginfo_name) {
		this.baginfo_name = baginfo_name;
	}

	public BillLockDelayCouponLessBean getDelayCouponLessBean() {
		return delayCouponLessBean;
	}

	public void setDelayCouponLessBean(
			BillLockDelayCouponLessBean delayCouponLessBean) {
		this.delayCouponLessBean = delayCouponLessBean;
	}

	public void setDelaycoupon(Object delaycoupon) {
		this.delaycoupon = delaycoupon;
	}

	/**
	 * Declared at the end of the class yet read and written by the accessors above; field position
	 * in the source does not matter.
	 */
	private BillLockDelayCouponLessBean delayCouponLessBean;

}
