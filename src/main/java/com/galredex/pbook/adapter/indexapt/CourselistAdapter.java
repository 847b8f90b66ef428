/*
 * Fills each course row with the name, a combined price and age line, a remote cover image, a
 * transformed overlay bitmap and an order-status badge. The badge image is chosen from the order
 * status string. "1" or "3" shows the bought image, "0" the wait-for-pay image, "2" the invalid
 * image, and any other non-empty value hides the badge.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.bean.course.Courselistinfo;
import image.ImageLoader2;

import java.util.List;

import api.ActivityCallback;
import app.util2.StringUtil;
/**
 * Description: CourselistAdapter功能类
 */
public class CourselistAdapter extends MyBaseAdapter<Courselistinfo> implements ActivityCallback {

    public CourselistAdapter(Context context, int layoutId,
                             List<Courselistinfo> datas) {
        super(context, layoutId, datas);

    }

    @Override
    public void setConvert(ViewHolder holder, Courselistinfo item) {
        holder.setText(R.id.courseli_info_name, item.getCourse_name());
        // The price description and age range are joined with a full-width comma, so parts A and B
        // display as "A，B".
        holder.setText(R.id.courseli_info_agerange,
                item.getCourse_price_desc() + "，" + item.getCourse_age_range());

        ImageLoader2.displayImage(((ImageView) holder.getView(R.id.courseli_img_bg)), item.getCourse_list_pic());

        ImageView imgs1 = ((ImageView) holder.getView(R.id.mc));
        // Each bind decodes R.drawable.courselist_mc, runs it through ImageLoader2.transform and
        // sets the result. The cast assumes that resource is a bitmap drawable.
        imgs1.setImageBitmap(ImageLoader2.transform(((BitmapDrawable) ApplicationController.getInstance().getResources().getDrawable(R.drawable.courselist_mc)).getBitmap()));
        //设置是否显示
        if (StringUtil.isNotEmpty(item.getCourse_order_status())) {
            // A null or empty status skips this whole block, so the badge keeps whatever
            // visibility and image the row view already had.
            if (item.getCourse_order_status().equals("1") ||
                    item.getCourse_order_status().equals("3")) {
                holder.getView(R.id.courseli_img_ifbuyed).setVisibility(View.VISIBLE);
                ((ImageView) holder.getView(R.id.courseli_img_ifbuyed)).setImageResource(R.drawable.courselist_item_buyed);
            } else if (item.getCourse_order_status().equals("0")) {
                holder.getView(R.id.courseli_img_ifbuyed).setVisibility(View.VISIBLE);
                ((ImageView) holder.getView(R.id.courseli_img_ifbuyed)).setImageResource(R.drawable.courselist_item_wait4pay);
            } else if (item.getCourse_order_status().equals("2")) {
                holder.getView(R.id.courseli_img_ifbuyed).setVisibility(View.VISIBLE);
                ((ImageView) holder.getView(R.id.courseli_img_ifbuyed)).setImageResource(R.drawable.courselist_item_invalid);
            } else {
                // Hiding the badge explicitly for unknown codes clears an image left by an earlier
                // item bound to the same view.
                holder.getView(R.id.courseli_img_ifbuyed).setVisibility(View.GONE);
            }
        }


    }
}
