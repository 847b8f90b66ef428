package com.galredex.pbook.activity.borrowactivity;

import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.config.PostResultListener;

import org.json.JSONObject;

/**
 * Reply of "pay/paystatus.json": a paid bill (pay_status "1") closes the pay screen and, through
 * resumeFlag, the frozen-bills screen under it; otherwise the server's message is shown.
 */
public class PayStatusCallback implements PostResultListener<Object> {
	private final BillPayActivity activity;

	public PayStatusCallback(BillPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		JSONObject rltData = content instanceof JSONObject ? ((JSONObject) content).optJSONObject("rlt_data") : null;
		if ("00".equals(code) && rltData != null && "1".equals(rltData.optString("pay_status"))) {
			AppInfo.resumeFlag = true;
			activity.showToast("支付成功");
			activity.finish();
		} else {
			AppInfo.resumeFlag = false;
			activity.showToast(msg);
		}
	}

	@Override
	public void onFailure(String msg) {
		activity.showToast(msg);
	}
}
