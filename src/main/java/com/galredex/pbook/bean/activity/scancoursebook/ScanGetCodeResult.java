/*
 * Wraps the coupon decode reply: the common envelope with the CodeInfo in rlt_data.
 */
package com.galredex.pbook.bean.activity.scancoursebook;

import com.galredex.pbook.bean.Response;

/**
 * Reply of couponcode/codedecrypt.json.
 */
public class ScanGetCodeResult extends Response {

	/**
	 * Stays null when the reply carries no rlt_data.
	 */
	private CodeInfo rlt_data;

	public CodeInfo getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(CodeInfo rlt_data) {
		this.rlt_data = rlt_data;
	}
}
