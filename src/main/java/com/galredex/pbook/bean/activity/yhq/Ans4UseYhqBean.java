package com.galredex.pbook.bean.activity.yhq;

import com.galredex.pbook.bean.Response;

import java.util.List;

/** Reply of Ask4UseYhqBean: the coupons the user can use for the product. */
public class Ans4UseYhqBean extends Response {

	private List<UseYhqItemBean> rlt_data;

	public List<UseYhqItemBean> getRlt_data() {
		return rlt_data;
	}
}
