/*
 * Applies a finished delete request to the list. It removes the row's entry from the adapter data
 * and refreshes the views, shows a success toast, and then reports the deleted task id to the
 * adapter's delete listener if one is set.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import toast.ToastUtil;

public class DeleteResultListener implements INetinfo2Listener {
    public final ConfirmDeleteListener confirmDeleteListener;
    public final String taskId;

    public DeleteResultListener(ConfirmDeleteListener confirmDeleteListener, String taskId) {
        this.confirmDeleteListener = confirmDeleteListener;
        this.taskId = taskId;
    }

    @Override
    public void onAfterNet(String url, Response info, NetErrorBean b, Object obj) {
        // With more than one entry, only the deleted row is removed and animated out. The last
        // remaining entry is instead cleared with a full refresh.
        if (confirmDeleteListener.deleteClickListener.adapter.getData().size() > 1) {
            // The data index is the holder's layout position minus one, because positions run one
            // ahead of the data list.
            confirmDeleteListener.deleteClickListener.adapter.getData().remove(confirmDeleteListener.deleteClickListener.holder.getLayoutPosition() - 1);
            confirmDeleteListener.deleteClickListener.adapter.notifyItemRemoved(confirmDeleteListener.deleteClickListener.holder.getLayoutPosition());
            // Rows after the removed one are rebound so that their stored positions shift down.
            // For example, with 4 entries and a layout position of 2, data index 1 is removed, and
            // the range changed starts at 2 and covers itemCount minus 2 rows.
            confirmDeleteListener.deleteClickListener.adapter.notifyItemRangeChanged(confirmDeleteListener.deleteClickListener.holder.getLayoutPosition(), confirmDeleteListener.deleteClickListener.adapter.getItemCount() - confirmDeleteListener.deleteClickListener.holder.getLayoutPosition());
        } else {
            confirmDeleteListener.deleteClickListener.adapter.getData().clear();
            confirmDeleteListener.deleteClickListener.adapter.notifyDataSetChanged();
        }
        ToastUtil.show(confirmDeleteListener.deleteClickListener.adapter.context, "删除成功");
        // The listener is optional and is called only after the list is updated, with the task id
        // captured when the request was sent.
        if (confirmDeleteListener.deleteClickListener.adapter.deleteListener != null) {
            confirmDeleteListener.deleteClickListener.adapter.deleteListener.onTaskDeleted(taskId);
        }
    }
}
