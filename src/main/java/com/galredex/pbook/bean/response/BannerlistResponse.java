/*
 * Reply holder for a banner list: it extends Response, also implements IDAA, and carries a
 * BannerlistRltData payload in rlt_data.
 */
package com.galredex.pbook.bean.response;

import com.galredex.pbook.activity.courseactivity.coursestep2.IDAA;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.data.BannerlistRltData;

public class BannerlistResponse extends Response implements IDAA{
	private BannerlistRltData rlt_data;

	public BannerlistRltData getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(BannerlistRltData rlt_data) {
		this.rlt_data = rlt_data;
	}
	
	
}
