package com.galredex.pbook.activity.myactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.galredex.pbook.activity.homeactivity.TwolevercmtRadioBtn;
import com.galredex.pbook.widget.audiov2.RadioPlayback2Service;

/**
 * The homework screen's audio messages: 60 makes the button with id arg1 the playing one (the
 * one playing before goes back to idle), 322 binds the playback service, 323 shows the playing
 * length on the button and asks again in 800 ms.
 */
public class MessageCallback extends Handler {
	private final MyhomeworkActivity activity;

	public MessageCallback(MyhomeworkActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 60:
			if (activity.radioButton != null && activity.radioButton.getId() != msg.arg1) {
				activity.radioButton.resetView();
			}
			activity.radioButton = (TwolevercmtRadioBtn) activity.findViewById(msg.arg1);
			break;
		case 322:
			if (activity.playbackManager == null) {
				activity.bindService(new Intent(activity, RadioPlayback2Service.class),
						activity.serviceConnection, Context.BIND_AUTO_CREATE);
			}
			break;
		case 323:
			try {
				if (activity.radioButton != null && activity.playbackManager != null) {
					activity.radioButton.setDuration(activity.playbackManager.getDuration());
				}
				sendEmptyMessageDelayed(323, 800);
			} catch (Exception e) {
				Log.e("GXT", String.valueOf(e.getMessage()));
			}
			break;
		default:
			break;
		}
	}
}
