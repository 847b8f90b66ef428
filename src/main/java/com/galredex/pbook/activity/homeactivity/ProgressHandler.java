package com.galredex.pbook.activity.homeactivity;

import android.os.Handler;
import android.os.Message;

/** Message 1 marks the voice button loaded and shows arg1 as its length in milliseconds. */
public class ProgressHandler extends Handler {
	private final TwolevercmtRadioBtn button;

	public ProgressHandler(TwolevercmtRadioBtn button) {
		this.button = button;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			button.loaded = true;
			button.setDuration(msg.arg1);
		}
	}
}
