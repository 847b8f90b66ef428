package com.galredex.pbook.activity.foundactivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.galredex.pbook.bean.JsonManage;

/**
 * Reply of "activity/signupadd.json" (the sign-up screen has closed by then): shows the server's
 * message, and has the activity list reload on its next resume.
 */
public class SubmitCallback implements Response.Listener<String> {
	private final ActivitySubmit activity;

	public SubmitCallback(ActivitySubmit activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		com.galredex.pbook.bean.Response result = JsonManage.getResultFromJson(response, com.galredex.pbook.bean.Response.class);
		if (result == null) {
			return;
		}
		HuiLifeActivity.refreshNeeded = true;
		if (result.getRlt_msg() != null) {
			Toast.makeText(activity.getApplicationContext(), result.getRlt_msg(), Toast.LENGTH_SHORT).show();
		}
	}
}
