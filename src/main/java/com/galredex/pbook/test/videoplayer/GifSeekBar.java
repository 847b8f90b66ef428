/*
 * Seek bar whose thumb plays a frame animation by swapping drawables looked up by name.
 * startAnimation posts message 100 with a 100 ms delay to a FrameHandler that holds this view.
 * nextFrame advances frameIndex, sets the matching thumb and posts the same message again.
 * stopAnimation removes pending messages and restores a fixed thumb.
 */
package com.galredex.pbook.test.videoplayer;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class GifSeekBar extends SeekBar {
	Context context;
	public boolean isAnimating = false;
	public boolean frameStarted = false;
	public int frameIndex;

	public GifSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public GifSeekBar(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Resolves a drawable by name in the app's own package; getIdentifier returns 0 when no
	 * resource matches.
	 */
	public int getDrawableId(String fileName) {
		return getResources().getIdentifier(fileName, "drawable",
				context.getPackageName());
	}

	private Handler frameHandler = new FrameHandler(
			this);

	final void nextFrame() {
		if (isAnimating) {
			frameStarted = true;
			frameIndex += 1;
			// Frames run 1 to 10: stepping from 10 gives 11, which wraps back to 1.
			if (frameIndex >= 11)
				frameIndex = 1;
			setThumb(context.getResources().getDrawable(
					getDrawableId("cstmm"+frameIndex)));
			frameHandler.sendEmptyMessageDelayed(100, 100);
		}
	}

	public void stopAnimation() {
		isAnimating = false;
		frameStarted = false;
		frameHandler.removeMessages(100);
		setThumb(context.getResources().getDrawable(
				getDrawableId("video_seekbar_pot")));
	}

	public void startAnimation() {
		// Once a frame has been shown, further calls do nothing until stopAnimation resets
		// frameStarted.
		if (!frameStarted) {
			isAnimating = true;
			frameIndex = 1;
			frameHandler.sendEmptyMessageDelayed(100, 100);
		}
	}

}
