package com.galredex.pbook.startWith;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galredex.pbook.activity.homeactivity.HomeActivity;

/**
 * The splash's clock on the main thread: GO_HOME (sent by PreloadTask when the splash time is over,
 * or by the push callbacks when they are done) counts the launch under "isfrist" plus the app key,
 * closes the loading dialog and hands over to the next screen.
 */
public class SplashHandler extends Handler {

	public static final int GO_HOME = 1;

	private final StartActivity activity;

	public SplashHandler(StartActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != GO_HOME || activity.isFinishing()) {
			return;
		}
		activity.saveFirstRunFlag(activity.getFirstRunFlag() + 1);
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		handOver();
	}

	/** The hand-over to the next screen: the home page. */
	void handOver() {
		activity.startActivity(new Intent(activity, HomeActivity.class));
		activity.finish();
	}
}
