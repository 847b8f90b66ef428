package com.galredex.pbook.startWith;

import android.util.Log;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

/**
 * The answer of "/course/stepmodel.json" for a pushed step: the step's models are kept on the
 * splash (stepModelAnswer), then the splash goes on (GO_HOME) whether they came or not.
 */
public class StepModelCallback extends JsonHttpResponseHandler {

	private final StartActivity activity;

	public StepModelCallback(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject response) {
		Ans4Stepmodel ans = JsonManage.getResultFromJson(response.toString(), Ans4Stepmodel.class);
		if (ans != null && ans.isSuccess()) {
			activity.stepModelAnswer = ans;
		} else {
			Log.i(activity.logTag, "获取步骤模型失败: " + response);
		}
		activity.splashHandler.sendEmptyMessage(SplashHandler.GO_HOME);
	}

	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		Log.i(activity.logTag, "获取步骤模型失败: " + e);
		activity.splashHandler.sendEmptyMessage(SplashHandler.GO_HOME);
	}
}
