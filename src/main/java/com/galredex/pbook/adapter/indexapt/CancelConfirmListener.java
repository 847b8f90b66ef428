/*
 * Handles the positive button of the cancel-order dialog. It closes the dialog and posts the
 * logged-in customer, the order's lend id and the app version info to the cancel-lend endpoint. On
 * a success code it rewrites the row held by the ViewHolder; otherwise it shows the server's
 * message. The adapter supplies the login model and the Context used for toasts.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.tools.HttpRequest2;

import org.json.JSONObject;

import app.util2.ApiEndpoints;

/**
 * Confirmed cancel of an order: sends "bag/cancellend.json"; once done the row shows the order as
 * cancelled.
 */
public class CancelConfirmListener implements DialogInterface.OnClickListener {
	private final BorrowBooksAdapter adapter;
	private final String lendId;
	private final ViewHolder helper;

	public CancelConfirmListener(BorrowBooksAdapter adapter, String lendId, ViewHolder helper) {
		this.adapter = adapter;
		this.lendId = lendId;
		this.helper = helper;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed before the request is sent, so it closes whatever the outcome.
		dialog.dismiss();
		try {
			JSONObject json = new JSONObject();
			// Without a login model, both customer fields are sent as empty strings rather than
			// left out.
			json.put("customer_phone", adapter.loginmodel != null ? adapter.loginmodel.getCustomer_phone() : "");
			json.put("customer_id", adapter.loginmodel != null ? adapter.loginmodel.getCustomer_id() : "");
			json.put("lend_id", lendId);
			json.put("version", AppInfo.getVersion());
			json.put("os_type", AppInfo.osType);
			HttpRequest2.post(ApiEndpoints.BAG_CANCEL_LEND, json.toString(), new PostResultListener<Object>() {
				@Override
				public void postFileResult(Object content, String msg, String code) {
					if ("00".equals(code)) {
						helper.setText(R.id.borrow_status, "订单取消");
						// Hiding the cancel button stops this row from offering a second cancel of
						// an already cancelled order.
						helper.getView(R.id.button_cancle).setVisibility(View.GONE);
					} else {
						Toast.makeText(adapter.getContext(), msg, Toast.LENGTH_SHORT).show();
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
