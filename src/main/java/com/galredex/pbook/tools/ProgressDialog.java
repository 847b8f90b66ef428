package com.galredex.pbook.tools;

import android.content.Context;

/**
 * The loading dialog with a text (MyProgressDialog); it shows the app's loading image, whatever
 * the frame drawable given.
 */
public class ProgressDialog extends MyProgressDialog {

	public ProgressDialog(Context context, String text, int frameDrawable) {
		super(context, text);
	}
}
