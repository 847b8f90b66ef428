/*
 * A seek bar whose thumb steps through the drawables "cstmm1" to "cstmm10" every 100 ms while
 * running. Each frame is driven by message 100 sent to frameHandler. stopAnimation restores
 * "cstmm0" and drops any pending frame message.
 */
package com.galredex.pbook.activity.homeactivity;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class GifSeekBar extends SeekBar {
	
	public int frameIndex;
	public boolean running = false;
	public boolean frameCycled = false;
	private Handler frameHandler = new GridItemClickListener(GifSeekBar.this);
	
	Context context;
	
	public GifSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	public GifSeekBar(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Looks the drawable up by name at run time and returns 0 when no drawable has that name.
	 */
	public int getDrawableId(String imagename) {
		int id = 0;
		Context c = this.context;
		id = getResources().getIdentifier(imagename, "drawable", c.getPackageName());
		return id;
	}

	/**
	 * Starting from 1, the thumbs shown are 2, 3, … 10, then 11 wraps back to 1, and the next
	 * frame is queued only while running stays true.
	 */
	final void nextFrame() {
		if(running) {
			frameCycled = true;
			frameIndex ++;
			if(frameIndex >= 11) {
				frameIndex = 1;
			}
			setThumb(context.getResources().getDrawable(getDrawableId("cstmm" + frameIndex)));
			frameHandler.sendEmptyMessageDelayed(100, 100);
		}
	}
	
	public void stopAnimation() {
		running = false;
		frameCycled = false;
		setThumb(context.getResources().getDrawable(getDrawableId("cstmm0")));
		frameHandler.removeMessages(100);
	}
	
	public void startAnimation() {
		// After nextFrame has run once, frameCycled stays true, so later starts do nothing until
		// stopAnimation clears it.
		if(!frameCycled) {
			running = true;
			frameIndex = 1;
			frameHandler.removeMessages(100);
			frameHandler.sendEmptyMessageDelayed(100, 100);
		}
	}
}
