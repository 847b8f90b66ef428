package com.galredex.pbook.activity.myactivity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.galredex.pbook.service.RadioService;

/**
 * The homework screen's binding to the playback service: the service handle goes to the screen,
 * the list's audio buttons and the button playing now; it is dropped when the service goes.
 */
public class RadioServiceConnection implements ServiceConnection {
	private final MyhomeworkActivity activity;

	public RadioServiceConnection(MyhomeworkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.playbackManager = RadioService.RadioServiceStub.asInterface(service);
		if (activity.homeworkAdapter != null) {
			activity.homeworkAdapter.initRadioInfo(activity.handler, activity.playbackManager);
		}
		if (activity.radioButton != null) {
			activity.radioButton.setAudioService(activity.playbackManager);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.playbackManager = null;
	}
}
