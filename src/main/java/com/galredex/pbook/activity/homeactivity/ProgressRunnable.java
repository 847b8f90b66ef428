package com.galredex.pbook.activity.homeactivity;

import android.os.Message;
import android.util.Log;

/** Reads the length of the button's voice file off the UI thread and sends it as message 1. */
public class ProgressRunnable implements Runnable {
	private final TwolevercmtRadioBtn button;

	public ProgressRunnable(TwolevercmtRadioBtn button) {
		this.button = button;
	}

	@Override
	public void run() {
		try {
			Message msg = new Message();
			msg.what = 1;
			msg.arg1 = (int) button.getVoiceDuration(button.wavPath);
			button.progressHandler.sendMessage(msg);
		} catch (Exception e) {
			Log.e("GXT", "" + e.getMessage());
		}
	}
}
