package com.galredex.pbook.activity.foundactivity;

import com.android.volley.Response;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.response.SitedetailsResponse;

/**
 * Reply of "site/sitedetails.json": kept by the screen that asked, which then shows the distance
 * (default site screen) or the whole details (kindergarten site screen).
 */
public class SiteDetailsCallback implements Response.Listener<String> {
	private DefaultTransferActivity defaultActivity;
	private KinderGartenTransferDetails kinderGartenActivity;

	public SiteDetailsCallback(DefaultTransferActivity activity) {
		this.defaultActivity = activity;
	}

	public SiteDetailsCallback(KinderGartenTransferDetails activity) {
		this.kinderGartenActivity = activity;
	}

	@Override
	public void onResponse(String response) {
		SitedetailsResponse details = JsonManage.getResultFromJson(response, SitedetailsResponse.class);
		if (defaultActivity != null) {
			defaultActivity.siteResponse = details;
			defaultActivity.showDistance();
		} else {
			kinderGartenActivity.response = details;
			kinderGartenActivity.fillDetails();
		}
	}
}
