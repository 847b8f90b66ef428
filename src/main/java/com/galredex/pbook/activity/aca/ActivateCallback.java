package com.galredex.pbook.activity.aca;

import com.galredex.pbook.activity.aca.bean.Ans4aca;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;

import org.json.JSONObject;

/**
 * Reply of the activation: closes the wait dialog, then asks to confirm the pay order the server
 * made, or shows the server's message.
 */
public class ActivateCallback implements PostResultListener<Object> {
	private final ActivateAcaActivity activity;

	public ActivateCallback(ActivateAcaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		activity.dismissWaitDialog();
		if (!"00".equals(code) || !(content instanceof JSONObject)) {
			activity.showToast(msg);
			return;
		}
		JSONObject rltData = ((JSONObject) content).optJSONObject("rlt_data");
		activity.showConfirmDialog(rltData == null ? null
				: JsonManage.getGson().fromJson(rltData.toString(), Ans4aca.class));
	}

	@Override
	public void onFailure(String msg) {
		activity.dismissWaitDialog();
		activity.showToast(msg);
	}
}
