/*
 * One other child's class record: merged file, photo, name, age, customer id, step scores and step
 * id. Each is a String with a getter and setter, and none of it is computed or checked here.
 */
package com.galredex.pbook.bean.course.otherchildrecord;

/** [别人上课记录信息bean]<br/> */
public class OtherChildRecordBean {
	private String merge_file;
	private String customer_photo;
	private String customer_name;
	/**
	 * Age is stored as text, so callers must parse it before comparing or sorting.
	 */
	private String customer_age;
	private String customer_id;
	/**
	 * The scores arrive as a single string, so the caller must parse out any per-property
	 * breakdown.
	 */
	private String step_properties_scores;
	private String step_id;
	
	public String getCustomer_age() {
		return customer_age;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public String getCustomer_photo() {
		return customer_photo;
	}

	public String getMerge_file() {
		return merge_file;
	}

	public String getStep_id() {
		return step_id;
	}

	public String getStep_properties_scores() {
		return step_properties_scores;
	}

	public void setCustomer_age(String customer_age) {
		this.customer_age = customer_age;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}

	public void setCustomer_photo(String customer_photo) {
		this.customer_photo = customer_photo;
	}

	public void setMerge_file(String merge_file) {
		this.merge_file = merge_file;
	}

	public void setStep_id(String step_id) {
		this.step_id = step_id;
	}

	public void setStep_properties_scores(String step_properties_scores) {
		this.step_properties_scores = step_properties_scores;
	}
}
