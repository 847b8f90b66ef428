package com.galredex.pbook.bean;

import java.io.Serializable;

/**
 * Base of the reply beans: the envelope every reply of the app's server has. rlt_code is "00" on
 * success; rlt_msg says why not. Each subclass adds its own rlt_data.
 */
public class Response implements Serializable {
	private static final long serialVersionUID = 1L;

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

	/**
	 * rlt_code as a number ("00" gives 0, "01" gives 1); -1 when it is missing or not a number.
	 */
	public int getRltCode() {
		try {
			return Integer.parseInt(rlt_code.trim());
		} catch (RuntimeException e) {
			return -1;
		}
	}

	public boolean isSuccess() {
		return "00".equals(rlt_code);
	}
}
