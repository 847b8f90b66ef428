/*
 * Serializable holder for one point-read page: the SelfLocatioBean items on it, play-mode and
 * home-page flags, and the page position.
 */
package com.galredex.pbook.bean.activity.englishpointread;

import com.galredex.pbook.test.record.SelfLocatioBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PointItemBean implements Serializable{

	/**
	 * Starts as an empty list rather than null, but setItemList stores whatever reference it is
	 * given, null included.
	 */
	private List<SelfLocatioBean> itemList = new ArrayList<SelfLocatioBean>();//一页含有的（类型）点读点数据
	
	private boolean isPlayMode = false;//是否处于播放模式
	private boolean isHomePage = false;//是否是首页
	/**
	 * Stays -1 until setPagePos is called.
	 */
	private int pagePos = -1;//当前页的序列号,从0开始计数
	
	private static final long serialVersionUID = 1L;
	public List<SelfLocatioBean> getItemList() {
		return itemList;
	}
	public void setItemList(List<SelfLocatioBean> itemList) {
		this.itemList = itemList;
	}
	public boolean isPlayMode() {
		return isPlayMode;
	}
	public void setPlayMode(boolean isPlayMode) {
		this.isPlayMode = isPlayMode;
	}
	public boolean isHomePage() {
		return isHomePage;
	}
	public void setHomePage(boolean isHomePage) {
		this.isHomePage = isHomePage;
	}
	public int getPagePos() {
		return pagePos;
	}
	public void setPagePos(int pagePos) {
		this.pagePos = pagePos;
	}
	
}
