/*
 * Relays each message to the login activity's handleMessage.
 */
package com.galredex.pbook.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The login screen's handler: its messages go to NewLoginActivity.handleMessage.
 */
public class GalleryItemClickListener extends Handler {
	public final NewLoginActivity activity;

	public GalleryItemClickListener(NewLoginActivity activity) {
		// Bound to the main looper, so messages sent from any thread are handled on the UI thread.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.handleMessage(msg);
	}
}
