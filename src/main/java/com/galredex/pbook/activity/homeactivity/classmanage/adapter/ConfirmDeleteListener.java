/*
 * Handles the confirm button of the delete dialog. It reads the task and feedback ids of the
 * tapped row, posts a delete request, and hands the result to a DeleteResultListener along with
 * the task id it sent.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter;

import android.content.DialogInterface;

import com.galredex.pbook.bean.classmanage.DeleteTaskRequestBean;

import app.util2.CommonUtils;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener deleteClickListener;

    public ConfirmDeleteListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed before the request, so it is gone whatever the request returns.
        dialog.dismiss();
        // The data index is the holder's adapter position minus one, since adapter positions run
        // one ahead of the data list; the id is captured now so the callback reports the id that
        // was sent.
        final String taskId = deleteClickListener.adapter.getData().get(deleteClickListener.holder.getAdapterPosition() - 1).getTask_id();
        DeleteTaskRequestBean bean = new DeleteTaskRequestBean();
        bean.setTask_id(taskId);
        bean.setFeedback_id(deleteClickListener.adapter.getData().get(deleteClickListener.holder.getAdapterPosition() - 1).getFeedback_id());
        CommonUtils.stringHelper.postJson(bean, new DeleteResultListener(this, taskId));
    }
}
