/*
 * Binds borrowing records: a white status label whose text comes from the numeric lend status,
 * plus the name of the borrowed bag.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.entity.LibraryInformation;

import java.util.List;

/**
 * Description: LibInfoAdapter 借阅信息列表适配器
 */
public class LibInfoAdapter extends MyBaseAdapter<LibraryInformation> {


    public LibInfoAdapter(Context context, int layoutId,
                          List<LibraryInformation> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void setConvert(ViewHolder holder, LibraryInformation item) {
        // The label's background is set to white on every bind.
        holder.getView(R.id.txt_home_img).setBackgroundColor(getContext().getResources().getColor(R.color.white));

        // Stays empty for any code without a case, so unknown statuses show a blank label.
        String type = "";
        // Integer.parseInt throws NumberFormatException when the lend status is null or not a
        // number. Codes 0 to 5 are the order's normal stages; 91, 92 and 99 are the cancelled,
        // expired and problem cases.
        switch (Integer.parseInt(item.getLend_status())) {
            case 0:
                type = "下单成功";
                break;
            case 1:
                type = "已出库";
                break;
            case 2:
                type = "到达自提点";
                break;
            case 3:
                type = "正在阅读";
                break;
            case 4:
                type = "已归还";
                break;
            case 5:
                type = "已评价";
                break;
            case 91:
                type = "订单取消";
                break;
            case 92:
                type = "订单过期";
                break;
            case 99:
                type = "问题单";
                break;
            default:
                break;
        }
        holder.setText(R.id.txt_home_img, type);

        holder.setText(R.id.txt_home_borrow_item_title, item.getBaginfo_name());

    }

}
