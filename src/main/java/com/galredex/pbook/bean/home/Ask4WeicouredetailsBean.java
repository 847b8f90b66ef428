/*
 * Carries who asks and which course for the course-detail request; the class only holds these
 * three fields and has no constructor of its own calling initNetConfig.
 */
package com.galredex.pbook.bean.home;

import com.galredex.pbook.bean.Request;

/** Request of "/wecourse/wecoursedetail.json": who asks, and for which course. */
public class Ask4WeicouredetailsBean extends Request {
	private String customer_id;
	private String customer_phone;
	private String wecourse_id;

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public void setWecourse_id(String wecourse_id) {
		this.wecourse_id = wecourse_id;
	}
}
