package com.galredex.pbook.activity.courseactivity;

import android.app.Activity;
import android.content.Intent;

import com.galredex.pbook.config.PostResultListener;

import app.util2.StringUtil;
import toast.ToastUtil;

/**
 * Reply of the address change: on success the entered values go back to the caller and the screen
 * closes; otherwise the server message is shown.
 */
class ChangeDataCallback implements PostResultListener<Object> {
    private final Courseorderchangeaddr activity;

    ChangeDataCallback(Courseorderchangeaddr activity) {
        this.activity = activity;
    }

    /** HttpRequest2 passes the reply, its rlt_msg and its rlt_code. */
    @Override
    public void postFileResult(Object obj, String msg, String code) {
        if (!"00".equals(code)) {
            ToastUtil.show(activity, StringUtil.isNotEmpty(msg) ? msg : "保存失败，请稍后再试");
            return;
        }
        ToastUtil.show(activity, "保存成功");
        Intent data = new Intent();
        data.putExtra("name", activity.nameInput.editText.getText().toString());
        data.putExtra("phone", activity.phoneInput.editText.getText().toString());
        data.putExtra("zipcode", activity.zipcodeInput.editText.getText().toString());
        data.putExtra("address", activity.addressInput.editText.getText().toString());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.show(activity, "网络获取失败，请稍后再试");
    }
}
