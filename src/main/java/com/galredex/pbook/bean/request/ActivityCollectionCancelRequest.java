/*
 * Request body for cancelling activity favourites: the user's phone and id plus a list of activity
 * ids, which the three-argument constructor seeds with a single id to match the array shape shown
 * in the class example.
 */
package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Request;

import java.util.ArrayList;
import java.util.List;

/**
*  活动收藏取消 
*  "{"customer_phone":"2222","customer_id":"1111","activity_ids":["12","13"]}";
**/
public class ActivityCollectionCancelRequest extends Request{

	private String  customer_phone;
	private String  customer_id;
	private List<String>  activity_ids ;
	
	public ActivityCollectionCancelRequest(){
		// The list starts empty with capacity 1, so getActivity_ids returns an empty list rather
		// than null until setActivity_ids replaces it.
		activity_ids=new ArrayList<String>(1);
	}
	/**
	 * 
	 * @param customer_phone 用户手机号
	 * @param customer_id  用户id
	 * @param activity_id 活动id
	 */
	public ActivityCollectionCancelRequest(String customer_phone,
			String customer_id, String activity_id) {
		activity_ids=new ArrayList<String>(1);
		this.customer_phone = customer_phone;
		this.customer_id = customer_id;
		// activity_id is added as given, so a null argument becomes a one-element list holding
		// null.
		this.activity_ids.add(activity_id);
	}

	public List<String> getActivity_ids() {
		return activity_ids;
	}
	public String getCustomer_id() {
		return customer_id;
	}
	public String getCustomer_phone() {
		return customer_phone;
	}
	public void setActivity_ids(List<String> activity_ids) {
		this.activity_ids = activity_ids;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}
	
}
