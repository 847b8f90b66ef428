/*
 * Logs the online report's answer under "GXT": an answer with any code is logged as info, and a
 * failure as an error; nothing else reacts.
 */
package com.galredex.pbook.startWith;

import android.util.Log;

import com.galredex.pbook.config.PostResultListener;

/**
 * The answer of "/system/systemuseronline.json": only logged.
 */
public class OnlineCallback implements PostResultListener<Object> {

	@Override
	public void postFileResult(Object content, String msg, String code) {
		Log.i("GXT", "[ans4online] " + code + " " + content);
	}

	@Override
	public void onFailure(String msg) {
		Log.e("GXT", "[error4online] " + msg);
	}
}
