package com.galredex.pbook.activity.aca.bean;

import java.io.Serializable;

/**
 * The rlt_data of the activation replies (price and activation): the pay order to open, its value in cents.
 */
public class Ans4aca implements Serializable {

	private static final long serialVersionUID = 1L;

	private String pay_id;
	private String pay_value;

	public String getPay_id() {
		return pay_id;
	}

	public String getPay_value() {
		return pay_value;
	}
}
