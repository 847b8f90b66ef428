/*
 * Binds NewspaperListBean rows into the item views of a list built on MyBaseAdapter, which is
 * given the context, the row layout and the data list. setConvert fills one row: the author avatar
 * and list picture through ImageLoader2, the column label coloured by a Gradienter made once in
 * the constructor, the view, like and comment counts, and a relative publish time.
 */
package com.galredex.pbook.activity.myactivity.mycollect;

import image.ImageLoader2;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.viewholder.CommonViewHolder;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.specol.specoldetails.Gradienter;
import com.galredex.pbook.activity.specol.specoldetails.SpecolTabLazyFragment;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.bean.data.NewspaperListBean;

import transform.CircleTransformation;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import app.user.DensityUtil;
import app.util2.StringUtil;
import logging.ErrorLogger;

public class NewspaperListAdapter extends MyBaseAdapter<NewspaperListBean> {
	
	private Gradienter gradienter;
	private Context mContext;
	
	public NewspaperListAdapter(Context context, int resLayout,
			List<NewspaperListBean> datas) {
		super(context, resLayout, datas);
		mContext = context;
		// One Gradienter serves every row instead of one per bind.
		gradienter = new Gradienter(mContext);
	}

	@Override
	public void setConvert(CommonViewHolder holder,
			NewspaperListBean bean) {
		
		// An exception while binding is logged and the row's remaining views keep whatever they
		// held, so one bad bean does not stop the list.
		try {
			TextView newsClassTxt = (TextView) holder
					.getView(R.id.classtxt);
			TextView headName = (TextView) holder.getView(R.id.headname);
			TextView newsTitle = (TextView) holder
					.getView(R.id.desctitle);
			TextView newstitle2 = (TextView) holder
					.getView(R.id.desctitle2);
			TextView lookTxt = (TextView) holder.getView(R.id.looktxt);
			TextView loveTxt = (TextView) holder.getView(R.id.lovetxt);
			TextView cmmTxt = (TextView) holder.getView(R.id.cmttxt);
			TextView timeTxt = (TextView) holder.getView(R.id.time);
			ImageView headImg = (ImageView) holder.getView(R.id.headimg);
			ImageView descImg = (ImageView) holder.getView(R.id.descimg);
			
			// The avatar is cropped to a circle with an empty-avatar placeholder; the list picture
			// gets rounded corners with radius 10 and margin 0 on all corners.
			ImageLoader2.loadImage(mContext, bean.getPaper_author_pic(), R.drawable.rround_empty_avatar, headImg, new CircleTransformation());
			ImageLoader2.loadImage(mContext, bean.getPaper_specol_list_pic(), R.drawable.empaybanner_bg, descImg, new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
			
			/** 专栏类型文字显示*/
			newsClassTxt.setText(bean.getPaper_type_name());
			// The 9dp horizontal padding is converted to pixels on each bind and applied to both
			// sides.
			newsClassTxt.setPadding(Float
					.valueOf(DensityUtil.dip2px(mContext, 9.0F)).intValue(), 0,
					Float.valueOf(DensityUtil.dip2px(mContext, 9.0F))
							.intValue(), 0);
			// 动态修改TextView颜色
			gradienter.applyBackground(newsClassTxt, bean.getPaper_type_name());
			
			/** 专栏作者*/
			headName.setText(bean.getPaper_author());
			newsTitle.setText(bean.getPaper_title());
			newstitle2.setText(bean.getPaper_desc());
			
			lookTxt.setText(bean.getPaper_review_times());
			loveTxt.setText(bean.getPaper_store_count());
			cmmTxt.setText(bean.getPaper_comment_count());
			// The publish date string is parsed with a millisecond pattern and then turned into
			// relative text by SpecolTabLazyFragment, with null passed as the second argument.
			String publishDate = SpecolTabLazyFragment.formatRelativeTime(
					StringUtil.parseDate(bean.getPaper_publish_date(), "yyyy-MM-dd HH:mm:ss.SSS"), null);
			timeTxt.setText(publishDate);
			
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
		
	}
}
