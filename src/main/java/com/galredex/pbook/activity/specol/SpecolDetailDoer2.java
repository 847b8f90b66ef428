/*
 * Fills a special-column detail screen from an Ans4SpecoldetailsBean and wires its two navigation
 * actions. showDetail writes the title, price, subtitle, order count, description and up to three
 * description pictures into the views that SpecolDetailView supplies. It then binds a fresh
 * PaperItemAdapter over paperList to the paper list. init hooks the buy button, which opens the
 * web description page with the last bean passed to showDetail; tapping a paper opens its detail
 * page. The static helpers only return the doer's jjBaseContext, which is used both to build and
 * to launch each Intent.
 */
package com.galredex.pbook.activity.specol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.pagedetails.PaperDetailsActivity;
import com.galredex.pbook.activity.specol.specolwebdesc.SpecoldetailsWebDescActivity;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.bean.activity.specol.Ans4SpecoldetailsBean;
import com.galredex.pbook.bean.activity.specol.SpecolDetailItemBean;
import com.galredex.pbook.bean.course.CoursedetailsPaperBean;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IBaseListener;

import app.adapter.viewholder.CommonViewHolder;
import app.user.ImageUtils;
import app.util2.ScreenUtils;
import app.util2.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecolDetailDoer2 extends BaseDoer {

	public SpecolDetailView view;
	public Ans4SpecoldetailsBean detailBean;
	/**
	 * Backing list handed to each new PaperItemAdapter; showDetail empties it.
	 */
	public List<CoursedetailsPaperBean> paperList = new ArrayList<CoursedetailsPaperBean>(5);
	public PaperItemAdapter adapter;

	public SpecolDetailDoer2(SpecolDetailView v) {
		super(v);
		view = v;
	}
	public void showDetail(Ans4SpecoldetailsBean detailBean) {
		this.detailBean = detailBean;
		SpecolDetailItemBean item = detailBean.getRlt_data();
		view.getTitleView().setText(item.getSpecol_name());
		view.getPriceView().setText(item.getSpecol_price_desc());
		// The order count gets the suffix 人已购买, so "12" becomes "12人已购买". When the count is empty
		// the view keeps its previous text.
		if(StringUtil.isNotEmpty(item.getSpecol_order_count())){
			view.getOrderCountView().setText(item.getSpecol_order_count()+"人已购买");
		}
		if(StringUtil.isNotEmpty(item.getSpecol_subname())){
			view.getSubnameView().setText(item.getSpecol_subname());
		}
		view.getDescView().setText(item.getSpecol_sub_desc());
		// Each description picture is shown with 3dp rounded corners only when its URL is
		// non-empty. Otherwise its view is set to GONE so it takes no space.
		if(StringUtil.isNotEmpty(item.getSpecol_desc_pic())){
			view.getDescPicView().setVisibility(View.VISIBLE);
			ImageUtils.displayRoundedCorners(view.getDescPicView(), item.getSpecol_desc_pic(), ScreenUtils.dpToPx(jjBaseContext, 3.0F), 0);
		} else {
			view.getDescPicView().setVisibility(View.GONE);
		}
		if(StringUtil.isNotEmpty(item.getSpecol_desc_pic2())){
			view.getDescPic2View().setVisibility(View.VISIBLE);
			ImageUtils.displayRoundedCorners(view.getDescPic2View(), item.getSpecol_desc_pic2(), ScreenUtils.dpToPx(jjBaseContext, 3.0F), 0);
		} else {
			view.getDescPic2View().setVisibility(View.GONE);
		}
		if(StringUtil.isNotEmpty(item.getSpecol_desc_pic3())){
			view.getDescPic3View().setVisibility(View.VISIBLE);
			ImageUtils.displayRoundedCorners(view.getDescPic3View(), item.getSpecol_desc_pic3(), ScreenUtils.dpToPx(jjBaseContext, 3.0F), 0);
		} else {
			view.getDescPic3View().setVisibility(View.GONE);
		}
		ListView lv = view.getPaperListView();
		// A new adapter is created on every call and the list is emptied, so the paper list starts
		// blank until paperList is filled and the adapter is notified.
		adapter = new PaperItemAdapter(jjBaseContext, R.layout.coursedetailsdesc_paperitem_layout, paperList);
		lv.setAdapter(adapter);
		paperList.clear();
		adapter.notifyDataSetChanged();
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent it = new Intent(
						getPaperContext(SpecolDetailDoer2.this),
						PaperDetailsActivity.class);
				// The adapter field is read at click time, so it is the adapter from the latest
				// showDetail call, the same one set on this ListView.
				CoursedetailsPaperBean bean = adapter.getItem(position);
				it.putExtra("paperid", bean.getPaper_id());
				getPaperLaunchContext(SpecolDetailDoer2.this)
				.startActivity(it);
			}
		});
	}
	@Override
	public void init() {
		view.getBuyButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent it = new Intent(getWebDescContext(SpecolDetailDoer2.this), SpecoldetailsWebDescActivity.class);
				// Before showDetail runs, detailBean is null and the page opens without the
				// INTENT_TYPE_ENTRY extra.
				if(detailBean!=null){
					it.putExtra("INTENT_TYPE_ENTRY", detailBean);
				}
				getWebDescLaunchContext(SpecolDetailDoer2.this).startActivity(it);
			}
		});
	}

	/*
	 * #####################
	 * #### 全局视图接口对象 ####
	 * #####################
	 */
	public static interface SpecolDetailView extends IBaseListener {
		TextView getTitleView();
		TextView getPriceView();
		TextView getSubnameView();
		TextView getOrderCountView();
		ImageView getDescPicView();
		ImageView getDescPic2View();
		ImageView getDescPic3View();
		TextView getDescView();
		TextView getBuyButton();
		ListView getPaperListView();
	}
	public class PaperItemAdapter extends MyBaseAdapter<CoursedetailsPaperBean> {

		public PaperItemAdapter(Context context, int layoutId, List<CoursedetailsPaperBean> list) {
			super(context, layoutId, list);
		}
		@Override
		public void setConvert(CommonViewHolder viewHolder, CoursedetailsPaperBean bean) {
			// Each row shows only the paper's long list picture, loaded as a circle into
			// R.id.paperimg.
			viewHolder.setCircleImageUrl(R.id.paperimg, bean.getPaper_list_long_pic());
		}
	}
	public static Activity getWebDescContext(SpecolDetailDoer2 specolDetailActivity) {
		return specolDetailActivity.jjBaseContext;
	}
	public static Activity getWebDescLaunchContext(SpecolDetailDoer2 specolDetailActivity2) {
		return specolDetailActivity2.jjBaseContext;
	}
	public static Activity getPaperContext(SpecolDetailDoer2 specolDetailDoer2) {
		return specolDetailDoer2.jjBaseContext;
	}
	public static Activity getPaperLaunchContext(SpecolDetailDoer2 specolDetailDoer2) {
		return specolDetailDoer2.jjBaseContext;
	}
}
