/*
 * Opens a confirmation dialog when a row's delete button is tapped. It passes itself to both
 * button listeners, so the confirm and cancel steps reach the same adapter and holder. No request
 * is sent until the user confirms.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.widget.CustomDialog;

public class DeleteClickListener implements View.OnClickListener {
    public final TaskDetailListAdapter adapter;
    public final BaseViewHolder holder;

    public DeleteClickListener(TaskDetailListAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built on the adapter's context, so that context must be able to host a
        // dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(adapter.context);
        builder.setTitle(R.string.prompt);
        builder.setMessage("确定要删除吗？");
        builder.setPositiveButton(R.string.confirm, new ConfirmDeleteListener(this));
        builder.setNegativeButton(R.string.cancel, new CancelDeleteListener(this));
        builder.create().show();
    }
}
