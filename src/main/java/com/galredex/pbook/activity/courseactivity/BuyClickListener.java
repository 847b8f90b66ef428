/*
 * Checks three things in order before calling submitOrder. A missing login or empty customer id
 * opens FastLoginActivity, a course detail that has not arrived does nothing, and no chosen
 * package shows a toast.
 */
package com.galredex.pbook.activity.courseactivity;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.login.fastlogin.FastLoginActivity;

import app.util2.StringUtil;
import toast.ToastUtil;

/**
 * Buy button of the course detail: without a login the login screen opens; otherwise the
 * selected package is ordered.
 */
class BuyClickListener implements View.OnClickListener {
    private final CoursedetailsActivity activity;

    BuyClickListener(CoursedetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.loginVo == null || StringUtil.isEmpty(activity.loginVo.getCustomer_id())) {
            activity.startActivity(new Intent(activity, FastLoginActivity.class));
            return;
        }
        // detailResponse is set by CourseDetailCallback, so a tap before that reply arrives is
        // silently ignored.
        if (activity.detailResponse == null) {
            return;
        }
        if (activity.selectedPackage == null) {
            ToastUtil.show(activity, "请选择套餐");
            return;
        }
        activity.submitOrder();
    }
}
