/*
 * Starts the guide screen from the floating-view service when the button is tapped.
 */
package com.galredex.pbook.service;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.homeactivity.GuideActivity;
import com.galredex.pbook.activity.homeactivity.bean.GuideAns;

/**
 * A tap on the floating guide button opens the guide checklist.
 */
public class GuideClickListener implements View.OnClickListener {
	private final FloatViewService service;
	/**
	 * Guide answers passed in by the service; onClick does not read them.
	 */
	private final GuideAns guideAns;

	public GuideClickListener(FloatViewService service, GuideAns guideAns) {
		this.service = service;
		this.guideAns = guideAns;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(service, GuideActivity.class);
		// The context is a Service and not an Activity, so starting an activity from it needs
		// FLAG_ACTIVITY_NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		service.startActivity(intent);
	}
}
