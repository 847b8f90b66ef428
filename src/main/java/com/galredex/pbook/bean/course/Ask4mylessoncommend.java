package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Request;

/**
 * Request of "/course/myLessonCommend.json" (the lessons recommended to the user).
 */
public class Ask4mylessoncommend extends Request {
	private String customer_id;

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
}
