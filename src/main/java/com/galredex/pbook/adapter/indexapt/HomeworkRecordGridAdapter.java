/*
 * Fills one grid cell for each hand-in item with the image at that item's path. A play mark is
 * shown on every cell when the whole grid was built for a video.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.bean.course.homeworkrecord.HCBean;

import java.util.List;

import app.util2.CommonUtils;

/** The pictures (or the video, with a play mark) of one hand-in, in a grid. */
public class HomeworkRecordGridAdapter extends MyBaseAdapter<HCBean> {

	/**
	 * This is fixed at construction and applies to every cell, so one grid never mixes picture
	 * cells and video cells.
	 */
	private final boolean isVideo;

	public HomeworkRecordGridAdapter(Context context, int resourceId, List<HCBean> datas, boolean isVideo) {
		super(context, resourceId, datas);
		this.isVideo = isVideo;
	}

	@Override
	public void setConvert(ViewHolder helper, HCBean item) {
		CommonUtils.loadImageWithSizes(getContext(), (ImageView) helper.getView(R.id.img), item.getPath(), -1);
		helper.getView(R.id.play).setVisibility(isVideo ? View.VISIBLE : View.GONE);
	}
}
