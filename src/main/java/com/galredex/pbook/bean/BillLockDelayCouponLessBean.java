/*
 * Carries two strings, delay_coupon and delay_couponvalid, with plain getters and setters; both
 * are null until set and nothing checks their format.
 */
package com.galredex.pbook.bean;

public class BillLockDelayCouponLessBean {
	private String delay_coupon;
	private String delay_couponvalid;

	public String getDelay_coupon() {
		return delay_coupon;
	}

	public void setDelay_coupon(String delay_coupon) {
		this.delay_coupon = delay_coupon;
	}

	public String getDelay_couponvalid() {
		return delay_couponvalid;
	}

	public void setDelay_couponvalid(String delay_couponvalid) {
		this.delay_couponvalid = delay_couponvalid;
	}

}
