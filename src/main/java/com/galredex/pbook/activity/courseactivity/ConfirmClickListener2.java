/*
 * Handles the prepay reply on the course payment screen. The wait dialog is closed, rlt_data is
 * parsed with Gson into the prepay bean for the chosen channel, and the activity starts the
 * matching payment. A failed code, missing rlt_data or network failure shows a toast instead.
 */
package com.galredex.pbook.activity.courseactivity;

import com.galredex.pbook.activity.aca.bean.Ans4aliprepay;
import com.galredex.pbook.activity.aca.bean.Ans4wxprepay;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;

import org.json.JSONObject;

import app.util2.StringUtil;
import toast.ToastUtil;

/**
 * Reply of the prepay request of the course payment screen: its rlt_data starts the Alipay
 * (channel "1") or WeChat (channel "2") payment.
 */
class ConfirmClickListener2 implements PostResultListener<Object> {
    private final CourseorderpayActivity activity;

    ConfirmClickListener2(CourseorderpayActivity activity) {
        this.activity = activity;
    }

    /** HttpRequest2 passes the reply, its rlt_msg and its rlt_code. */
    @Override
    public void postFileResult(Object obj, String msg, String code) {
        activity.dismissWaitDialog();
        // A reply that is not a JSONObject gives null here, so it falls into the error branch
        // below.
        JSONObject data = obj instanceof JSONObject ? ((JSONObject) obj).optJSONObject("rlt_data") : null;
        if (!"00".equals(code) || data == null) {
            ToastUtil.show(activity, StringUtil.isNotEmpty(msg) ? msg : "支付请求失败，请稍后再试");
            return;
        }
        if ("1".equals(activity.payChannel)) {
            activity.startAliPay(JsonManage.getGson().fromJson(data.toString(), Ans4aliprepay.class));
        } else if ("2".equals(activity.payChannel)) {
            activity.startWxPay(JsonManage.getGson().fromJson(data.toString(), Ans4wxprepay.class));
        }
    }

    @Override
    public void onFailure(String msg) {
        activity.dismissWaitDialog();
        ToastUtil.show(activity, "网络获取失败，请稍后再试");
    }
}
