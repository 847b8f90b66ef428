package com.galredex.pbook.activity;

import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

/**
 * Result of setting the push alias after login: only logged.
 */
public class DelayClickListener implements TagAliasCallback {
	public final NewLoginActivity activity;

	public DelayClickListener(NewLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void gotResult(int responseCode, String alias, Set<String> tags) {
		Log.i("GXT", "push alias " + alias + ": " + responseCode);
	}
}
