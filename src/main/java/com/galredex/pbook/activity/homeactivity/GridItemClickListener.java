/*
 * A Handler tied to one GifSeekBar. Each message 100 advances it by one frame, and any other what
 * value is ignored.
 */
package com.galredex.pbook.activity.homeactivity;

import android.os.Handler;
import android.os.Message;

/** Message 100 shows the seek bar's next thumb frame. */
public class GridItemClickListener extends Handler {
	private final GifSeekBar seekBar;

	public GridItemClickListener(GifSeekBar seekBar) {
		this.seekBar = seekBar;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 100) {
			seekBar.nextFrame();
		}
	}
}
