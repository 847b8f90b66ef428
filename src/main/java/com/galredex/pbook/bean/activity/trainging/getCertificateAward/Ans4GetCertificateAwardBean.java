/*
 * Holds the certificate-list reply: rlt_data wraps the page id, the total and the item list, each
 * kept as the server sent it.
 */
package com.galredex.pbook.bean.activity.trainging.getCertificateAward;

import com.galredex.pbook.bean.Response;

import java.util.List;

/** Reply of Ask4GetCertificateAwardBean: one page of the user's certificates and their total. */
public class Ans4GetCertificateAwardBean extends Response {

	private RltData rlt_data;

	public RltData getRlt_data() {
		return rlt_data;
	}

	public static class RltData {
		private String page_id;
		/**
		 * A String here, while Ask4GetCertificateAwardBean sends its page as an int, so parse it
		 * before doing arithmetic.
		 */
		private String total;
		private List<GetCertificateAwardItemBean> list;

		public String getPage_id() {
			return page_id;
		}

		public String getTotal() {
			return total;
		}

		public List<GetCertificateAwardItemBean> getList() {
			return list;
		}
	}
}
