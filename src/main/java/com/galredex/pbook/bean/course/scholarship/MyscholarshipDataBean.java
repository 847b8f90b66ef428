/*
 * Plain holder for the rlt_data of Ans4MyscholarshipBean, with a getter and setter per field and
 * no logic.
 */
package com.galredex.pbook.bean.course.scholarship;

public class MyscholarshipDataBean {
	/**
	 * All three are strings, so sums must be parsed before arithmetic, and Integer.parseInt throws
	 * NumberFormatException on null or non-numeric text.
	 */
	private String customer_sum, headmaster_status, scholarship_fee_sum;

	public String getCustomer_sum() {
		return customer_sum;
	}

	public String getHeadmaster_status() {
		return headmaster_status;
	}

	public String getScholarship_fee_sum() {
		return scholarship_fee_sum;
	}

	public void setCustomer_sum(String customer_sum) {
		this.customer_sum = customer_sum;
	}

	public void setHeadmaster_status(String headmaster_status) {
		this.headmaster_status = headmaster_status;
	}

	public void setScholarship_fee_sum(String scholarship_fee_sum) {
		this.scholarship_fee_sum = scholarship_fee_sum;
	}

}
