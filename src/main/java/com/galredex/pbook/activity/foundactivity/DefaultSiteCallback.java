package com.galredex.pbook.activity.foundactivity;

import com.android.volley.Response;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.response.DefaultsiteResponse;

/**
 * Reply of "site/defaultsite.json" for the kindergarten: on success the site (and class) is shown
 * as the chosen one, else the server's message.
 */
public class DefaultSiteCallback implements Response.Listener<String> {
	private final KinderGartenTransferDetails activity;

	public DefaultSiteCallback(KinderGartenTransferDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.submitting = false;
		DefaultsiteResponse result = JsonManage.getResultFromJson(response, DefaultsiteResponse.class);
		if (result != null && "000000".equals(result.getRlt_code())) {
			activity.defaultSelected = true;
			activity.showSelected();
			activity.showToast("设置默认自提成功!");
		} else if (result != null) {
			activity.showToast(result.getRlt_msg());
		}
	}
}
