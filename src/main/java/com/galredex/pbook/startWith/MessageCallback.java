package com.galredex.pbook.startWith;

import android.util.Log;

import com.galredex.pbook.config.PostResultListener;

/**
 * The answer of "message/updatemessage.json" for a pushed message (its type and "_" parts): a
 * course message ("002002", "002003") goes on to its step (requestSingleStep with the course and
 * step parts); anything else, or a failure, lets the splash go on (GO_HOME).
 */
public class MessageCallback implements PostResultListener<Object> {

	private final StartActivity activity;
	private final String type;
	private final String[] parts;

	public MessageCallback(StartActivity activity, String type, String[] parts) {
		this.activity = activity;
		this.type = type;
		this.parts = parts;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		if ("00".equals(code) && (type.equals("002002") || type.equals("002003"))) {
			activity.requestSingleStep(parts[1], parts[2]);
			return;
		}
		Log.i(activity.logTag, "消息状态 " + code + " " + msg);
		activity.splashHandler.sendEmptyMessage(SplashHandler.GO_HOME);
	}

	@Override
	public void onFailure(String msg) {
		Log.i(activity.logTag, "消息状态失败: " + msg);
		activity.splashHandler.sendEmptyMessage(SplashHandler.GO_HOME);
	}
}
