package com.galredex.pbook.startWith;

import android.util.Log;

import com.umeng.message.IUmengRegisterCallback;

/**
 * The answer of the Umeng push registration (PushAgent.enable): on success the push status is
 * logged on the main thread (StartActivity.logPushStatus).
 */
public class RegisterCallback implements IUmengRegisterCallback {

	private final StartActivity activity;

	public RegisterCallback(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRegistered(String registrationId) {
		Log.i(activity.logTag, "友盟推送注册成功: " + registrationId);
		activity.handler.post(activity::logPushStatus);
	}

	@Override
	public void onFailure(String code, String message) {
		Log.i(activity.logTag, "友盟推送注册失败: " + code + " " + message);
	}
}
