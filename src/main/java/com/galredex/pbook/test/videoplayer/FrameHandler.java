package com.galredex.pbook.test.videoplayer;

import android.os.Handler;
import android.os.Message;

/**
 * Message 100 shows the seek bar's next thumb frame.
 */
public class FrameHandler extends Handler {
	private final GifSeekBar seekBar;

	public FrameHandler(GifSeekBar seekBar) {
		this.seekBar = seekBar;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 100) {
			seekBar.nextFrame();
		}
	}
}
