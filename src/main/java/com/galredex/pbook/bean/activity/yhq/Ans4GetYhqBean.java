package com.galredex.pbook.bean.activity.yhq;

import com.galredex.pbook.bean.Response;

import java.util.List;

/** Reply of Ask4GetYhqBean: the coupons of the package in rlt_data.model_list. */
public class Ans4GetYhqBean extends Response {

	private RltData rlt_data;

	public RltData getRlt_data() {
		return rlt_data;
	}

	public static class RltData {
		private List<GetYhqItemBean> model_list;

		public List<GetYhqItemBean> getModel_list() {
			return model_list;
		}
	}
}
