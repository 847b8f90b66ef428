/*
 * Request that holds the course id, step id and customer id for fetching other children's class
 * records. It declares no constructor, so all three ids start null and nothing else is preset
 * here.
 */
package com.galredex.pbook.bean.course.otherchildrecord;

import com.galredex.pbook.bean.Request;

/** [其他课程类型的别人宝宝上课记录]<br/> */
public class Ask4OtherchildrecordBean extends Request{
	private String course_id;
	private String step_id;
	private String customer_id;
	public String getCourse_id() {
		return course_id;
	}
	public String getStep_id() {
		return step_id;
	}
	public String getCustomer_id() {
		return customer_id;
	}
	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}
	public void setStep_id(String step_id) {
		this.step_id = step_id;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}	 
}
