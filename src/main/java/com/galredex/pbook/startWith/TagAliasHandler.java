package com.galredex.pbook.startWith;

import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

/**
 * The answer of the JPush alias (the user's phone) that StartActivity sets: only logged.
 */
public class TagAliasHandler implements TagAliasCallback {

	private final StartActivity activity;

	public TagAliasHandler(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void gotResult(int responseCode, String alias, Set<String> tags) {
		Log.i(activity.logTag, "极光推送别名 [" + alias + "] " + (responseCode == 0 ? "设置成功" : "设置失败 " + responseCode));
	}
}
