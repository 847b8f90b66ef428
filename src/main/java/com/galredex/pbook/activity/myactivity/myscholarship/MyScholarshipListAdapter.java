/*
 * Binds each scholarship entry to a row: reason, sub-reason, date, a signed amount turned from
 * cents into yuan, and an optional line with study progress and the amount that can be withdrawn.
 * Everything runs inside one try block, so a failure such as a non-numeric fee is logged, and the
 * row keeps the fields set before that point.
 */
package com.galredex.pbook.activity.myactivity.myscholarship;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.scholarship.ScholarshipItemBean;
import com.galredex.pbook.util.IGxtConstants;

import java.util.List;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.FormatUtils;

public class MyScholarshipListAdapter extends BaseQuickAdapter<ScholarshipItemBean, BaseViewHolder> implements IGxtConstants {
    public Context context;

    public MyScholarshipListAdapter(Context context, List<ScholarshipItemBean> scholarshipLists) {
        super(R.layout.item_scholarshiplist_layout, scholarshipLists);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ScholarshipItemBean bean) {
        try {
            // Both branches set the text, so a recycled row does not keep an earlier entry's
            // reason.
            if (CommonUtils.isNotEmptyStr(bean.getSch_reason())) {
                helper.setText(R.id.txt1, bean.getSch_reason());
            } else {
                helper.setText(R.id.txt1, "");
            }
            if (CommonUtils.isNotEmptyStr(bean.getSch_sub_reason())) {
                helper.setText(R.id.txt3, bean.getSch_sub_reason());
            } else {
                helper.setText(R.id.txt3, "");
            }
            helper.setText(R.id.txt4, bean.getSch_date());
            if (CommonUtils.isNotEmptyStr(bean.getSch_fee())) {
                // The fee is read as cents. For example, "-1234" becomes -12.34 before rounding,
                // and "500" becomes 5.0. A non-numeric value throws here and is caught below.
                double yuan1 = Double.valueOf(bean.getSch_fee().trim()) / 100;
                double yuan = AppConfig.roundTo2Decimals(yuan1);
                // The sign is stripped here and written back as a "+" or "-" prefix, so 5.0 shows
                // "+5.0元", -12.34 shows "-12.34元" and zero shows "+0.0元".
                String s = String.valueOf(Math.abs(yuan));
                if (yuan >= 0) {
                    helper.setText(R.id.txt2, "+" + s + "元");
                } else {
                    helper.setText(R.id.txt2, "-" + s + "元");
                }
            } else {
                helper.setText(R.id.txt2, "");
            }
            // 学习进度
            LinearLayout ll_study = helper.getView(R.id.ll_study);
            TextView tv_study_progress = helper.getView(R.id.tv_study_progress);
            TextView tv_can_withdraw = helper.getView(R.id.tv_can_withdraw);
            // 可提现金额和学习进度都为空时，隐藏整个布局
            if (TextUtils.isEmpty(bean.getCan_pickup_fee()) && TextUtils.isEmpty(bean.getProgress())) {
                ll_study.setVisibility(View.GONE);
            } else {
                ll_study.setVisibility(View.VISIBLE);
                tv_study_progress.setText("学习进度:" + bean.getProgress());
                tv_can_withdraw.setText("可提现金额:" + FormatUtils.formatCents(bean.getCan_pickup_fee()) + "元");
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
}
