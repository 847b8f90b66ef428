/*
 * Parses the step out of rlt_data in a successful answer and passes it, with the course and step
 * ids given at construction, to completeStep. Any other outcome is logged and sends GO_HOME, so
 * the splash still moves on.
 */
package com.galredex.pbook.startWith;

import android.util.Log;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.config.PostResultListener;

import org.json.JSONObject;

/**
 * The answer of "/course/getsinglestep.json" for a pushed step: the step goes on to completeStep;
 * without it the splash goes on (GO_HOME).
 */
public class SingleStepCallback implements PostResultListener<Object> {

	private final StartActivity activity;
	private final String stepId;
	private final String courseId;

	public SingleStepCallback(StartActivity activity, String stepId, String courseId) {
		this.activity = activity;
		this.stepId = stepId;
		this.courseId = courseId;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		// content is cast to JSONObject only when the code is "00"; a missing rlt_data gives null.
		Object data = "00".equals(code) ? ((JSONObject) content).opt("rlt_data") : null;
		Stepinfo step = data == null ? null : JsonManage.getResultFromJson(data.toString(), Stepinfo.class);
		// A null step covers three cases as one failure: a code other than "00", a missing
		// rlt_data, and a parse that yields null.
		if (step == null) {
			Log.i(activity.logTag, "获取单个步骤失败: " + msg);
			activity.splashHandler.sendEmptyMessage(SplashHandler.GO_HOME);
			return;
		}
		// completeStep takes the course id first, the reverse of the constructor's order.
		activity.completeStep(courseId, stepId, step);
	}

	@Override
	public void onFailure(String msg) {
		Log.i(activity.logTag, "获取单个步骤失败: " + msg);
		activity.splashHandler.sendEmptyMessage(SplashHandler.GO_HOME);
	}
}
