/*
 * Copies the clicked TextView's current text to the system clipboard as plain text labelled "share
 * code", then shows a confirmation toast; the view is cast, so this listener only works on a
 * TextView.
 */
package com.galredex.pbook.activity.myactivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * A tap on the share code copies it to the clipboard.
 */
public class SubmitCallback implements View.OnClickListener {
	private final BookShareCodeActivity activity;

	public SubmitCallback(BookShareCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("share code", ((TextView) v).getText()));
		activity.showToast("分享码已复制");
	}
}
