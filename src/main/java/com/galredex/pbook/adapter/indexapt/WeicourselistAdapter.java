/*
 * Fills one course row from a WeicourseBean in the setConvert hook of MyBaseAdapter. It sets the
 * picture and title, builds a start-time label from the publish date, binds discuss and details
 * listeners to the bean, and picks a status tag by course type.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.bean.home.WeicourseBean;
import image.ImageLoader2;
import com.galredex.pbook.tools.RandomUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import app.util2.StringUtil;
public class WeicourselistAdapter extends MyBaseAdapter<WeicourseBean>{
	
	static List<String> colors=new ArrayList<String>();
	public Context m_context;

	public int getRandom() {
		return RandomUtils.randomInt(0, 9);
	}

	public WeicourselistAdapter(Context context, int layoutId,
			List<WeicourseBean> datas) {
		super(context, layoutId, datas);
		m_context=context;
	}

	@Override
	public void setConvert(ViewHolder viewHolder, WeicourseBean bean) {
		
		ImageLoader2.displayImage((ImageView) viewHolder.getView(R.id.weipic), bean.getWecourse_list_pic());
		viewHolder.setText(R.id.title_weicourse, bean.getWecourse_title());
		// The date must match yyyy-MM-dd HH:mm:ss.S, so month 06, day 03, time 12:11:11.0 shows as
		// 06月03日 12:11; on ParseException the label keeps the reused view's old text.
		try {
			viewHolder.setText(R.id.startime,
					"开课时间:  "
							+ StringUtil.formatDate(StringUtil.parseDate(
									bean.getWecourse_publish_date(),
									"yyyy-MM-dd HH:mm:ss.S"), "MM月dd日 HH:mm"));
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		// New listeners on each bind tie the buttons to the bean now shown, not to the item a
		// recycled row showed before.
		viewHolder.getView(R.id.discuss).setOnClickListener(new DiscussClickListener(this, bean));
		viewHolder.getView(R.id.details).setOnClickListener(new DetailsClickListener(this,bean));
		// Type 1 shows the start tag, 2 the end tag, and anything else hides the status view.
		if (Integer.valueOf(bean.getWecourse_type()) == 1) {
			viewHolder.getView(R.id.weistatus).setVisibility(View.VISIBLE);
			((ImageView)viewHolder.getView(R.id.weistatus)).setImageResource(R.drawable.starttag);
		} else if(Integer.valueOf(bean.getWecourse_type()) == 2){
			viewHolder.getView(R.id.weistatus).setVisibility(View.VISIBLE);
			((ImageView)viewHolder.getView(R.id.weistatus)).setImageResource(R.drawable.endtag);
		}else {
			// Hiding the view here stops a reused row from keeping an earlier item's tag.
			viewHolder.getView(R.id.weistatus).setVisibility(View.GONE);
		}
		
	}
}
