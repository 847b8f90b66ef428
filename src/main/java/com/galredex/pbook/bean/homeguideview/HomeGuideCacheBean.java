/*
 * Serializable set of seven Boolean flags recording which in-app guides are open or have been
 * seen. The constructor starts every flag at false, and each flag has a plain getter and setter.
 */
package com.galredex.pbook.bean.homeguideview;

import java.io.Serializable;

public class HomeGuideCacheBean implements Serializable{
	
	
	/**
	 * Fixed at 1; changing it makes instances serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Java deserialization does not run this constructor for a Serializable class, so flags
	 * missing from a stored stream come back null rather than false.
	 */
	public HomeGuideCacheBean() {
		super();
		this.isHomeOpen = false;
		this.isCourseDetailistOpen = false;
		this.isCourseDetailistDownload = false;
		this.isSolraVanOpen = false;
		this.isQAOpen = false;
		this.isStoryBookOpen = false;
		this.isSchlarOpen=false;
	}

	/**
	 * 首页引导是否在打开
	 */
	private Boolean isHomeOpen;
	/**
	 * 课程详情引导是否在打开
	 */
	private Boolean isCourseDetailistOpen;
	/**
	 * 课程详情下载引导是否看过
	 */
	private Boolean isCourseDetailistDownload;
	/**
	 * 故事集详情的拖拽
	 */
	private Boolean isSolraVanOpen;
	
	/**
	 * 闪听问答引导
	 */
	private Boolean isQAOpen;
	
	/**
	 * 故事集详情界面
	 */
	private Boolean isStoryBookOpen;
	
	/**
	 * 学习圈首次进入
	 */
	private Boolean isSchlarOpen;

	/**
	 * Getters return the boxed Boolean, so a null flag, whether from a setter or from
	 * deserialization, throws NullPointerException if unboxed into a boolean condition.
	 */
	public Boolean getCourseDetailistDownload() {
		return isCourseDetailistDownload;
	}

	public Boolean getCourseDetailistOpen() {
		return isCourseDetailistOpen;
	}

	public Boolean getSolraVanOpen() {
		return isSolraVanOpen;
	}

	public Boolean getHomeOpen() {
		return isHomeOpen;
	}

	public Boolean getQAOpen() {
		return isQAOpen;
	}

	public Boolean getSchlarOpen() {
		return isSchlarOpen;
	}
	
	public Boolean getStoryBookOpen() {
		return isStoryBookOpen;
	}
	
	public void setCourseDetailistDownload(Boolean isCourseDetailistDownload) {
		this.isCourseDetailistDownload = isCourseDetailistDownload;
	}
	
	public void setCourseDetailistOpen(Boolean isCourseDetailistOpen) {
		this.isCourseDetailistOpen = isCourseDetailistOpen;
	}
	
	public void setSolraVanOpen(Boolean isSolraVanOpen) {
		this.isSolraVanOpen = isSolraVanOpen;
	}
	
	public void setHomeOpen(Boolean isHomeOpen) {
		this.isHomeOpen = isHomeOpen;
	}
	
	public void setQAOpen(Boolean isQAOpen) {
		this.isQAOpen = isQAOpen;
	}
	
	public void setSchlarOpen(Boolean isSchlarOpen) {
		this.isSchlarOpen = isSchlarOpen;
	}
	
	public void setStoryBookOpen(Boolean isStoryBookOpen) {
		this.isStoryBookOpen = isStoryBookOpen;
	}

}
