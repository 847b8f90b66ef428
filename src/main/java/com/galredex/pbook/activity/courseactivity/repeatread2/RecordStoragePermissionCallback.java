/*
 * Handles the grant the same way as the audio-only callback, but is used when
 * write-external-storage is requested together with audio. Trial courses are stopped with a toast;
 * otherwise the stored homework status decides whether recording is toggled.
 */
package com.galredex.pbook.activity.courseactivity.repeatread2;

import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Stepmodelinfo;

import java.util.List;

import callback.PermissionCallback;
import toast.ToastUtil;
import app.util2.CommonUtils;

class RecordStoragePermissionCallback implements PermissionCallback {
    private final RepeatreadAdapter adapter;
    private final Stepmodelinfo stepmodelinfo;

    public RecordStoragePermissionCallback(RepeatreadAdapter adapter, Stepmodelinfo stepmodelinfo) {

        this.adapter = adapter;
        this.stepmodelinfo = stepmodelinfo;
    }

    @Override
    public void onGranted(List<String> permissions) {
        // The toast needs the adapter's context, read through a static accessor because mContext
        // belongs to the base quick adapter.
        if (stepmodelinfo.istry()) {
            ToastUtil.show(RepeatreadAdapter.contextForStorageTrial(adapter), "当前为试用课程，此功能暂未开放，请您购买正式课程");
            return;
        }

        Ans4Gethomework gethomework = (Ans4Gethomework) adapter.host.getRepeatreadData().get("Daa_Homework");
        // A missing answer or missing result data lets recording proceed; only status "3" blocks
        // it with a toast.
        if (gethomework == null ||
                gethomework.getRlt_data() == null || !gethomework.getRlt_data().getStatus().equals("3")) {
            adapter.presenter.recordStep(stepmodelinfo);
        } else {
            CommonUtils.showToast("老师正在批阅中哦，等老师批完再来修改吧");
        }
    }

    @Override
    public void onDenied(List<String> permissions) {

    }
}
