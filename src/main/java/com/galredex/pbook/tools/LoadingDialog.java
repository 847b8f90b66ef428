package com.galredex.pbook.tools;

import android.content.Context;

import com.galredex.pbook.widget.ProcessDialog2;

/**
 * The spinning "please wait" dialog with a text (ProcessDialog2), shown and dismissed by name.
 */
public class LoadingDialog extends ProcessDialog2 {

	public LoadingDialog(Context context, String text) {
		super(context);
		setMessage(text);
	}
}
