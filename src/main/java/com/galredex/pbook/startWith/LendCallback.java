package com.galredex.pbook.startWith;

import android.util.Log;

import com.galredex.pbook.config.PostResultListener;

/**
 * The answer of "bag/lenddetails.json" for a pushed lend: logged, then the splash goes on (GO_HOME),
 * whether the details came or not.
 */
public class LendCallback implements PostResultListener<Object> {

	private final StartActivity activity;

	public LendCallback(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		Log.i(activity.logTag, "借阅详情 " + code + " " + content);
		activity.splashHandler.sendEmptyMessage(SplashHandler.GO_HOME);
	}

	@Override
	public void onFailure(String msg) {
		Log.i(activity.logTag, "借阅详情失败: " + msg);
		activity.splashHandler.sendEmptyMessage(SplashHandler.GO_HOME);
	}
}
