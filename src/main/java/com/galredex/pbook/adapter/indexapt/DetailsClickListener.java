/*
 * Starts the course details activity for one course, passing only its id as the "wecourse" extra.
 * The adapter's m_context field supplies the Context that builds the Intent and starts the
 * activity, so this listener needs no Context of its own.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.homeactivity.WeicoursedetailActivity;
import com.galredex.pbook.bean.home.WeicourseBean;

/**
 * Opens the course's details page (extra "wecourse": the course id), where it is discussed.
 */
public class DetailsClickListener implements View.OnClickListener {
	private final WeicourselistAdapter adapter;
	private final WeicourseBean bean;

	public DetailsClickListener(WeicourselistAdapter adapter, WeicourseBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.m_context, WeicoursedetailActivity.class);
		intent.putExtra("wecourse", bean.getWecourse_id());
		adapter.m_context.startActivity(intent);
	}
}
