/*
 * Runs the recording step once audio permission is granted. A trial course only gets a toast;
 * otherwise the homework answer stored under "Daa_Homework" in the host's data decides whether the
 * adapter's presenter toggles recording for the step.
 */
package com.galredex.pbook.activity.courseactivity.repeatread2;

import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Stepmodelinfo;

import java.util.List;

import callback.PermissionCallback;
import toast.ToastUtil;
import app.util2.CommonUtils;

class RecordAudioPermissionCallback implements PermissionCallback {
    private final Stepmodelinfo stepmodelinfo;
    private final RepeatreadAdapter adapter;

    public RecordAudioPermissionCallback(RepeatreadAdapter adapter, Stepmodelinfo stepmodelinfo) {
        this.adapter = adapter;

        this.stepmodelinfo = stepmodelinfo;
    }

    @Override
    public void onGranted(List<String> permissions) {
        // The trial check comes first, so a trial course never reaches the homework lookup or the
        // recorder.
        if (stepmodelinfo.istry()) {
            ToastUtil.show(RepeatreadAdapter.contextForTrial(adapter), "当前为试用课程，此功能暂未开放，请您购买正式课程");
            return;
        }
        Ans4Gethomework gethomeworkinfo = (Ans4Gethomework) adapter.host.getRepeatreadData().get("Daa_Homework");

        // Recording goes ahead when there is no homework answer, no result data, or any status
        // other than "3". Status "3" shows a toast asking the user to wait until the teacher has
        // finished marking.
        if (gethomeworkinfo == null ||
                gethomeworkinfo.getRlt_data() == null ||
                !gethomeworkinfo.getRlt_data().getStatus().equals("3")) {
            adapter.presenter.recordStep(stepmodelinfo);
        } else {
            CommonUtils.showToast("老师正在批阅中哦，等老师批完再来修改吧");
        }

    }

    @Override
    public void onDenied(List<String> permissions) {

    }
}
