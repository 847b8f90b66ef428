package com.galredex.pbook.widget;

import android.content.Context;

/**
 * Builds the app's prompt dialog (CustomDialog).
 */
public class DialogBuilder {

	public static class AlertDialogBuilder extends CustomDialog.Builder {
		public AlertDialogBuilder(Context context) {
			super(context);
		}
	}
}
