/*
 * Binds activity rows with photo, title, shortened address and distance, then sets two status
 * overlays: a state image and a paid image. A row whose store id is non-null hides both. Otherwise
 * the signup status, activity status and activity type choose which overlays appear.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.view.View;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.bean.Activitys;

import java.util.List;

import app.util2.StringUtil;
/**
 * Description: HuiLifeAdapter功能类
 */
public class HuiLifeAdapter extends MyBaseAdapter<Activitys>{

    public HuiLifeAdapter(Context context, int layoutId, List<Activitys> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void setConvert(ViewHolder holder, Activitys item) {
        holder.setImageUrl(R.id.img_life_photo,item.getActivity_smallphoto());
        holder.setText(R.id.text_life_title,item.getActivity_title());//名字
        if(StringUtil.isNotEmpty(item.getActivity_address()) && item.getActivity_address().length() >= 18 ){
            // From 18 characters up, the address keeps its first 13 characters and "... ." is
            // appended. Shorter addresses get " ." appended.
            String desc = item.getActivity_address().substring(0,13)+"... .";
            holder.setText(R.id.text_address,desc);
        }else{
            String address = item.getActivity_address()+" .";
            holder.setText(R.id.text_address,address);
        }
        holder.setText(R.id.text_distance,item.getSite_distance());
        //这里对于两个状态（已结束 已付款） 进行处理
        if (item.getStore_id() != null){
            // A non-null store id hides both overlays whatever the statuses are.
            holder.getView(R.id.img_payed).setVisibility(View.GONE);
            holder.getView(R.id.img_life_state).setVisibility(View.GONE);
        }else{
            // The branches are tested in order and the first match wins. Signup "3" shows the
            // cancelled image, even for an ended activity. Activity "1" with signup "1" shows the
            // signed image, adding the paid image only for type "3" and not for type "2". Activity
            // "3" shows the end image. The signup status must be non-null here, and so must the
            // activity status whenever the type is non-null.
            if (item.getSignup_status().equals("3")){//已取消
                holder.getView(R.id.img_life_state).setVisibility(View.VISIBLE);
                holder.getView(R.id.img_life_state).setBackgroundResource(R.drawable.myactivity_list_cancel);
                holder.getView(R.id.img_payed).setVisibility(View.GONE);
            }else if (item.getActivity_type()!=null&& item.getActivity_status().equals("1") && item.getSignup_status().equals("1") &&item.getActivity_type().equals("2")){
                holder.getView(R.id.img_life_state).setVisibility(View.VISIBLE);
                holder.getView(R.id.img_life_state).setBackgroundResource(R.drawable.myactivity_list_signed);
                holder.getView(R.id.img_payed).setVisibility(View.GONE);
            }else if(item.getActivity_type()!=null && item.getActivity_status().equals("1") && item.getSignup_status().equals("1")&&item.getActivity_type().equals("3")){
                holder.getView(R.id.img_life_state).setVisibility(View.VISIBLE);
                holder.getView(R.id.img_life_state).setBackgroundResource(R.drawable.myactivity_list_signed);
                holder.getView(R.id.img_payed).setVisibility(View.VISIBLE);
            }else if(item.getActivity_type()!=null && item.getActivity_status().equals("3")){
                holder.getView(R.id.img_life_state).setVisibility(View.VISIBLE);
                holder.getView(R.id.img_life_state).setBackgroundResource(R.drawable.myactivity_list_end);
                holder.getView(R.id.img_payed).setVisibility(View.GONE);
            }
        }
    }
}
