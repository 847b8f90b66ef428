/*
 * Wraps the specol detail reply: the common envelope plus one SpecolDetailItemBean.
 */
package com.galredex.pbook.bean.activity.specol;

import com.galredex.pbook.bean.Response;

/**
 * Reply of /specol/specoldetail.json.
 */
public class Ans4SpecoldetailsBean extends Response {

	/**
	 * Read-only. It stays null when the reply has no rlt_data.
	 */
	private SpecolDetailItemBean rlt_data;

	public SpecolDetailItemBean getRlt_data() {
		return rlt_data;
	}
}
