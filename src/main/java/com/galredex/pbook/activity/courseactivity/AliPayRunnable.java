package com.galredex.pbook.activity.courseactivity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.galredex.pbook.activity.aca.bean.Ans4aliprepay;

/**
 * Runs the Alipay payment off the main thread and hands the result text to the screen's
 * PayHandler (message PayHandler.ALI_PAY_RESULT).
 */
class AliPayRunnable implements Runnable {
    private final CourseorderpayActivity activity;
    private final Ans4aliprepay payInfo;

    AliPayRunnable(CourseorderpayActivity activity, Ans4aliprepay payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(payInfo.getBody(), true);
        Message msg = new Message();
        msg.what = PayHandler.ALI_PAY_RESULT;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
