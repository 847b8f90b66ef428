/*
 * Grid adapter over SubSiteBean that does all its binding in getView and leaves setConvert empty.
 * The string given to setSeclection is compared with each item's sub_site_name. Matching cells get
 * the selected text colour and class_select background, and the rest get the unselected pair.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.bean.data.SubSiteBean;

import java.util.List;

public class ClassAdapter extends MyBaseAdapter<SubSiteBean> {

	/**
	 * Starts as "-1", which highlights nothing unless a sub-site is literally named that.
	 */
	private String clickTemp = "-1";
	private static boolean isfrist = true;
	static final int COLOR_SELECT = Color.parseColor("#ffffff");
	static final int COLOR_NONE = Color.parseColor("#000000");

	public ClassAdapter(Context context, int resourceId,
			List<SubSiteBean> datas) {
		super(context, resourceId, datas);
	}

	public void setSeclection(String position) {
		clickTemp = position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder is obtained from convertView and the position. setConvert is still called,
		// though it does nothing.
		ViewHolder helper = ViewHolder.get(this.getContext(), parent,
				this.resourceId, position, convertView);
		this.setConvert(helper, this.getItem(position));
		TextView tx = (TextView) helper.getConvertView().findViewById(
				R.id.categorised_item);
		tx.setText(this.getItem(position).getSub_site_name());
		// Matching is by name, so two items with the same name are both highlighted. Both colours
		// are set in each branch, so a reused cell never keeps an old highlight.
		if (clickTemp.equals(this.getItem(position).getSub_site_name())) {
			tx.setTextColor(COLOR_SELECT);
			tx.setBackgroundColor(getContext().getResources().getColor(
					R.color.class_select));
		} else {
			tx.setTextColor(COLOR_NONE);
			tx.setBackgroundColor(getContext().getResources().getColor(
					R.color.class_unselect));
		}
		return helper.getConvertView();
	}

	@Override
	public void setConvert(ViewHolder helper, SubSiteBean item) {

	}
}
