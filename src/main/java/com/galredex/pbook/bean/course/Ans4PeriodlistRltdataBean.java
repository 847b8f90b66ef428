/*
 * Serializable payload of course-level strings, such as URLs, two progress values, a paper id and
 * a download flag, plus a list of Periodlistinfo entries. Every field is a plain string or list
 * reached through getters and setters. No parsing happens here, so callers convert progress values
 * and flags themselves.
 */
package com.galredex.pbook.bean.course;

import java.io.Serializable;
import java.util.List;

public class Ans4PeriodlistRltdataBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String course_desc_url;
	private String guider_url;
	private String course_detail_pic;
	/**
	 * myProcess and planProcess are kept as strings, so comparing them as numbers needs parsing by
	 * the caller. Null or non-numeric text passes through unchanged.
	 */
	private String myProcess;
	private String planProcess;
	private String paper_id;
	/**
	 * isdownload is a string rather than a boolean, so callers compare its text; null means it was
	 * never set.
	 */
	private String isdownload;
	private String tips_url;
	private String supportId;
	/**
	 * list is null until set. setList stores the caller's list reference, so later changes to that
	 * list show through getList.
	 */
	private List<Periodlistinfo> list;
	
	public String getCourse_desc_url() {
		return course_desc_url;
	}
	public String getCourse_detail_pic() {
		return course_detail_pic;
	}
	public String getGuider_url() {
		return guider_url;
	}
	public String getIsdownload() {
		return isdownload;
	}
	public List<Periodlistinfo> getList() {
		return list;
	}
	public String getMyProcess() {
		return myProcess;
	}
	public String getPaper_id() {
		return paper_id;
	}
	public String getPlanProcess() {
		return planProcess;
	}
	public String getSupportId() {
		return supportId;
	}
	public String getTips_url() {
		return tips_url;
	}
	public void setCourse_desc_url(String course_desc_url) {
		this.course_desc_url = course_desc_url;
	}
	public void setCourse_detail_pic(String course_detail_pic) {
		this.course_detail_pic = course_detail_pic;
	}
	public void setGuider_url(String guider_url) {
		this.guider_url = guider_url;
	}
	public void setIsdownload(String isdownload) {
		this.isdownload = isdownload;
	}
	public void setList(List<Periodlistinfo> list) {
		this.list = list;
	}
	public void setMyProcess(String myProcess) {
		this.myProcess = myProcess;
	}
	public void setPaper_id(String paper_id) {
		this.paper_id = paper_id;
	}
	public void setPlanProcess(String planProcess) {
		this.planProcess = planProcess;
	}
	public void setSupportId(String supportId) {
		this.supportId = supportId;
	}
	public void setTips_url(String tips_url) {
		this.tips_url = tips_url;
	}
}
