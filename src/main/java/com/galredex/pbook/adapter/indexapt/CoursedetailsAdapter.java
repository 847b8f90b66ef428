/*
 * Binds course package names and descriptions into list rows and, the first time an item whose
 * first flag is set is bound, styles that row as selected with white text. It also reports the
 * item and the row's three views to a Handler. The Handler comes from outside through setM_handler
 * and has to be set before such an item is bound, because setConvert uses m_handler without a null
 * check.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.bean.course.Courepackage;

import java.util.List;

/**
 * Description: CoursedetailsAdapter功能类
 */
public class CoursedetailsAdapter extends MyBaseAdapter<Courepackage> {


    Context m_context;
    /**
     * Null until setM_handler is called; it receives message codes 11 to 14 from setConvert.
     */
    private Handler m_handler;//点亮handler

    public CoursedetailsAdapter(Context context, int layoutId, List<Courepackage> datas) {
        super(context, layoutId, datas);
        m_context = context;
    }

    @Override
    public void setConvert(ViewHolder holder, Courepackage item) {
        Log.d("GXT","当前名称 "+item.getPackage_name());
        holder.setText(R.id.item_name, item.getPackage_name());

        holder.setText(R.id.item_desc, item.getPackage_desc());

        // The flag is cleared before the highlight, so this branch and its messages run at most
        // once per item, however many times the row is rebound.
        if (item.isfirst()) {
            item.setIsfirst(false);
            ((RelativeLayout) holder.getView(R.id.lay_bg)).setBackgroundResource(R.drawable.coursedetails_style_selected_shape);
            ((TextView) holder.getView(R.id.item_name)).setTextColor(m_context.getResources().getColor(R.color.white));
            ((TextView) holder.getView(R.id.item_desc)).setTextColor(m_context.getResources().getColor(R.color.white));


            item.setIsonclick(true);
            // Four messages go out in this order: 11 carries the item, 12 the background layout,
            // 13 the name TextView and 14 the description TextView. The receiver gets the exact
            // views that were just restyled.
            Message msg = new Message();
            msg.what = 11;
            msg.obj = item;
            m_handler.sendMessage(msg);

            Message msg1 = new Message();
            msg1.what = 12;
            msg1.obj = holder.getView(R.id.lay_bg);
            m_handler.sendMessage(msg1);

            Message msg2 = new Message();
            msg2.what = 13;
            msg2.obj = holder.getView(R.id.item_name);
            m_handler.sendMessage(msg2);

            Message msg3 = new Message();
            msg3.what = 14;
            msg3.obj = holder.getView(R.id.item_desc);
            m_handler.sendMessage(msg3);
        }


    }

    public Handler getM_handler() {
        return m_handler;
    }

    public void setM_handler(Handler m_handler) {
        this.m_handler = m_handler;
    }
}
