/*
 * Supplies the image cards for a swipeable stack view, one card per Stepmodelinfo in the list
 * handed over by setItems. That list object is kept rather than copied, so removeItem shrinks the
 * caller's list and then tells the stack which slot went away. The stack layout values are the
 * same for every position.
 */
package com.galredex.pbook.activity.courseactivity.dragjudgment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.customer.RoundImageView;
import com.galredex.pbook.customer.cardswipelayout.StackCardsView;

import java.util.List;

import app.util2.CommonUtils;

public class CardAdapter extends StackCardsView.StackAdapter {
    public Context context;
    public List<Stepmodelinfo> items;
    public LayoutInflater inflater;

    public CardAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Returns 0 until setItems has supplied a list, so the stack can be attached before data
        // arrives.
        return items == null ? 0 : items.size();
    }

    // 叠加显示相关参数
    @Override
    public int getVisibleCount(int position) {
        return 3;
    }

    @Override
    public int getStackOffset(int position) {
        return 8;
    }

    @Override
    public int getMaxStack(int position) {
        return 3;
    }

    @Override
    public boolean isSwipeEnabled(int position) {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Binding happens only when a new view is inflated; a recycled convertView is returned as
        // it is.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_judgment, parent, false);
            holder.image = (RoundImageView) convertView.findViewById(R.id.iv);
            Stepmodelinfo stepmodelinfo = items.get(position);
            if(stepmodelinfo!=null){
                // An empty or null picture path falls back to the bundled default image.
                if(!TextUtils.isEmpty(stepmodelinfo.getModel_pic())){//图片
                    CommonUtils.loadImageWithSizes(context,holder.image,stepmodelinfo.getModel_pic(),-1);
                }else{//无图片时显示默认图
                    holder.image.setImageResource(R.drawable.default_glide_load3);
                }
            }
        }
        return convertView;
    }

    // 删除卡片并通知移除
    public void removeItem(int position) {
        // The activity always passes index 0, the top card, and removal shifts every later item
        // down by one.
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void setItems(List<Stepmodelinfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public RoundImageView image;
    }
}
