/*
 * Fetches one page of recommended bags for BorrowBookActivity and hands them to its list, on a
 * handler bound to the main thread. Each message builds a POST from a copy of the activity's
 * requestParams plus the paging and client fields. A refresh message first resets the page index
 * to 1 and marks the activity as refreshing with more pages expected. Both outcomes end the
 * pull-to-refresh animation. A "00" reply with rlt_data is parsed into QueryLend and its bags
 * appended; anything else shows the server's message.
 */
package com.galredex.pbook.activity.myactivity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.entity.QueryLend;
import com.galredex.pbook.tools.HttpRequest2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The borrow screen's loader: message 100 starts again from page 1, any other loads the current
 * page of recommended bags ("bag/bagrecommend.json", rlt_data.bags) into the list.
 */
public class RefreshListener extends Handler {
	private final BorrowBookActivity activity;

	public RefreshListener(BorrowBookActivity activity) {
		// Bound to the main looper, so handleMessage and the list and toast calls it makes run on
		// the UI thread, whichever thread sends the message.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == BorrowBookActivity.MSG_REFRESH_LIST) {
			activity.pageIndex = 1;
			activity.refreshing = true;
			activity.hasMore = true;
		}
		try {
			// Copied through its JSON text so the per-request fields added below never pile up in
			// the activity's shared requestParams; when that is null the request carries only
			// these fields.
			JSONObject params = activity.requestParams != null ? new JSONObject(activity.requestParams.toString()) : new JSONObject();
			params.put("rand_suffix", activity.randomRequestId());
			params.put("page_id", "" + activity.pageIndex);
			params.put("count", "10");
			params.put("version", AppInfo.getVersion());
			params.put("os_type", AppInfo.osType);
			HttpRequest2.post("bag/bagrecommend.json", params.toString(), new PostResultListener<Object>() {
				@Override
				public void postFileResult(Object content, String message, String code) {
					activity.refreshListView.onRefreshComplete();
					JSONObject rltData = content instanceof JSONObject ? ((JSONObject) content).optJSONObject("rlt_data") : null;
					if (!"00".equals(code) || rltData == null) {
						activity.showToast(message);
						return;
					}
					QueryLend lend = JsonManage.getGson().fromJson(rltData.toString(), QueryLend.class);
					// A reply without bags still calls appendBooks, with an empty list, so the
					// activity is told the page arrived even when it holds nothing.
					activity.appendBooks(lend.getBags() != null ? lend.getBags() : new ArrayList<LibraryInformation>());
				}

				@Override
				public void onFailure(String message) {
					activity.refreshListView.onRefreshComplete();
					activity.showToast(message);
				}
			}, null, 10000);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
