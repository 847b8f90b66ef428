/*
 * Fills the original-price view from the price reply. An error code, non-JSON content, missing
 * rlt_data or a null pay_value each leave the view as it was, with no message.
 */
package com.galredex.pbook.activity.aca;

import com.galredex.pbook.activity.aca.bean.Ans4aca;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;

import org.json.JSONObject;

import app.config.AppConfig;

/**
 * Reply of the activation price: shows the price (cents) in the original-price view.
 */
public class PriceCallback implements PostResultListener<Object> {
	private final ActivateAcaActivity activity;

	public PriceCallback(ActivateAcaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		if (!"00".equals(code) || !(content instanceof JSONObject)) {
			return;
		}
		JSONObject rltData = ((JSONObject) content).optJSONObject("rlt_data");
		if (rltData == null) {
			return;
		}
		Ans4aca ans = JsonManage.getGson().fromJson(rltData.toString(), Ans4aca.class);
		if (ans.getPay_value() != null) {
			// pay_value is trimmed before centsToYuan converts the cents text for display.
			activity.originalPriceView.setText(AppConfig.centsToYuan(ans.getPay_value().trim()));
		}
	}

	@Override
	public void onFailure(String msg) {
	}
}
