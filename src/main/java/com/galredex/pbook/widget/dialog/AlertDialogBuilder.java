package com.galredex.pbook.widget.dialog;

import android.content.Context;

import com.galredex.pbook.widget.CustomDialog;

/**
 * Builds the app's prompt dialog (CustomDialog).
 */
public class AlertDialogBuilder extends CustomDialog.Builder {

	public AlertDialogBuilder(Context context) {
		super(context);
	}
}
