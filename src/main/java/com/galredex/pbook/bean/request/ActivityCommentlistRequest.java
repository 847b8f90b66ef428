/*
 * Request parameters for one page of an activity's comment list: the activity id, the page number
 * and the page size, set through the three-argument constructor or the setters.
 */
package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Request;

/**
 * 活动评论列表
 *
 */
public class ActivityCommentlistRequest extends Request {
	private  String activity_id;
	private  int page_id;
	private  int count;
	
	
	/**
	 * Leaves activity_id null and page_id and count at 0 until the setters are called.
	 */
	public ActivityCommentlistRequest() {
	}
	
	/**
	 * 
	 * @param activity_id 活动ID
	 * @param page_id 页码
	 * @param count 每页数量
	 */
	public ActivityCommentlistRequest(String activity_id, int page_id,
			int count) {
		this.activity_id = activity_id;
		this.page_id = page_id;
		this.count = count;
	}
	public String getActivity_id() {
		return activity_id;
	}
	public int getCount() {
		return count;
	}
	public int getPage_id() {
		return page_id;
	}
	public void setActivity_id(String activity_id) {
		this.activity_id = activity_id;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}
	
}
