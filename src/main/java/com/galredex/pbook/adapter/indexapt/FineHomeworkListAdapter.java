/*
 * Binds homework rows exactly like the card adapter: a colored rounded background, author photo
 * and name, view count, course and lesson. updateView refreshes only the view count of one row
 * already on screen, without rebinding the whole list.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.bean.home.FineHomeworkBean;

import java.util.List;

/**
 * Description: FineHomeworkListAdapter功能类
 */
public class FineHomeworkListAdapter extends MyBaseAdapter<FineHomeworkBean> {

    public FineHomeworkListAdapter(Context context, int layoutId, List<FineHomeworkBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * The caller passes the row view that currently shows itemIndex. A null view, as for a row off
     * screen, is skipped, and itemIndex must be a valid index into list.
     */
    public void updateView(View itemView, int itemIndex){
        if(itemView != null){
            // The cast requires the row's tag to hold the ViewHolder that this adapter bound to
            // it.
            ViewHolder vh = (ViewHolder)itemView.getTag();
            // The count is read from the adapter's list, so the caller must update the bean before
            // calling.
            String counts = list.get(itemIndex).getReview_times();
            vh.setText(R.id.watchnum,counts+"看过");

        }
    }

    @Override
    public void setConvert(ViewHolder holder, FineHomeworkBean item) {
        //设置背景色
        int color = Color.parseColor(item.getColor());
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setColor(color);
        myGrad.setCornerRadius(15);
        ((RelativeLayout) holder.getView(R.id.lay_context)).setBackground(myGrad);

        holder.setImage(R.id.authorpic,item.getCustomer_photo());
        holder.setText(R.id.authorname,item.getCustomer_name());
        holder.setText(R.id.watchnum,item.getReview_times()+"看过");
        holder.setText(R.id.workname,item.getCourse_name());
        holder.setText(R.id.periodname,item.getLesson_name());
    }


}
