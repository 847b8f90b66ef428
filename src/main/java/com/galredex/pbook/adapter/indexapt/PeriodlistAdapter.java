/*
 * Binds one period row: its name, a completion percentage, a date interval, a description and a
 * lock icon. An empty percentage shows the placeholder "--,--%". The lock icon is visible only
 * when the period's lock flag is the string "1".
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.view.View;

import app.adapter.viewholder.CommonViewHolder;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.bean.course.Periodlistinfo;

import java.util.List;

import app.util2.StringUtil;

/**
 * @ClassName: PeriodlistAdapter.java
 * 
 */
public class PeriodlistAdapter extends MyBaseAdapter<Periodlistinfo> {

	@Override
	public void setConvert(CommonViewHolder holder, Periodlistinfo item) {
		//设置期数名称
		holder.setTextViewText(R.id.pdlitem_info_name, item.getPeriod_name());
		//完成度
		if(StringUtil.isEmpty(item.getPeriod_percent())){
			// Empty percentages get a placeholder so the field never shows blank.
			holder.setTextViewText(R.id.pdl_info_finish, "--,--%");
		}else{
			holder.setTextViewText(R.id.pdl_info_finish,item.getPeriod_percent());
		}
		//到打时间
		holder.setTextViewText(R.id.pdl_info_desttime, item.getPeriod_date_interval());
		//描述
		holder.setTextViewText(R.id.pdlitem_info_desc, item.getPeriod_desc());
		//锁
		if(item.getPeriod_lock().equals("1")){
			// Only the exact value "1" shows the lock. Any other value hides it, which resets
			// recycled rows.
			holder.getView(R.id.pdl_lock).setVisibility(View.VISIBLE);
		}else{
			holder.getView(R.id.pdl_lock).setVisibility(View.GONE);
		}
	}

	public PeriodlistAdapter(Context context, int resId, List<Periodlistinfo> mDatas) {
		super(context, resId, mDatas);
	}

}
