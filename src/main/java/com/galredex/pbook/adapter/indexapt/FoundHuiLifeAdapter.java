/*
 * Binds activity rows with a small photo, title, shortened address, distance and an "已结束" label.
 * The label is shown only when the activity status equals "3" and is hidden otherwise.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.bean.Activitys;

import java.util.List;

import app.util2.StringUtil;
/**
 * Description: 发现惠生活adapter类
 */
public class FoundHuiLifeAdapter extends MyBaseAdapter<Activitys>{

    public FoundHuiLifeAdapter(Context context, int layoutId, List<Activitys> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void setConvert(ViewHolder holder, Activitys item) {
        holder.setImageUrl(R.id.img_life_photo, item.getActivity_smallphoto());
        holder.setText(R.id.text_life_title, item.getActivity_title());//名字
        //设置地址，过长时截断
        if(StringUtil.isNotEmpty(item.getActivity_address()) && item.getActivity_address().length() >= 18){
            // Addresses of 18 or more characters keep their first 13 and get "... ." appended. A
            // 20-character address shows 13 characters plus "... .", while a 17-character one is
            // shown whole with " ." added.
            String desc = item.getActivity_address().substring(0, 13) + "... .";
            holder.setText(R.id.text_address, desc);
        }else{
            // A null address reaches this branch, and string concatenation turns it into "null .".
            String address = item.getActivity_address() + " .";
            holder.setText(R.id.text_address, address);
        }
        holder.setText(R.id.text_distance, item.getSite_distance());
        //设置活动状态
        if(StringUtil.isNotEmpty(item.getActivity_status()) && "3".equals(item.getActivity_status())){
            // "3".equals is null-tolerant, so a missing status just hides the label.
            TextView state = (TextView) holder.getView(R.id.text_life_state);
            state.setVisibility(View.VISIBLE);
            state.setBackgroundResource(R.drawable.over_gray_shape);
            state.setText("已结束");
        }else{
            // Hiding the label explicitly clears it from a row view last used for an ended
            // activity.
            holder.getView(R.id.text_life_state).setVisibility(View.GONE);
        }
    }
}
