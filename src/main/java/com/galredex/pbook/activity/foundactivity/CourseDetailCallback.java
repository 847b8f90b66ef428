package com.galredex.pbook.activity.foundactivity;

import com.android.volley.Response;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.response.SitequeryResponse;

/**
 * Reply of "site/sitequery.json" for the transfer sites: kept as the last reply (its total tells
 * whether more remain) and its sites replace the list.
 */
public class CourseDetailCallback implements Response.Listener<String> {
	private final FragmentTransferActivity fragment;

	public CourseDetailCallback(FragmentTransferActivity fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		fragment.refreshList.onRefreshComplete();
		SitequeryResponse sites = JsonManage.getResultFromJson(response, SitequeryResponse.class);
		if (sites == null || sites.getRlt_data() == null) {
			return;
		}
		FragmentTransferActivity.response = sites;
		fragment.sites.clear();
		fragment.appendSites(sites.getRlt_data().getSites());
	}
}
