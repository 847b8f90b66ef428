/*
 * Binds a newspaper list row in one of two layouts, chosen by whether the item carries class info.
 * Without class info, the article layout shows a picture, author, title and two counters. With
 * class info, the brief layout shows only the category name and article count.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.view.View;

import app.adapter.viewholder.CommonViewHolder;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.bean.data.NewspaperListBean;

import java.util.List;

/**
 * @ClassName: NewspaperListAdapter.java
 * @Description: 报纸列表
 * 
 */
public class NewspaperListAdapter extends MyBaseAdapter<NewspaperListBean> {

	@Override
	public void setConvert(CommonViewHolder holder, NewspaperListBean item) {
		// Both layouts live in the same row view and are toggled on every bind, since a recycled
		// row may have shown the other kind.
		if(item.getClassinfo() == null){
			holder.setVisibility2(R.id.lay_list,View.VISIBLE);
			holder.setVisibility2(R.id.lay_brief,View.GONE);
			//设置报纸列表数据
			holder.setImageUrlWithWidth(R.id.img_transfer_photo, item.getPaper_list_pic(), 15);
			holder.setTextViewText(R.id.info_author, item.getPaper_author());
			holder.setTextViewText(R.id.paper_title, item.getPaper_title() + " .");
			// Counts above 999 are capped, so 1500 shows as "999+" and 999 shows as is.
			holder.setTextViewText(R.id.info_talk_homepage, Integer.valueOf(item.getPaper_review_times()) > 999?"999+":item.getPaper_review_times());
			holder.setTextViewText(R.id.info_collect_homepage, Integer.valueOf(item.getPaper_comment_count())>999?"999+":item.getPaper_comment_count());
		}else{
			holder.setVisibility2(R.id.lay_list,View.GONE);
			holder.setVisibility2(R.id.lay_brief,View.VISIBLE);
			holder.setTextViewText(R.id.info_name_brief, item.getClassinfo().getPaper_type_name());
			// The count gets the "篇" suffix, so 12 shows as "12篇".
			holder.setTextViewText(R.id.info_count_brief,item.getClassinfo().getPaper_type_count()+"篇");
		}
	}

	public NewspaperListAdapter(Context context, int resId, List<NewspaperListBean> mDatas) {
		super(context, resId, mDatas);
	}

}
