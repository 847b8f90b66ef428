package com.galredex.pbook.widget;

import android.content.Context;

/**
 * The app's prompt dialog (a CustomDialog) as built by its AlertDialogBuilder.
 */
public class DialogBuilder extends CustomDialog {

	public DialogBuilder(Context context) {
		super(context);
	}

	public static class AlertDialogBuilder extends CustomDialog.Builder {
		public AlertDialogBuilder(Context context) {
			super(context);
		}

		@Override
		protected CustomDialog newDialog() {
			return new DialogBuilder(context);
		}

		@Override
		public DialogBuilder create() {
			return (DialogBuilder) super.create();
		}
	}
}
