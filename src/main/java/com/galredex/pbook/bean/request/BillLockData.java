/*
 * Groups a list of bill-lock requests with one delay-coupon bean and a total; unlike the request
 * classes around it, it does not extend Request and is a plain container.
 */
package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.BillLockDelayCouponLessBean;

import java.util.List;

public class BillLockData {
	private List<BillLockRequest> bills;
	private BillLockDelayCouponLessBean delayCouponLessBean;
	/**
	 * total is kept as a string, not a number.
	 */
	private String total;

	public List<BillLockRequest> getBills() {
		return bills;
	}

	public void setBills(List<BillLockRequest> bills) {
		this.bills = bills;
	}

	public BillLockDelayCouponLessBean getDelayCouponLessBean() {
		return delayCouponLessBean;
	}

	public void setDelayCouponLessBean(
			BillLockDelayCouponLessBean delayCouponLessBean) {
		this.delayCouponLessBean = delayCouponLessBean;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

}
