package com.galredex.pbook.activity.homeactivity;

import com.galredex.pbook.customer.RecordButton;

/** When the banner's recording is finished, the voice goes up as a reply with no text. */
public class LendDetailsCallback implements RecordButton.AudioFinishRecorderListener {
	private final CommentBanner banner;

	public LendDetailsCallback(CommentBanner banner) {
		this.banner = banner;
	}

	@Override
	public void onFinish(float seconds, String filePath) {
		banner.uploadComment(null);
	}
}
