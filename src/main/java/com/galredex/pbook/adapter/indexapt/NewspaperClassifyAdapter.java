package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.widget.ImageView;

import app.adapter.viewholder.CommonViewHolder;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.bean.Paperclassinfo;

import java.util.List;

import app.util2.CommonUtils;

/**
 * @ClassName: NewspaperClassifyAdapter.java
 * @Description: 报纸分类适配器
 * 
 */
public class NewspaperClassifyAdapter extends MyBaseAdapter<Paperclassinfo> {


	@Override
	public void setConvert(CommonViewHolder holder, Paperclassinfo item) {
		//报纸数量
		holder.setTextViewText(R.id.info_count, item.getPaper_type_count());
		//报纸名称
		holder.setTextViewText(R.id.info_name, item.getPaper_type_name());
		//显示缩略图
		if(CommonUtils.isNotEmptyStr(item.getBasedir()) && CommonUtils.isNotEmptyStr(item.getBasepic())) {
			// Every "default" in the picture name becomes "list", so "p/default.jpg" becomes
			// "p/list.jpg". When either part is empty, the row's image is cleared, as the row may have
			// shown another category's picture.
			holder.setImageUrlWithWidth(R.id.img_life_photo, item.getBasedir() + (item.getBasepic().replaceAll("default", "list")), 10);
		} else {
			((ImageView) holder.getView(R.id.img_life_photo)).setImageDrawable(null);
		}
	}
	
	public NewspaperClassifyAdapter(Context context, int resId, List<Paperclassinfo> mDatas) {
		super(context, resId, mDatas);
	}

}
