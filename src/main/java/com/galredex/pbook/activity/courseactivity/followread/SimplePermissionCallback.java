/*
 * Receives the microphone permission result. On grant, it blocks recording with a toast when the
 * adapter's open row is a trial item, and otherwise starts recording the listener's item. A denial
 * does nothing.
 */
package com.galredex.pbook.activity.courseactivity.followread;

import java.util.List;

import callback.PermissionCallback;
import toast.ToastUtil;

public class SimplePermissionCallback implements PermissionCallback {
    public final RecordClickListener recordClickListener;

    public SimplePermissionCallback(RecordClickListener recordClickListener) {
        this.recordClickListener = recordClickListener;
    }

    @Override
    public void onGranted(List<String> permission) {
        // The trial check reads the open row through adapter.openIndex, while recording uses the
        // item stored in the click listener.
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
