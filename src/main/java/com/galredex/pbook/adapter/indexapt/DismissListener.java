/*
 * Dismisses the dialog when this button is pressed; no request is sent and nothing else changes.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.DialogInterface;

/**
 * Closes the cancel-order dialog without cancelling.
 */
public class DismissListener implements DialogInterface.OnClickListener {
	private final BorrowBooksAdapter adapter;

	public DismissListener(BorrowBooksAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
