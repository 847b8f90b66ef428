/*
 * Posts the pickup confirmation for one lend id along with the customer and app info. On a success
 * code the row moves to its reading state: the item's lend status becomes "3", the confirm button
 * is hidden, and the adapter redraws the row and queries the latest return date. Other codes and
 * failures only show a toast.
 */
package com.galredex.pbook.adapter.indexapt;

import android.view.View;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.tools.HttpRequest2;

import org.json.JSONObject;

import app.util2.ApiEndpoints;

/**
 * Confirms that the bag was picked up ("bag/lendsign.json"); once done the row shows it as being
 * read, with its latest return date asked for again.
 */
public class ConfirmClickListener implements View.OnClickListener {
	private final BorrowBooksAdapter adapter;
	private final String lendId;
	private final ViewHolder helper;
	private final LibraryInformation item;

	public ConfirmClickListener(BorrowBooksAdapter adapter, String lendId, ViewHolder helper, LibraryInformation item) {
		this.adapter = adapter;
		this.lendId = lendId;
		this.helper = helper;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		try {
			JSONObject json = new JSONObject();
			json.put("customer_phone", adapter.loginmodel != null ? adapter.loginmodel.getCustomer_phone() : "");
			json.put("customer_id", adapter.loginmodel != null ? adapter.loginmodel.getCustomer_id() : "");
			json.put("lend_id", lendId);
			json.put("version", AppInfo.getVersion());
			json.put("os_type", AppInfo.osType);
			HttpRequest2.post(ApiEndpoints.BAG_LEND_SIGN, json.toString(), new PostResultListener<Object>() {
				@Override
				public void postFileResult(Object content, String msg, String code) {
					// Any code other than "00" leaves both the item and the row unchanged, so the
					// confirm button is still there to tap again.
					if (!"00".equals(code)) {
						Toast.makeText(adapter.getContext(), msg, Toast.LENGTH_SHORT).show();
						return;
					}
					// The status is set before reading() is called, so that call and any later
					// rebind of this item see "3".
					item.setLend_status("3");
					helper.getView(R.id.button_confirm).setVisibility(View.GONE);
					adapter.reading(helper, lendId, item);
					adapter.upDateLastBackTime(lendId, helper);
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
