package com.galredex.pbook.bean.credit;

import com.galredex.pbook.bean.Response;

import java.util.List;

/** Reply of Ask4mycreditBean: one page of the user's points entries and their total. */
public class Ans4MycreditBean extends Response {

	private RltData rlt_data;

	public RltData getRlt_data() {
		return rlt_data;
	}

	public static class RltData {
		private String page_id;
		private String total;
		private List<MycreditItemBean> pointslist;

		public String getPage_id() {
			return page_id;
		}

		public String getTotal() {
			return total;
		}

		public List<MycreditItemBean> getPointslist() {
			return pointslist;
		}
	}
}
