/*
 * Wires the back, discussion and share buttons of a special-column screen. init resets the stored
 * column id and name, so setSpecolInfo must be called after init for shares to carry real values.
 * The discussion button uses the detail bean from SpecolShareView, while sharing uses the stored
 * id and name. The static helpers only read these fields or jjBaseContext.
 */
package com.galredex.pbook.activity.specol;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.galredex.pbook.activity.homeactivity.pagedetails.PaperDetailsActivity;
import com.galredex.pbook.bean.activity.specol.Ans4SpecoldetailsBean;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IBaseListener;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.StringUtil;

public class SpecolShareDoer extends BaseDoer {
	public SpecolShareView view;
	public String specolName;
	public String specolId;
	public SpecolShareDoer(SpecolShareView v) {
		super(v);
		view = v;
	}
	public void setSpecolInfo(String specolId,String specolName){
		this.specolName = specolName;
		this.specolId = specolId;
	}
	@Override
	public void init() {
		// Resetting here overwrites any values from an earlier setSpecolInfo call.
		specolId = "";
		specolName = "";
		// 返回
		view.getBackButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back closes the activity returned by the view's onGetContext.
				view.onGetContext().finish();
			}
		});
		// 讨论
		view.getDiscussButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each link of the chain is checked for null and the column id must be non-empty.
				// That column id is then passed as paperid to PaperDetailsActivity.
				if(view.getDetailBean()!=null && view.getDetailBean().getRlt_data()!=null && StringUtil.isNotEmpty(view.getDetailBean().getRlt_data().getSpecol_id())){
					Intent it = new Intent(getDiscussContext(SpecolShareDoer.this), PaperDetailsActivity.class);
					it.putExtra("paperid", view.getDetailBean().getRlt_data().getSpecol_id());
					getDiscussLaunchContext(SpecolShareDoer.this).startActivity(it);
				} else {
					view.showToast2("该课程暂无讨论。");
				}
			}
		});
		// 分享
		view.getShareButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String shareTitle = "我正在「小书房」学习《"+getSpecolName(SpecolShareDoer.this)+"》";
				// For id 42 the URL is AppConfig.getMobileUrl() followed by
				// /mobile/specol/show_42.do.
				String shareUrl = AppConfig.getMobileUrl() + "/mobile/specol/show_"+getSpecolId(SpecolShareDoer.this)+".do";
				CommonUtils.fileHelper.shareWithDefaultIcon(view.onGetContext(), shareTitle, "快和宝贝来一起学习吧！", shareUrl,
						null);
			}
		});
	}

	/*
	 * #####################
	 * #### 全局视图接口对象 ####
	 * #####################
	 */
	public static interface SpecolShareView extends IBaseListener {
		ImageView getDiscussButton();
		ImageView getBackButton();
		ImageView getShareButton();
		Ans4SpecoldetailsBean getDetailBean();
		void showToast2(String content);
	}
	public static Activity getDiscussContext(SpecolShareDoer specolShareActivity) {
		return specolShareActivity.jjBaseContext;
	}
	public static Activity getDiscussLaunchContext(SpecolShareDoer specolShareActivity2) {
		return specolShareActivity2.jjBaseContext;
	}
	public static String getSpecolName(SpecolShareDoer specolShareDoer) {
		return specolShareDoer.specolName;
	}
	public static String getSpecolId(SpecolShareDoer specolShareDoer) {
		return specolShareDoer.specolId;
	}

}
