/*
 * Bundles a list of BillLockRequest objects, one PayRequest and a used-coupon count string into a
 * single Request, each field null until set.
 */
package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Request;

import java.util.List;

/**
 * 结账提交
 * */
public class UnlockSubmitRequest extends Request {
	private List<BillLockRequest> bills;
	private PayRequest pay;

	public String getUsedcouponcount() {
		return usedcouponcount;
	}

	public void setUsedcouponcount(String usedcouponcount) {
		this.usedcouponcount = usedcouponcount;
	}

	/**
	 * usedcouponcount is declared after its accessors and is a string, not an int.
	 */
	private String usedcouponcount;

	public List<BillLockRequest> getBills() {
		return bills;
	}

	public void setBills(List<BillLockRequest> bills) {
		this.bills = bills;
	}

	public PayRequest getPay() {
		return pay;
	}

	public void setPay(PayRequest pay) {
		this.pay = pay;
	}

}
