package com.galredex.pbook.startWith;

import android.util.Log;

import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.entity.LoginBackVo;

/**
 * The answer of "/course/stepcomplete.json" for a pushed step: the step is kept for the hand-over
 * and its models are asked for next (requestStepModel); on a failure the splash goes on (GO_HOME).
 */
public class StepCompleteCallback implements PostResultListener<Object> {

	private final StartActivity activity;
	private final LoginBackVo user;
	private final Stepinfo stepInfo;

	/** user may be null (no one logged in). */
	public StepCompleteCallback(StartActivity activity, LoginBackVo user, Stepinfo stepInfo) {
		this.activity = activity;
		this.user = user;
		this.stepInfo = stepInfo;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		Log.i(activity.logTag, "步骤完成 [" + stepInfo.getStep_id() + "] " + code + " "
				+ (user == null ? "" : user.getCustomer_phone()));
		((SplashHandler) activity.splashHandler).pushedStep = stepInfo;
		activity.requestStepModel(stepInfo.getStep_id());
	}

	@Override
	public void onFailure(String msg) {
		Log.i(activity.logTag, "步骤完成失败: " + msg);
		activity.splashHandler.sendEmptyMessage(SplashHandler.GO_HOME);
	}
}
