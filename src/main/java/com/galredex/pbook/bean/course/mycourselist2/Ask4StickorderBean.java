/*
 * Request that updates whether a course is pinned: the constructor passes Ans4StickorderBean and
 * NET_TYPE to initNetConfig, then presets os type, version, customer id and the encrypt flag,
 * which leaves only course_id for the caller to set.
 */
package com.galredex.pbook.bean.course.mycourselist2;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

/** 更新是否置顶 ：请求*/
public class Ask4StickorderBean extends Request {
	public static final String NET_TYPE = "/course/stickorder.json";
	private String course_id; //课程 id
	private String customer_id;  //浏览者 id
	
	public String getCourse_id() {
		return course_id;
	}
	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}
	public String getCustomer_id() {
		return customer_id;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	} 
	
	public Ask4StickorderBean() {
		initNetConfig(Ask4StickorderBean.class, Ans4StickorderBean.class, NET_TYPE);  
		//添加通用基础数据
		setOs_type(DeviceUtils.getDeviceType());
		setVersion(AppConfig.getVersionName());
		setCustomer_id(CommonUtils.fileHelper.getCustomerId()); 
		// is_encrypt is set to "1" here, which MusicListRequestBean does not do.
		setIs_encrypt("1");
	}
	
}
