/*
 * Holds one page of activity results: a total count, the current page number, and three lists of
 * Activitys. All three lists start empty rather than null, so they can be read before any setter
 * runs. Each setter replaces the whole list reference with the caller's list, and each getter
 * returns the held list itself, so changes made through it change this object. Both ints default
 * to 0 until set.
 */
package com.galredex.pbook.bean.data;

import com.galredex.pbook.bean.Activitys;

import java.util.ArrayList;
import java.util.List;

public class ActivityqueryRltData {

	private int total;
	/**
	 * The 5 is only an initial capacity hint, so the list still grows past five entries.
	 */
	private List<Activitys> activitys = new ArrayList<Activitys>(5);
	
	private int page_id;
	
	/**
	 * Starts with default capacity, unlike activitys, and is kept apart from activitys and stores.
	 */
	private List<Activitys> signups = new ArrayList<Activitys>();   //报名
	private List<Activitys> stores = new ArrayList<Activitys>();    //商家

	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotal() {
		return total;
	}

	public void setActivitys(List<Activitys> activitys) {
		this.activitys = activitys;
	}

	public List<Activitys> getActivitys() {
		return activitys;
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}

	public int getPage_id() {
		return page_id;
	}

	public List<Activitys> getSignups() {
		return signups;
	}

	public void setSignups(List<Activitys> signups) {
		this.signups = signups;
	}

	public List<Activitys> getStores() {
		return stores;
	}

	public void setStores(List<Activitys> stores) {
		this.stores = stores;
	}

}
