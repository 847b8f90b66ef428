package com.galredex.pbook.startWith;

import android.util.Log;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.entity.LibraryInformation;

import org.json.JSONObject;

/**
 * The answer of "bag/lenddetails.json" for a pushed lend: the lend is kept for the hand-over, then
 * the splash goes on (GO_HOME), whether the details came or not.
 */
public class LendCallback implements PostResultListener<Object> {

	private final StartActivity activity;

	public LendCallback(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		Log.i(activity.logTag, "借阅详情 " + code + " " + content);
		Object lend = "00".equals(code) ? ((JSONObject) content).opt("rlt_data") : null;
		if (lend != null) {
			((SplashHandler) activity.splashHandler).pushedLend = JsonManage.getResultFromJson(lend.toString(), LibraryInformation.class);
		}
		activity.splashHandler.sendEmptyMessage(SplashHandler.GO_HOME);
	}

	@Override
	public void onFailure(String msg) {
		Log.i(activity.logTag, "借阅详情失败: " + msg);
		activity.splashHandler.sendEmptyMessage(SplashHandler.GO_HOME);
	}
}
