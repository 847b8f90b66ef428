package com.galredex.pbook.activity.homeactivity;

import android.os.Message;
import android.util.Log;
import android.view.View;

/**
 * A tap on the voice: with no service or another file playing, this voice starts anew;
 * otherwise message 60 names this button and its playback is paused or resumed.
 */
public class VoiceClickListener implements View.OnClickListener {
	private final TwolevercmtRadioBtn button;

	public VoiceClickListener(TwolevercmtRadioBtn button) {
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		try {
			String current = button.beru == null ? null : button.beru.getCurrentPath();
			if (current == null || current.length() == 0 || !current.equals(button.wavPath)) {
				button.onPlayClick();
			} else {
				Message msg = new Message();
				msg.what = 60;
				msg.arg1 = button.viewId;
				button.handler.sendMessage(msg);
				button.togglePlayback();
			}
		} catch (Exception e) {
			Log.e("GXT", "" + e.getMessage());
		}
	}
}
