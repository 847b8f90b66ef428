/*
 * Builds the request for the music list: the constructor passes this class, MusicListResultBean
 * and the NET_TYPE path to initNetConfig, then fills in customer id, version and os type from
 * app-wide helpers and presets count.
 */
package com.galredex.pbook.bean.course.listenmusiclist;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

/** [听听音乐列表的网络请求模型]<br/> */
public class MusicListRequestBean extends Request{

	public MusicListRequestBean(){
		initNetConfig(MusicListRequestBean.class, MusicListResultBean.class, NET_TYPE);  
		//添加通用基础数据
		customer_id = CommonUtils.fileHelper.getCustomerId();
		setVersion(AppConfig.getVersionName());
		setOs_type(DeviceUtils.getDeviceType());
		// count starts at 9999, while step_type stays null and page_id stays 0 until the caller
		// sets them.
		setCount(9999);
	}
	
	public static final String NET_TYPE = "/course/coursemusiclistv2.json"; 
	private String customer_id;
	private String step_type;
	private int page_id;
	private int count;
	public String getCustomer_id() {
		return customer_id;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	public String getStep_type() {
		return step_type;
	}
	public void setStep_type(String step_type) {
		this.step_type = step_type;
	}
	public int getPage_id() {
		return page_id;
	}
	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	
}
