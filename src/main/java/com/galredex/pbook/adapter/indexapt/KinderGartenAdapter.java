/*
 * Binds pickup-site rows with photo, name, a default-site marker, address, distance and shortened
 * opening hours. The divider under the row is shown on every row but the last.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.view.View;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.bean.Sites;

import java.util.List;

/**
 * Description: KinderGartenAdapter功能类
 */
public class KinderGartenAdapter extends MyBaseAdapter<Sites>{


    public KinderGartenAdapter(Context m_context, int layoutId, List<Sites> datas) {
        super(m_context, layoutId, datas);
    }

    @Override
    public void setConvert(ViewHolder holder, Sites item) {
        holder.setImageUrl(R.id.img_transfer_photo,item.getSite_smallphoto());
        holder.setText(R.id.text_tranfer_list_shop, item.getSite_name());

        //是否隐藏
        if("1".equals(item.getDefault_site_status())){
            // Only the default status "1" shows the marker; a null status takes the else branch.
            holder.getView(R.id.img_tranfer_selected).setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the marker's space, so the layout of the row does
            // not shift between selected and unselected sites.
            holder.getView(R.id.img_tranfer_selected).setVisibility(View.INVISIBLE);
        }

        holder.setText(R.id.text_tranfer_address ,item.getSite_address());
        holder.setText(R.id.text_transfer_distance ,item.getSite_distance());
        // Hours longer than 12 characters show their first 11 plus "...": 15 characters become 11
        // plus "...", and exactly 12 stay whole. The hours must be non-null.
        if(item.getTakebook_hours().length() > 12){
            holder.setText(R.id.text_transfer_time ,item.getTakebook_hours().substring(0, 11)+"...");
        }else{
            holder.setText(R.id.text_transfer_time ,item.getTakebook_hours());
        }


        // The divider is hidden on the last row and shown on every other row.
        if(holder.getPosition() == (getCount() - 1)){
            // The position comes from the ViewHolder and the count from this adapter, so the check
            // follows the current list size.
            holder.getView(R.id.tranfer_list_item_endLines).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.tranfer_list_item_endLines).setVisibility(View.VISIBLE);
        }
    }
}
