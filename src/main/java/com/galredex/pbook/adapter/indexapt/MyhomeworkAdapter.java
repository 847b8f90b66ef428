/*
 * Binds one homework record into a list row: the course name, upload date, period and teacher name
 * as text, plus either a written teacher comment or a voice button for the teacher's recording,
 * and an icon chosen by status. The handler and audio service given to initRadioInfo are kept on
 * the adapter and handed to every row's voice button, so they stay null until that call.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.TwolevercmtRadioBtn;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.bean.course.Getmycoursehomeworkinfo;
import com.galredex.pbook.service.AudioService;

import app.util2.StringUtil;
import java.util.List;

public class MyhomeworkAdapter extends MyBaseAdapter<Getmycoursehomeworkinfo> {

	Context mContext;
	AudioService mService;
	Handler mHanler;

	public MyhomeworkAdapter(Context context, int resLayout, List<Getmycoursehomeworkinfo> datas) {
		super(context, resLayout, datas);
		mContext = context;
	}

	/**
	 * Stores the handler and service used by later row binds; rows already bound keep whatever was
	 * passed to them at bind time.
	 */
	public void initRadioInfo(Handler handler, AudioService service) {
		this.mHanler = handler;
		this.mService = service;
	}

	@Override
	public void setConvert(ViewHolder helper, Getmycoursehomeworkinfo item) {
		TextView coursename = (TextView) helper.getView(R.id.name);
		TextView create_time = (TextView) helper.getView(R.id.time);
		TextView period_name = (TextView) helper.getView(R.id.unit);
		TextView teacher_desc = (TextView) helper.getView(R.id.teacher_desc);
		TextView teachersay = (TextView) helper.getView(R.id.teachersay);
		TextView teacher_name = (TextView) helper.getView(R.id.teacher_name);
		ImageView image = (ImageView) helper.getView(R.id.homework_type);
		TwolevercmtRadioBtn helperRadio = (TwolevercmtRadioBtn) helper.getView(R.id.radio);

		if (StringUtil.isNotEmpty(item.getCourse_name())) {
			// Names up to 15 characters show whole; longer ones are cut to 12 characters plus
			// "...", so a 20-character name shows as 15 characters.
			if (item.getCourse_name().length() <= 15) {
				Log.d("GXT", item.getCourse_name().length() + " " + item.getCourse_name());
				coursename.setText(item.getCourse_name());
			} else {
				coursename.setText(item.getCourse_name().substring(0, 12) + "...");
			}
		}
		// Date, period and teacher name are set on every bind so a reused row never shows the
		// previous record's values.
		create_time.setText(item.getUpload_date());
		period_name.setText(item.getPeriod_name());

		if (StringUtil.isNotEmpty(item.getTeacher_desc())) {
			teacher_desc.setText("老师评语:" + item.getTeacher_desc());
		} else {
			teacher_desc.setText("老师评语: 暂无");
		}

		if (StringUtil.isEmpty(item.getTeacher_name())) {
			teacher_name.setText("");
		} else {
			teacher_name.setText(item.getTeacher_name());
		}

		// A teacher recording path takes the place of the written comment: the voice button and
		// its label show, and the comment text is hidden.
		if (StringUtil.isNotEmpty(item.getTeacher_file_path())) {
			helperRadio.setVisibility(View.VISIBLE);
			teachersay.setVisibility(View.VISIBLE);
			teacher_desc.setVisibility(View.GONE);
			helperRadio.setVoice(item.getTeacher_file_path(), mHanler, mService);
			helperRadio.setIntentType(5);
		} else {
			helperRadio.setVisibility(View.GONE);
			teachersay.setVisibility(View.GONE);
			teacher_desc.setVisibility(View.VISIBLE);
		}

		// Statuses "1" and "2" share the submitted icon; a status other than "0" to "4" sets no
		// image here.
		if (item.getStatus().equals("1") || item.getStatus().equals("2")) {
			image.setImageResource(R.drawable.myhw_submited);
		}

		if (item.getStatus().equals("3")) {
			image.setImageResource(R.drawable.myhw_wait);
		}

		if (item.getStatus().equals("4")) {
			image.setImageResource(R.drawable.myhw_finish);
		}

		if (item.getStatus().equals("0")) {
			image.setImageResource(R.drawable.myhw_unsubmit);
		}
	}

}
