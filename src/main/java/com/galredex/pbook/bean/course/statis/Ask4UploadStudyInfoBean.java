/*
 * Builds the upload of the user's step actions: the constructor binds this class to the reply
 * Ans4UploadStudyInfoBean and the path NET_TYPE through initNetConfig.
 */
package com.galredex.pbook.bean.course.statis;

import com.galredex.pbook.bean.Request;

import java.util.List;

/**
 * Uploads what the user did on the step models (StudyinfoBean).
 */
public class Ask4UploadStudyInfoBean extends Request {

	public static final String NET_TYPE = "/course/uploadstudyinfo.json";

	private String customer_id;
	/**
	 * Stored by reference as given; each entry is one StudyinfoBean.
	 */
	private List<StudyinfoBean> studyinfolist;

	public Ask4UploadStudyInfoBean() {
		initNetConfig(Ask4UploadStudyInfoBean.class, Ans4UploadStudyInfoBean.class, NET_TYPE);
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setStudyinfolist(List<StudyinfoBean> studyinfolist) {
		this.studyinfolist = studyinfolist;
	}
}
