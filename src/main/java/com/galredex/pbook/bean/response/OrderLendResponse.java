/*
 * Renewal result with no payload object: it declares its own rlt_code and rlt_msg strings, each
 * exposed through a plain getter and setter.
 */
package com.galredex.pbook.bean.response;

import com.galredex.pbook.bean.Response;

/**
 * 续借返回的Bean
 */
public class OrderLendResponse extends Response {
	private String rlt_code;
	private String rlt_msg;

	public String getRlt_code() {
		return rlt_code;
	}

	public void setRlt_code(String rlt_code) {
		this.rlt_code = rlt_code;
	}

	public String getRlt_msg() {
		return rlt_msg;
	}

	public void setRlt_msg(String rlt_msg) {
		this.rlt_msg = rlt_msg;
	}
}
