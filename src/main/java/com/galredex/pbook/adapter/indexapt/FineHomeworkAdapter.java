/*
 * Binds homework cards. Each row gets a rounded background in the item's own color plus the author
 * photo, author name, view count, course name and lesson name.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.RelativeLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.bean.home.FineHomeworkBean;
import com.galredex.pbook.tools.RandomUtils;

import java.util.List;

/**
 * Description: FineHomeworkAdapter功能类
 */
public class FineHomeworkAdapter extends MyBaseAdapter<FineHomeworkBean> {

    public FineHomeworkAdapter(Context context, int layoutId,
                               List<FineHomeworkBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void setConvert(ViewHolder holder, FineHomeworkBean item) {
        //设置背景色
        int color = Color.parseColor(item.getColor());
        // Color.parseColor above throws IllegalArgumentException for a color string it cannot
        // parse, so every item needs a valid color.
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setColor(color);
        // A new drawable is built on each bind, so every row keeps its own color; the radius is 15
        // pixels.
        myGrad.setCornerRadius(15);
        ((RelativeLayout) holder.getView(R.id.lay_context)).setBackground(myGrad);
        holder.setImage(R.id.authorpic,item.getCustomer_photo());
        holder.setText(R.id.authorname,item.getCustomer_name());
        // The count is followed by "看过", so a review count of 12 shows as "12看过".
        holder.setText(R.id.watchnum,item.getReview_times()+"看过");
        holder.setText(R.id.workname,item.getCourse_name());
        holder.setText(R.id.periodname,item.getLesson_name());

    }

    /**
     * 获取随机数
     */
    public int getRandom(){
        // Delegates to RandomUtils.randomInt with bounds 0 and 9; setConvert does not call it.
        return RandomUtils.randomInt(0,9);
    }


}
