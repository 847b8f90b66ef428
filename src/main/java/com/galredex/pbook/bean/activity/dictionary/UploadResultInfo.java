/*
 * Holds the same nine String fields as OtherChildRecordInfo: a word_id, the customized audio and
 * picture with their customized_id, an audio_score, and a customer's id, name, age and photo. It
 * contains no logic, so any parsing of the score or age is left to the caller.
 */
package com.galredex.pbook.bean.activity.dictionary;

public class UploadResultInfo {

	/**
	 * The names match OtherChildRecordInfo one for one, so values can be copied field by field
	 * between the two types; each field stays null until set.
	 */
	private String audio_score;
	private String customer_age;
	private String customer_id;
	private String customer_name;
	private String customer_photo;
	private String customized_audio;
	private String customized_id;
	private String customized_pic;
	private String word_id;
	
	public String getAudio_score() {
		return audio_score;
	}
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
	public String getCustomized_audio() {
		return customized_audio;
	}
	public String getCustomized_id() {
		return customized_id;
	}
	public String getCustomized_pic() {
		return customized_pic;
	}
	public String getWord_id() {
		return word_id;
	}
	public void setAudio_score(String audio_score) {
		this.audio_score = audio_score;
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
	public void setCustomized_audio(String customized_audio) {
		this.customized_audio = customized_audio;
	}
	public void setCustomized_id(String customized_id) {
		this.customized_id = customized_id;
	}
	public void setCustomized_pic(String customized_pic) {
		this.customized_pic = customized_pic;
	}
	public void setWord_id(String word_id) {
		this.word_id = word_id;
	}
	
}
