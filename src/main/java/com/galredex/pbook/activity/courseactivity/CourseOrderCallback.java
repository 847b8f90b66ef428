/*
 * Handles the course order reply. It clears the shared AppInfo.orderInProgress flag, then on
 * success opens CourseorderpayActivity with the order's pay id and the selected package's name and
 * price. A failure code, a non-JSON reply or a network error shows a toast instead.
 */
package com.galredex.pbook.activity.courseactivity;

import android.content.Intent;

import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.config.PostResultListener;

import org.json.JSONObject;

import app.util2.StringUtil;
import toast.ToastUtil;

/**
 * Reply of the course order: on success the payment screen opens for the order with the selected
 * package's name and price.
 */
class CourseOrderCallback implements PostResultListener<Object> {
    private final CoursedetailsActivity activity;

    CourseOrderCallback(CoursedetailsActivity activity) {
        this.activity = activity;
    }

    /** HttpRequest2 passes the reply, its rlt_msg and its rlt_code. */
    @Override
    public void postFileResult(Object obj, String msg, String code) {
        // Reset on every path, here and in onFailure, so the flag does not stay true once a reply
        // or failure comes back.
        AppInfo.orderInProgress = false;
        if (!"00".equals(code) || !(obj instanceof JSONObject)) {
            ToastUtil.show(activity, StringUtil.isNotEmpty(msg) ? msg : "下单失败，请稍后再试");
            return;
        }
        JSONObject data = ((JSONObject) obj).optJSONObject("rlt_data");
        String payId = "";
        if (data != null) {
            // pay_id is preferred; if it is absent, order_id is used, and with neither the extra
            // is empty. For example, {"order_id":"42"} gives "42".
            payId = data.optString("pay_id", data.optString("order_id", ""));
        }
        Intent intent = new Intent(activity, CourseorderpayActivity.class);
        intent.putExtra("payid", payId);
        // With no selected package, the pay screen gets only the id, without the name or price
        // extras.
        if (activity.selectedPackage != null) {
            intent.putExtra("payname", activity.selectedPackage.getPackage_name());
            intent.putExtra("payvalue", activity.selectedPackage.getPackage_price());
        }
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(String msg) {
        AppInfo.orderInProgress = false;
        ToastUtil.show(activity, "网络获取失败，请稍后再试");
    }
}
