/*
 * Receives the combined microphone and storage permission result. On grant, a trial open row shows
 * a toast instead of recording, and any other row starts recording the listener's item. A denial
 * is ignored without feedback.
 */
package com.galredex.pbook.activity.courseactivity.followread;

import java.util.List;

import callback.PermissionCallback;
import toast.ToastUtil;

public class StoragePermissionCallback implements PermissionCallback {
    public final RecordClickListener recordClickListener;

    public StoragePermissionCallback(RecordClickListener recordClickListener) {
        this.recordClickListener = recordClickListener;
    }

    @Override
    public void onGranted(List<String> permission) {
        // Same trial check as the scoped-storage path: it uses the row at openIndex, not the
        // clicked row's item.
        if (recordClickListener.adapter.getItem(recordClickListener.adapter.openIndex).istry()) {
            ToastUtil.show(recordClickListener.adapter.mContext, "当前为试用课程，此功能暂未开放，请您购买正式课程");
        } else {
            recordClickListener.adapter.iseDoer.startRecording(recordClickListener.stepmodelinfo);
        }
    }

    @Override
    public void onDenied(List<String> denied) {
    }
}
