package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.widget.RatingBar;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.bean.course.homework.SteppropertylistBean;

import java.util.List;

import app.util2.StringUtil;

/**
 * The teacher's ratings of a homework: per rated property its name and stars (hotspot, "3.5"
 * gives three and a half).
 */
public class HomeworkRatingAdapter extends MyBaseAdapter<SteppropertylistBean> {

	public HomeworkRatingAdapter(Context context, int resourceId, List<SteppropertylistBean> datas) {
		super(context, resourceId, datas);
	}

	@Override
	public void setConvert(ViewHolder helper, SteppropertylistBean item) {
		helper.setText(R.id.name, item.getCodename());
		((RatingBar) helper.getView(R.id.ratingbar)).setRating(
				StringUtil.isNotEmpty(item.getHotspot()) ? Float.parseFloat(item.getHotspot()) : 0f);
	}
}
