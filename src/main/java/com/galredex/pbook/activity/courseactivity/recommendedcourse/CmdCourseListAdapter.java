/*
 * Binds each recommended course to a row: image, name, scholarship amount, and a button that opens
 * a share dialog activity carrying the course id, both fees and three pictures. Fee strings are
 * divided by 100, rounded to two decimals and shown without sign. Any exception while binding is
 * logged and the row stays partly bound. The click handler casts the context to Activity.
 */
package com.galredex.pbook.activity.courseactivity.recommendedcourse;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.recommendedcourse.rmdshare.RmdCourseDialogActivity;
import com.galredex.pbook.bean.course.scholarship.RmdCourseItemBean;
import com.galredex.pbook.bean.customerbean.IntentBean;
import com.galredex.pbook.util.IGxtConstants;

import java.util.List;

import app.config.AppConfig;

import app.util2.CommonUtils;

public class CmdCourseListAdapter extends BaseQuickAdapter<RmdCourseItemBean, BaseViewHolder> implements IGxtConstants {

    public Context context;

    public CmdCourseListAdapter(Context context, List<RmdCourseItemBean> data) {
        super(R.layout.item_cmdcourselist_layout, data);
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder holder, RmdCourseItemBean item) {
        try {
            // A non-numeric fee makes Double.valueOf throw, so the rest of the row, the click
            // listener included, is skipped.
            ImageView img = holder.getView(R.id.img);
            String imgUrl = item.getCourse_list_pic();
            CommonUtils.loadImageWithSizes(context, img, imgUrl);

            holder.setText(R.id.txt1, item.getCourse_name());

            String recommend_fee = null;
            String scholarship_fee = null;
            //金额转型
            {//scholarship_fee
                if (CommonUtils.isNotEmptyStr(item.getScholarship_fee())) {
                    // For example, "1250" becomes 12.5 and shows as "12.5元", while "-300" becomes
                    // -3.0 and shows as "3.0元".
                    double value = AppConfig.roundTo2Decimals(Double.valueOf(item.getScholarship_fee().trim()) / 100);
                    scholarship_fee = String.valueOf(Math.abs(value));
                    // Math.abs has already removed the sign, so both branches set the same text.
                    if (value > 0) {
                        holder.setText(R.id.txt3, scholarship_fee + "元");
                    } else {
                        holder.setText(R.id.txt3, scholarship_fee + "元");
                    }
                } else {
                    // An empty scholarship fee leaves the amount blank, and scholarship_fee stays
                    // null.
                    holder.setText(R.id.txt3, "");
                }
            }
            if (CommonUtils.isNotEmptyStr(item.getRecommend_fee())) {
                double value = AppConfig.roundTo2Decimals(Double.valueOf(item.getRecommend_fee().trim()) / 100);
                recommend_fee = String.valueOf(Math.abs(value));
            } else {
                // With no recommend fee, the dialog receives the scholarship string instead, which
                // can itself be null.
                recommend_fee = scholarship_fee;
            }

            if (CommonUtils.isNotEmptyStr(item.getScholarship_fee())) {
                double value = AppConfig.roundTo2Decimals(Double.valueOf(item.getScholarship_fee().trim()) / 100);
                scholarship_fee = String.valueOf(Math.abs(value));
            }

            // Copied into fresh locals because recommend_fee and scholarship_fee are reassigned
            // and so cannot be captured by the anonymous listener.
            String reward_fee = recommend_fee;

            String finalRecommend_fee = reward_fee;
            String finalScholarship_fee = scholarship_fee;
            // Set again on every bind, so a recycled row opens the dialog for its current item.
            holder.getView(R.id.txt4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentBean intentBean = new IntentBean();
                    intentBean.putOBJ(IntentTypeName.courseid.name(), item.getCourse_id());
                    intentBean.putOBJ(IntentTypeName.fee.name(), finalRecommend_fee);
                    intentBean.putOBJ(IntentTypeName.shareimg.name(), item.getCourse_detail_pic());
                    intentBean.putOBJ(IntentTypeName.coursename.name(), item.getCourse_name());
                    intentBean.putOBJ(IntentTypeName.scholarship_fee.name(), finalScholarship_fee);
                    intentBean.putOBJ(IntentTypeName.cmd_pic.name(), item.getCourse_recommend_pic());
                    // This runs outside the binding try, so a context that is not an Activity
                    // makes the cast below throw uncaught.
                    RmdCourseDialogActivity.start(context, intentBean);
                    ((Activity) context).overridePendingTransition(0, 0);
                }
            });


        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
}
