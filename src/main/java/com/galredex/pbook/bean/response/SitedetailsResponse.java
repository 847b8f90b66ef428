package com.galredex.pbook.bean.response;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.Sites;
import com.galredex.pbook.bean.data.SitedetailsRltData;

/**
 * Response envelope for site details; rlt_data is null until set.
 */
public class SitedetailsResponse extends Response {
	private SitedetailsRltData rlt_data;

	/**
	 * Returns null when no details were returned.
	 */
	/** rlt_data as a Sites (the same site fields); null when the reply has none. */
	public Sites getSite() {
		return rlt_data == null ? null : JsonManage.getGson().fromJson(JsonManage.getGson().toJson(rlt_data), Sites.class);
	}

	public SitedetailsRltData getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(SitedetailsRltData rlt_data) {
		this.rlt_data = rlt_data;
	}
}
