/*
 * Sends a batch delay request containing only this row's lend id, and only when the item's
 * can_delay flag is "1". Every reply is shown as a toast. On a success code the adapter reloads
 * the row's return date and re-queries the coupon count into the same button.
 */
package com.galredex.pbook.adapter.indexapt;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.tools.HttpRequest2;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.ApiEndpoints;

/**
 * The delay button of a bag being read (when it can be delayed): spends a delay coupon on it
 * ("bag/batchdelaylend.json"), then the return date and the coupons left are asked for again.
 */
public class DelayClickListener implements View.OnClickListener {
	private final BorrowBooksAdapter adapter;
	private final LibraryInformation item;
	private final String lendId;
	private final Button button;
	private final ViewHolder helper;

	public DelayClickListener(BorrowBooksAdapter adapter, LibraryInformation item, String lendId, Button button, ViewHolder helper) {
		this.adapter = adapter;
		this.item = item;
		this.lendId = lendId;
		this.button = button;
		this.helper = helper;
	}

	@Override
	public void onClick(View v) {
		// Any other flag value, including null, makes the click do nothing: no request is sent and
		// no message is shown.
		if (!"1".equals(item.getCan_delay())) {
			return;
		}
		try {
			JSONObject json = new JSONObject();
			json.put("customer_phone", adapter.loginmodel != null ? adapter.loginmodel.getCustomer_phone() : "");
			json.put("customer_id", adapter.loginmodel != null ? adapter.loginmodel.getCustomer_id() : "");
			// The endpoint takes an array of lend ids, so the single id is wrapped; for example,
			// "L1" is sent as ["L1"].
			json.put("lend_ids", new JSONArray().put(lendId));
			json.put("version", AppInfo.getVersion());
			json.put("os_type", AppInfo.osType);
			HttpRequest2.post(ApiEndpoints.BAG_BATCH_DELAY_LEND, json.toString(), new PostResultListener<Object>() {
				@Override
				public void postFileResult(Object content, String msg, String code) {
					Toast.makeText(adapter.getContext(), msg, Toast.LENGTH_SHORT).show();
					if ("00".equals(code)) {
						adapter.upDateLastBackTime(lendId, helper);
						// The same button is passed on so the coupon query can refresh its text
						// and whether it can be clicked.
						adapter.handleQueryDelaycouponNum(true, button);
					}
				}

				@Override
				public void onFailure(String msg) {
					Toast.makeText(adapter.getContext(), msg, Toast.LENGTH_SHORT).show();
				}
			}, null, 10000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
