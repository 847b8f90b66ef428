/*
 * Binds each recommendable course package to a list row, showing its picture, name and recommend
 * bonus, and makes the row's txt4 view open RmdCourseDialogActivity with that package's data.
 * Amount strings are divided by 100, passed through AppConfig.roundTo2Decimals and shown without
 * their sign.
 */
package com.galredex.pbook.activity.courseactivity.recommendedcourse.rmdcoursev2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.recommendedcourse.rmdshare.RmdCourseDialogActivity;
import com.galredex.pbook.bean.course.scholarship.RmdCoursePackageItemBean;
import com.galredex.pbook.bean.customerbean.IntentBean;
import com.galredex.pbook.util.IGxtConstants;

import java.util.List;

import app.config.AppConfig;

import app.util2.CommonUtils;

/**
 * 可推荐课程列表
 */
public class CmdCoursePackageListAdapter extends BaseQuickAdapter<RmdCoursePackageItemBean,BaseViewHolder> implements IGxtConstants
{
    /**
     * Used both to load images and to start the dialog, and cast to Activity in the click handler,
     * so callers must pass an Activity.
     */
    public Context context;

    public CmdCoursePackageListAdapter(Context context, List<RmdCoursePackageItemBean> lst)
    {
        super(R.layout.item_cmdcourselist_layout,lst);
        this.context = context;
    }

    /**
     * Runs on every row bind. Any exception, such as a bonus string that is not a number, is
     * logged and leaves the rest of this row unbound.
     */
    @Override
    public void convert(BaseViewHolder helper,final  RmdCoursePackageItemBean item)
    {
        try
        {
            CommonUtils.loadImageWithSizes(context, (ImageView) helper.getView(R.id.img) , item.getGroup_list_pic());
            helper.setText(R.id.txt1, item.getGroup_name());
            String bonus=null;
            if(CommonUtils.isNotEmptyStr(item.getRecommend_bonus()))
            {
                // Example: "1250" divided by 100 is 12.5. If rounding keeps 12.5, Math.abs and
                // String.valueOf give "12.5" and txt3 reads 12.5元. For "-300" it would read 3.0元.
                double bonusy = AppConfig.roundTo2Decimals(Double.valueOf(item.getRecommend_bonus().trim()) / 100);
                bonus = String.valueOf(Math.abs(bonusy));
                if (bonusy > 0)
                {
                    helper.setText(R.id.txt3, bonus + "元");
                }
                else
                {
                    helper.setText(R.id.txt3,  bonus + "元");
                }
            }
            else
            {
                // Rows are recycled, so the label must be cleared here or it would keep an earlier
                // item's bonus.
                helper.setText(R.id.txt3, "");
            }

            // bonus is either null or a non-empty string at this point, so this is null exactly
            // when there was no bonus.
            final String bunosforshare = (null  !=bonus && !"".equals(bonus) )?bonus:null;

            final String scholarship_fee = CommonUtils.isNotEmptyStr(item.getRecommend_bonus())?String.valueOf(Math.abs(AppConfig.roundTo2Decimals(Double.valueOf(item.getRecommend_bonus().trim()) / 100))):null;
            // When recommend_fee is empty, the share fee falls back to the bonus, and it is null
            // if both are empty.
            final String fee = CommonUtils.isNotEmptyStr(item.getRecommend_fee())?String.valueOf(Math.abs(AppConfig.roundTo2Decimals(Double.valueOf(item.getRecommend_fee().trim()) / 100))):bunosforshare;

            // The listener captures this bind's item and amounts. A recycled row's next bind
            // installs a new listener with fresh values.
            helper.getView(R.id.txt4).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    IntentBean intentBean = new IntentBean();
                    intentBean.putOBJ(IntentTypeName.courseid.name(), item.getGroup_id());
                    intentBean.putOBJ(IntentTypeName.fee.name() ,fee );
                    intentBean.putOBJ(IntentTypeName.shareimg.name(), item.getGroup_list_pic() );
                    intentBean.putOBJ(IntentTypeName.coursename.name(), item.getGroup_name() );
                    intentBean.putOBJ(IntentTypeName.scholarship_fee.name(),scholarship_fee);
                    intentBean.putOBJ(IntentTypeName.cmd_pic.name(), item.getGroup_recommend_pic() );
                    intentBean.putOBJ(IntentTypeName.group_id.name(),item.getGroup_id());
                    // courseid and group_id both carry the group id. The transition that follows
                    // uses 0, 0, so the dialog opens without animation.
                    RmdCourseDialogActivity.start(context, intentBean);
                    ((Activity)context).overridePendingTransition(0, 0);
                }
            });
        }
        catch (Exception e)
        {
            CommonUtils.logException(e);
        }
    }
}
