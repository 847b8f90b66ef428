package com.galredex.pbook.activity.homeactivity;

import android.graphics.drawable.AnimationDrawable;

/** Starts a list screen's loading animation once its view is attached. */
public class LoadingStartTask implements Runnable {
	private final AnimationDrawable animation;

	public LoadingStartTask(FineHomeworklistActivity activity) {
		this.animation = activity.loadingAnim;
	}

	public LoadingStartTask(WeicourselistActivity activity) {
		this.animation = activity.loadingAnim;
	}

	@Override
	public void run() {
		animation.start();
	}
}
