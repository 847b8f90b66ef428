/*
 * Takes the districts from the reply's rlt_data and puts them into the activity's subList, which
 * the city dialog's CityAdapter reads.
 */
package com.galredex.pbook.activity.foundactivity;

import com.galredex.pbook.bean.Content;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;

import org.json.JSONObject;

/**
 * Reply of "/area/getarea.json" (the city's districts): they become the choices of the city
 * dialog (subList).
 */
public class AreaCallback implements PostResultListener<Object> {
	private final ComTransferActivity activity;

	public AreaCallback(ComTransferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		if (!(content instanceof JSONObject)) {
			return;
		}
		JSONObject rltData = ((JSONObject) content).optJSONObject("rlt_data");
		if (rltData == null) {
			return;
		}
		Content area = JsonManage.getGson().fromJson(rltData.toString(), Content.class);
		// A reply without districts leaves the former list in place; nothing notifies an adapter
		// here.
		if (area != null && area.getSub() != null) {
			activity.subList.clear();
			activity.subList.addAll(area.getSub());
		}
	}

	/**
	 * A failure leaves the list as it was.
	 */
	@Override
	public void onFailure(String msg) {
	}
}
