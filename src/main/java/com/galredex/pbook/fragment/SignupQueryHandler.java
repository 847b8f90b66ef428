/*
 * Builds one sign-up page request when it gets message 3. It fills the fragment's shared request
 * with the app info, the user, the location and the paging fields, then posts it as JSON. Each
 * reply dismisses the wait dialog, ends the pull and stores the parsed response. When sign-ups are
 * present it updates hasMore and appends them through addActivities.
 */
package com.galredex.pbook.fragment;

import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.response.ActivityqueryResponse;

import app.util2.ApiEndpoints;
import net.HttpClient;

/**
 * Loads page pageIndex of the user's activity sign-ups ("activity/signupquery.json") on MSG_LOAD (3); the reply goes to
 * addActivities and ends the wait dialog and the pull.
 */
public class SignupQueryHandler extends Handler {
	private final FragmentSignupquery fragment;

	public SignupQueryHandler(FragmentSignupquery fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// Without a request object nothing is sent, and the dialog and the pull are left as they
		// are.
		if (msg.what != 3 || fragment.request == null) {
			return;
		}
		fragment.request.setOs_type(AppInfo.osType);
		fragment.request.setVersion(AppInfo.getVersion());
		// With no user, the ids keep whatever values the request already held.
		if (fragment.user != null) {
			fragment.request.setCustomer_id(fragment.user.getCustomer_id());
			fragment.request.setCustomer_phone(fragment.user.getCustomer_phone());
		}
		// Coordinates are sent as text, using the numbers' default string form.
		fragment.request.setUser_latitude(String.valueOf(fragment.latitude));
		fragment.request.setUser_longitude(String.valueOf(fragment.longitude));
		// pageIndex is set to 1 or stepped up by the refresh listener before message 3 is sent.
		fragment.request.setPage_id(fragment.pageIndex);
		fragment.request.setCount(fragment.pageSize);
		HttpClient.post(ApiEndpoints.buildUrl("activity/signupquery.json"), JsonManage.getRequestJson(fragment.request),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						fragment.activity.dismissWaitDialog();
						fragment.refreshListView.onRefreshComplete();
						fragment.response = JsonManage.getResultFromJson(response, ActivityqueryResponse.class);
						if (fragment.response != null && fragment.response.getRlt_data() != null
								&& fragment.response.getRlt_data().getSignups() != null) {
							// A full page means more may follow. With pageSize 10, 10 rows give
							// true and 7 give false. Past an exact multiple, the next page is
							// empty and gives false.
							fragment.hasMore = fragment.response.getRlt_data().getSignups().size() >= fragment.pageSize;
							// A reply with no sign-up list changes neither hasMore nor the list.
							fragment.addActivities(fragment.response.getRlt_data().getSignups());
						}
					}
				}, 1000L);
	}
}
