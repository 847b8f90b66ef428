package com.galredex.pbook.activity.foundactivity;

/**
 * Posted to the loading image once it is laid out: starts its frame animation.
 */
public class CourseOrderCallback implements Runnable {
	private final HuiLifeActivity activity;

	public CourseOrderCallback(HuiLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.animation.start();
	}
}
