/*
 * Serializable holder for four string answers, each read and written through a plain getter and
 * setter with no checks, so any of them may be null; BorrowBookActivity's guide hint compares each
 * against "1".
 */
package com.galredex.pbook.activity.homeactivity.bean;

import java.io.Serializable;

public class GuideAns implements Serializable{
	

	/**
	 * Fixed serialization id; changing it makes instances serialized under the old id fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1225713858975143312L;
	private String cityAnswer;//城市
	private String classAnswer;//分类借阅
	private String searchAnswer;//搜索
	private String categorisedSearchAnswer;//分类顶部搜索
	public String getCityAnswer() {
		return cityAnswer;
	}
	public void setCityAnswer(String cityAnswer) {
		this.cityAnswer = cityAnswer;
	}
	public String getClassAnswer() {
		return classAnswer;
	}
	public void setClassAnswer(String classAnswer) {
		this.classAnswer = classAnswer;
	}
	public String getSearchAnswer() {
		return searchAnswer;
	}
	public void setSearchAnswer(String searchAnswer) {
		this.searchAnswer = searchAnswer;
	}
	public String getCategorisedSearchAnswer() {
		return categorisedSearchAnswer;
	}
	public void setCategorisedSearchAnswer(String categorisedSearchAnswer) {
		this.categorisedSearchAnswer = categorisedSearchAnswer;
	}
}
