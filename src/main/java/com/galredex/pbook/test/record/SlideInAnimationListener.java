/*
 * Listens to the slide-in of a page's first picture and, when that animation ends, makes every
 * picture view of the page visible.
 */
package com.galredex.pbook.test.record;

import android.view.View;
import android.view.animation.Animation;

import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;

/**
 * When the first picture has slid in, the other pictures of the page show.
 */
public class SlideInAnimationListener implements Animation.AnimationListener {
	private final Test4AduioImageActivity activity;

	public SlideInAnimationListener(Test4AduioImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The activity's list is read when the animation ends, so the views shown are the page's
		// views at that moment.
		for (AudioImageView view : activity.imageViews) {
			view.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
