/*
 * Binds each site row: photo, name, address, distance and opening hours cut down to fit, a
 * selected mark for the default site, and an end divider hidden on the last row.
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
 * 站点列表适配器
 */
public class TransferAdapter extends MyBaseAdapter<Sites> {

	public TransferAdapter(Context context, int l, List<Sites> h) {
		super(context, l, h);
	}

	@Override
	public void setConvert(ViewHolder holder, Sites bean) {

		holder.setPhotoUrl(R.id.img_transfer_photo, bean.getSite_smallphoto());
		holder.setText(R.id.text_tranfer_list_shop, bean.getSite_name());
		String statu = bean.getDefault_site_status();
		// Comparing from the constant side treats a null status as not default; INVISIBLE keeps
		// the mark's space so rows stay aligned.
		if("1".equals(statu)){
			holder.getView(R.id.img_tranfer_selected).setVisibility(View.VISIBLE);
		}else{
			holder.getView(R.id.img_tranfer_selected).setVisibility(View.INVISIBLE);
		}
		holder.setText(R.id.text_tranfer_address, bean.getSite_address());
		holder.setText(R.id.text_transfer_distance, bean.getSite_distance());
		// Hours longer than 12 characters show their first 11 plus "...", so 15 characters become
		// 14; exactly 12 are shown whole. Null hours would throw here.
		if(bean.getBusiness_hours().length()>12){
			String sub = bean.getBusiness_hours().substring(0, 11);
			holder.setText(R.id.text_transfer_time, sub+"...");
		}else{
			holder.setText(R.id.text_transfer_time, bean.getBusiness_hours());
		}
		// Only the last row hides its bottom divider, and the else branch restores it on recycled
		// rows.
		if(holder.getPosition() == getCount()-1){
			holder.getView(R.id.tranfer_list_item_endLines).setVisibility(View.GONE);
		}else{
			holder.getView(R.id.tranfer_list_item_endLines).setVisibility(View.VISIBLE);
		}

	}
}
