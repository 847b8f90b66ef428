/*
 * Dismisses the delete confirmation dialog on its negative button and sends nothing, so the row
 * and its data stay as they were.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter;

import android.content.DialogInterface;

public class CancelDeleteListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener deleteClickListener;

    public CancelDeleteListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
