/*
 * Turns the server's prepay reply into a payment. rlt_data is parsed with Gson into an Alipay or
 * WeChat prepay bean, chosen by the payChannel that the check-box listeners keep, and is handed to
 * the pay screen to launch the payment.
 */
package com.galredex.pbook.activity.borrowactivity;

import com.galredex.pbook.activity.aca.bean.Ans4aliprepay;
import com.galredex.pbook.activity.aca.bean.Ans4wxprepay;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;

import org.json.JSONObject;

/**
 * Reply of "pay/prepay.json": the pay order of the chosen channel is handed to Alipay (channel 1)
 * or WeChat (channel 2); otherwise the server's message is shown.
 */
public class PrepayCallback implements PostResultListener<Object> {
	private final BillPayActivity activity;

	public PrepayCallback(BillPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		// Runs first on success and on failure alike, so the wait dialog does not stay on screen.
		activity.dismissWaitDialog();
		JSONObject rltData = content instanceof JSONObject ? ((JSONObject) content).optJSONObject("rlt_data") : null;
		if (!"00".equals(code) || rltData == null) {
			activity.showToast(msg);
			return;
		}
		// Any value other than "1", an empty channel included, takes the WeChat path.
		if ("1".equals(activity.payChannel)) {
			activity.startAlipay(JsonManage.getGson().fromJson(rltData.toString(), Ans4aliprepay.class));
		} else {
			activity.startWxPay(JsonManage.getGson().fromJson(rltData.toString(), Ans4wxprepay.class));
		}
	}

	@Override
	public void onFailure(String msg) {
		activity.dismissWaitDialog();
		activity.showToast(msg);
	}
}
