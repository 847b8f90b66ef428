/*
 * Turns the reply to a delay-coupon query into the state of one delay button. A success code with
 * a positive coupon count enables the button and shows the count; any other reply leaves the
 * button unclickable.
 */
package com.galredex.pbook.adapter.indexapt;

import android.widget.Button;

import com.galredex.pbook.R;
import com.galredex.pbook.config.PostResultListener;

import org.json.JSONObject;

/**
 * Reply of "/user/delaycoupon.json": with coupons left the delay button is enabled and shows
 * their number, else it stays grey.
 */
public class CancelClickListener2 implements PostResultListener<Object> {
	private final BorrowBooksAdapter adapter;
	private final boolean isRefresh;
	private final Button button;

	public CancelClickListener2(BorrowBooksAdapter adapter, boolean isRefresh, Button button) {
		this.adapter = adapter;
		this.isRefresh = isRefresh;
		this.button = button;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		// Content that is missing or not JSON, or a reply without rlt_data, counts as zero
		// coupons. For example, {"rlt_data":{"delay_coupon":2}} gives 2.
		JSONObject rltData = content instanceof JSONObject ? ((JSONObject) content).optJSONObject("rlt_data") : null;
		int count = rltData == null ? 0 : rltData.optInt("delay_coupon", 0);
		if ("00".equals(code) && count > 0) {
			button.setText("延期(" + count + "张)");
			button.setTextColor(adapter.mcontext.getResources().getColor(R.color.black));
			button.setBackgroundResource(R.drawable.black_btn);
			button.setClickable(true);
		} else {
			button.setText("无延期券");
			button.setClickable(false);
		}
	}

	@Override
	public void onFailure(String msg) {
		// A transport failure also makes the button unclickable, with its own text.
		button.setText("不可延期");
		button.setClickable(false);
	}
}
