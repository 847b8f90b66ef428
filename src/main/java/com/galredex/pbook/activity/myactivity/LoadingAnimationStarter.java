package com.galredex.pbook.activity.myactivity;

/**
 * Posted to the loading picture once it is laid out: starts its frame animation.
 */
public class LoadingAnimationStarter implements Runnable {
	private final MyhomeworkActivity activity;

	public LoadingAnimationStarter(MyhomeworkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.frameAnimation.start();
	}
}
