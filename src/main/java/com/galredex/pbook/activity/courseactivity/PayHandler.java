/*
 * Runs on the main looper and reads the raw Alipay result string carried in msg.obj of message 51,
 * which PayResult parses into a status.
 */
package com.galredex.pbook.activity.courseactivity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.galredex.pbook.activity.aca.bean.PayResult;
import com.galredex.pbook.activity.login.AppInfo;

import toast.ToastUtil;

/**
 * Alipay result of the course payment screen. Status "9000" is paid (the screen closes), "8000"
 * is still being confirmed, anything else failed or was cancelled.
 */
class PayHandler extends Handler {
    /**
     * This is the message code the payment flow must use when posting the result; any other code
     * is ignored.
     */
    static final int ALI_PAY_RESULT = 51;

    private final CourseorderpayActivity activity;

    PayHandler(CourseorderpayActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != ALI_PAY_RESULT) {
            return;
        }
        PayResult payResult = new PayResult((String) msg.obj);
        String resultStatus = payResult.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtil.show(activity, "支付成功");
            // Only a confirmed payment sets the shared static exitFlag, which is set before the
            // screen closes.
            AppInfo.exitFlag = true;
            activity.finish();
        } else if (TextUtils.equals(resultStatus, "8000")) {
            ToastUtil.show(activity, "支付结果确认中");
        } else {
            ToastUtil.show(activity, "支付失败");
        }
    }
}
