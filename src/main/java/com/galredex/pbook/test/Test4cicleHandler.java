package com.galredex.pbook.test;

import android.os.Handler;
import android.os.Message;

/**
 * Message 2 sweeps the progress wedge one more step (count, 0..360 degrees) and asks for the next
 * step until the circle is full.
 */
public class Test4cicleHandler extends Handler {
	private final Test4cicle activity;

	public Test4cicleHandler(Test4cicle activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 2) {
			return;
		}
		activity.count += 10;
		activity.drawProgress(activity.count);
		if (activity.count < 360) {
			sendEmptyMessageDelayed(2, 100);
		}
	}
}
